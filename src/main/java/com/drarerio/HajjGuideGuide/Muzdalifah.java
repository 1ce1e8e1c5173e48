/*
 * Shows the Muzdalifah screen with four navigation buttons, a back button and a Facebook share
 * button. The navigation buttons start another screen and finish this one, so Back from there does
 * not return here. The share button builds a JSON attachment from Settings values and opens the
 * SDK's "stream.publish" dialog using the app id held in MoreApps. When the dialog returns a post
 * id, WallPostDialogListener sends an async request for it. onActivityResult forwards results to
 * the SDK.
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

public class Muzdalifah extends Activity {
	

    Button Manasik;
    Button Stream;
    Button History;
    Button Quotes;
    
	Button share;
	Button back;

	public static Facebook mFacebook;
	/**
	 * Static, and separate from the fields of the same name in MoreApps; each onCreate of this
	 * class replaces them.
	 */
	public static AsyncFacebookRunner mAsyncRunner;
	Button home, info;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	setContentView(R.layout.muzdalifah);

		
        Manasik = (Button)findViewById(R.id.manasikBtn);
        Stream = (Button)findViewById(R.id.streamBtn);
        History = (Button)findViewById(R.id.historyBtn);
        Quotes = (Button)findViewById(R.id.quotesBtn);
        
        Manasik.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				// finish() removes this screen from the back stack; the Stream, History and Quotes
				// handlers below follow the same pattern.
				startActivity(new Intent(getApplicationContext(), Manasik.class ));
				finish();
	          
        	}

        });
        
        Stream.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class ));
				finish();
        	}

        });
        
        
        
        History.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), History.class ));
				finish();
        	}

        });
        
        Quotes.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class ));
				finish();
        	}

        });

	share = (Button) findViewById(R.id.btnshare);
		
		back = (Button)findViewById(R.id.btnback);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Back only closes this activity, returning to the screen that launched it.
				finish();
					}
		});
		
		// Reuses the app id constant from MoreApps, so both screens post under the same Facebook
		// app id.
		mFacebook = new Facebook(MoreApps.APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	    
		share.setOnClickListener(new View.OnClickListener() {
	
	        public void onClick(View v) {
	                
	        	// If a put throws, the catch only logs it, and the dialog still receives whatever
	        	// keys were added before that.
	        	JSONObject attachment = new JSONObject();
				
				try {
				    attachment.put("message", Settings.messageFb);
				    attachment.put("name", Settings.AppNameFb);
				    attachment.put("href", Settings.UrlFb);
				    attachment.put("description", Settings.DescriptionFb);
				 } catch (JSONException e) 
				{
				    e.printStackTrace();
				}
				
				Bundle params = new Bundle();
				params.putString("attachment", attachment.toString());
				// The dialog's result arrives in WallPostDialogListener below.
				mFacebook.dialog(Muzdalifah.this, "stream.publish", params, new WallPostDialogListener());
					
	        }
	});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    Log.d("FB Sample App", "onActivityResult(): " + requestCode);
	    // Lets the SDK complete any authorization flow it started from this activity.
	    mFacebook.authorizeCallback(requestCode, resultCode, data);
	 }
	@SuppressWarnings("deprecation")
	public final class LoginDialogListener implements Facebook.DialogListener {
	    public void onComplete(Bundle values) {
	        Log.d("FB Sample App", "LoginDialogListener.onComplete()");
	    }
	    public void onFacebookError(FacebookError error) {
	    }
	    public void onError(DialogError error) {
	    }
	    public void onCancel() {
	    }
	}
	public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
	    public void onComplete(String response, Object state) {
	        Muzdalifah.this.runOnUiThread(new Runnable() {
	            public void run() {
	            	
	            }
	        });
	        new Handler(Looper.getMainLooper()).post(new Runnable() {
	            public void run() {
	            }
	        });
	    }
	    public void onIOException(IOException e, Object state) {
	    }
	    public void onFileNotFoundException(FileNotFoundException e, Object state) {
	    }
	    public void onMalformedURLException(MalformedURLException e, Object state) {
	    }
	    public void onFacebookError(FacebookError e, Object state) {
	    }
	}
	
	
	////////////////Post on FaceBook
	
	public class WallPostDialogListener implements Facebook.DialogListener{
	    
		public void onComplete(Bundle values) {
	                  // A null post_id means nothing is requested; otherwise the async runner
	                  // fetches the post and reports to WallPostRequestListener, whose callbacks
	                  // do nothing.
	                  final String postId = values.getString("post_id");
	        if (postId != null) {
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
	
	public class WallPostRequestListener implements AsyncFacebookRunner.RequestListener {
	    public void onComplete(final String response, final Object state) {
	    }
	    public void onIOException(IOException e, Object state) {
	    }
	    public void onFileNotFoundException(FileNotFoundException e, Object state) {
	    }
	    public void onMalformedURLException(MalformedURLException e, Object state) {
	    }
	    public void onFacebookError(FacebookError e, Object state) {                                            
	    }
	}
}
