/*
 * Shows the Rami Jamarat screen with four navigation buttons, a back button and a Facebook share
 * button, and no ad banner. onCreate wires each button and builds the static Facebook and
 * AsyncFacebookRunner objects. The share button then opens a stream.publish dialog, and
 * WallPostDialogListener turns its result into a fetch of the new post through the shared runner.
 * onActivityResult passes activity results back to the same Facebook object, and the listener
 * classes follow those of QuranHadithRefs.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class RamiJamarat extends Activity {
	/**
	 * Static fields are shared with every other instance of this class, and each onCreate
	 * overwrites them.
	 */
	public static AsyncFacebookRunner mAsyncRunner;
	public static Facebook mFacebook;
	Button Manasik,Stream,History,Quotes,back,home,info,share;
	 
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
		    setContentView(R.layout.ramijamarat);
		     
		     Manasik = (Button) findViewById(R.id.manasikBtn);
		     Stream = (Button) findViewById(R.id.streamBtn);
		     History = (Button)findViewById(R.id.historyBtn);
		     Quotes = (Button) findViewById(R.id.quotesBtn);
		     
		     // Each navigation button starts its target and finishes this screen, so pressing back
		     // from the target does not come here.
		     Manasik.setOnClickListener(new View.OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		startActivity(new Intent(getApplicationContext(), Manasik.class));
		     		finish();
		     		
		     	}
		     });
		    
		    Stream.setOnClickListener(new View.OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		startActivity(new Intent(getApplicationContext(), LiveStream.class));
		     		finish();
		     		
		     	}
		     });
		    
		    History.setOnClickListener(new View.OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		startActivity(new Intent(getApplicationContext(), History.class));
		     		finish();
		     		
		     		
		     	}
		     });
		    
		    // Quotes opens the Quran and hadith references screen.
		    Quotes.setOnClickListener(new View.OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
		     		finish();
		     		
		     	}
		     });
		   share = (Button) findViewById(R.id.btnshare);
		   back = (Button) findViewById(R.id.btnback);
		   // Back only finishes this activity, returning to the previous one in the task.
		   back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				finish();
				
			}
		});
		   // Created before onCreate returns and so before any click can run, which means the
		   // share handler always finds mFacebook set.
		   mFacebook = new Facebook(Settings.APP_ID);
	        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		  
		   
		   share.setOnClickListener(new View.OnClickListener() {
		        
         public void onClick(View v) {
       		
       	// Builds the post attachment from the Settings strings; a JSONException is only printed,
       	// and the dialog still opens with the keys added so far.
       	JSONObject attachment = new JSONObject();

			  		 try {
					attachment.put("message",Settings.messageFb);
					attachment.put("name", Settings.AppNameFb);
					attachment.put("href", Settings.UrlFb);
					attachment.put("description", Settings.DescriptionFb);
				} catch (JSONException e) {
					e.printStackTrace(); 
				}  
				
				Bundle params = new Bundle();
				 
				params.putString("attachment", attachment.toString());
				
				// The dialog reports back through WallPostDialogListener, which fetches the new
				// post when a post_id comes back.
				mFacebook.dialog(RamiJamarat.this , "stream.publish", params, new WallPostDialogListener());
       		
		
		
	      
       	
    }       
});
   
		
		
	    }
	    // ================================= Facebook   =======================//
	  	/**
	  	 * The Activity Result method receives the responses. Since this Activity
	  	 * doesn't launch any intent for result in itself, therefore it simpaly passes
	  	 * on the results to mFacebook.authorizeCallback().
	  	 */
	  	
	  	@Override
	  	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	  		 super.onActivityResult(requestCode, resultCode, data);

	  	    Log.d("FB Sample App", "onActivityResult(): " + requestCode);
	  	    // Hands the result to the Facebook object, which uses the request code to recognise
	  	    // its own login flow.
	  	    mFacebook.authorizeCallback(requestCode, resultCode, data);
	  	}

	  	
	  	/**
	  	 * Logs completion; errors and cancellation are ignored.
	  	 */
	  	public final class LoginDialogListener implements Facebook.DialogListener {
	      	    public void onComplete(Bundle values) {
	      	       Log.d("FB Sample App", "LoginDialogListener.onComplete()");
	      	        }
	      	    public void onFacebookError(FacebookError error) {
	      	        
	      	    };
	      	    public void onError(DialogError e) {
	      	    };
	      	    public void onCancel() {
	      	    };
	      	    };
	  	
	  	public class WallPostDialogListener implements Facebook.DialogListener
	  	{

	  		
	  		public void onComplete(Bundle values) {

	  			final String postId = values.getString("post_id");

	  			// No request is made when the returned values lack post_id.
	  			if (postId != null) {

	  				// The fetched post goes to WallPostRequestListener, whose callbacks are all
	  				// empty.
	  				mAsyncRunner.request(postId, new WallPostRequestListener());

	  			}

	  		}

	  		

	  		public void onFacebookError(FacebookError e) {
	  		}

	  		

	  		public void onError(DialogError e) {
	  		}

	  		

	  		public void onCancel() {
	  		}
	  	}
	  	
	  	/**
	  	 * The runner's callbacks arrive off the UI thread, so work is queued back onto it through
	  	 * runOnUiThread and through a main-looper Handler; both runnables are empty.
	  	 */
	  	public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
	  		public void onComplete(String response, Object state) {

	  			RamiJamarat.this.runOnUiThread(new Runnable() {

	  				

	  				public void run() {

	  					
	  				}
	  			});

	  			Handler mHandler=new Handler(Looper.getMainLooper());
	  			mHandler.post(new Runnable() {

	  				public void run() {

	  				}
	  			});

	  		}

	  		

	  		public void onIOException(IOException e, Object state) {
	  		}

	  		

	  		public void onFileNotFoundException(FileNotFoundException e,

	  			Object state) {
	  		}

	  		

	  		public void onMalformedURLException(MalformedURLException e,

	  			Object state) {
	  		}

	  		

	  		public void onFacebookError(FacebookError e, Object state) {
	  		}
	  	}
	  	/**
	  	 * Ignores the response and every kind of failure.
	  	 */
	  	public class WallPostRequestListener implements AsyncFacebookRunner.RequestListener {

			
	  		public void onComplete(String response, Object state) {
	  		}



	  	

	  	public void onIOException(IOException e, Object state) {
	  	}



	  	

	  	public void onFileNotFoundException(FileNotFoundException e,

	  	Object state) {
	  	}

	  	

	  	public void onMalformedURLException(MalformedURLException e,

	  	Object state) {
	  	}

	  	

	  	public void onFacebookError(FacebookError e, Object state) {
	  	}

	  	}			    
}
