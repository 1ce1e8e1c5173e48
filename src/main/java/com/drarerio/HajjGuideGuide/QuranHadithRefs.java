/*
 * Shows the Quran and hadith references screen with an AdMob banner sized to the display width,
 * navigation buttons, and a Facebook share button. onCreate builds the banner, wires each button
 * to start another activity, and creates the static Facebook and AsyncFacebookRunner objects that
 * the nested listeners use later. Sharing opens a stream.publish dialog, and when it returns a
 * post id, WallPostDialogListener fetches that post through the shared runner. onActivityResult
 * hands results back to the same Facebook object, so onCreate must have run before any share or
 * result arrives.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class QuranHadithRefs extends Activity {
	/**
	 * Static, so every instance of this activity shares one runner; each onCreate replaces it with
	 * one built around the new mFacebook.
	 */
	public static AsyncFacebookRunner mAsyncRunner;
	public static Facebook mFacebook;
	String publisherId="YOUR_ADMOB_PUBLISHER_ID";  // Ad Mob Publisher Id
	 String testingDeviceId="YOUR_TEST_DEVICE_ID";  // Ad Mob testingDevice Id
	 AdView adView;
	 RelativeLayout adlayout;
	 
	 Button Manasik,Stream,History,Quotes,back,home,info,share,Verses,hadiths;
	    AdRequest request;

	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	super.onCreate(savedInstanceState);
		    setContentView(R.layout.quranhadithrefs);
		    
		
			 adlayout=(RelativeLayout)findViewById(R.id.adLayout);

			  // Default banner that stays in use when the width is 300 pixels or less, because
			  // none of the branches below match; for example, a width of 240 keeps this BANNER
			  // view.
			  adView = new AdView(this,AdSize.BANNER,publisherId);
			    
			    // The width is read once here, so a later configuration change only picks a
			    // different banner if onCreate runs again.
			    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			    Display display = wm.getDefaultDisplay();
			    // Width is in raw pixels. For example, 400 gives BANNER, 480 gives IAB_BANNER and
			    // 728 gives IAB_LEADERBOARD.
			    int screenwidth=display.getWidth();
			    Log.e("Screen Width", screenwidth + "");

			    // pick the banner size that fits the screen width
			    if (screenwidth > 300 && screenwidth < 468)
			    {
			    	adView = new AdView(this,AdSize.BANNER,publisherId);
			    }
			    else if (screenwidth >= 468 && screenwidth < 728)
			    {
			    	adView = new AdView(this,AdSize.IAB_BANNER,publisherId);
			    }
			    else if (screenwidth >= 728)
			    {
			    	adView = new AdView(this,AdSize.IAB_LEADERBOARD,publisherId);
			    }
			    
			    // Only the view chosen last is attached and loaded; if a branch replaced the
			    // default, the default is dropped.
			    adlayout.addView(adView);
			    request = new AdRequest();
			    // Requests from the emulator and from the listed device id are marked as test
			    // requests, so those devices get test ads.
			    request.addTestDevice(AdRequest.TEST_EMULATOR);
			    request.addTestDevice(testingDeviceId);
			    adView.loadAd(request);
		    
		     Manasik = (Button) findViewById(R.id.manasikBtn);
		     Stream = (Button) findViewById(R.id.streamBtn);
		     History = (Button)findViewById(R.id.historyBtn);
		     Quotes = (Button) findViewById(R.id.quotesBtn);
		    back = (Button) findViewById(R.id.btnback);
		    
		    // Back only closes this screen, returning to whatever activity is below it in the
		    // task.
		    back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
		    
		     // Each navigation button starts its target and then finishes this activity, so this
		     // screen does not stay on the back stack.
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
		    
		    // Opens a new instance of this same activity and finishes the current one, so the
		    // screen is rebuilt from scratch.
		    Quotes.setOnClickListener(new View.OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
		     		finish();
		     		
		     	}
		     });
		    
		    
		    
		    share = (Button) findViewById(R.id.btnshare);
		    Verses=(Button) findViewById(R.id.btnQV);
		    hadiths=(Button) findViewById(R.id.btnHD);
		    // Recreated on every onCreate and stored in the static fields, replacing whatever an
		    // earlier copy of this screen set up.
		    mFacebook = new Facebook(Settings.APP_ID);
	        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		 
		// Unlike the navigation buttons, Verses and hadiths do not call finish, so pressing back
		// from their screens returns here.
		Verses.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), VerseList.class));
				
				
			}
		});
	
		
		hadiths.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Hadiths.class));
				
				
			}
		});
		
		
		
		 share.setOnClickListener(new View.OnClickListener() {
	        	
        	public void onClick(View v) {
        		
         	// The attachment carries the message, name, link and description strings taken from
         	// Settings.
         	JSONObject attachment = new JSONObject();

 	  		 try {
 			attachment.put("message",Settings.messageFb);
 			attachment.put("name", Settings.AppNameFb);
 			attachment.put("href", Settings.UrlFb);
 			attachment.put("description", Settings.DescriptionFb);
 		} catch (JSONException e) {
 			// On a failed put, the trace is printed and the dialog still opens with whatever keys
 			// were added before the failure.
 			e.printStackTrace(); 
 		}  
 		
 		Bundle params = new Bundle();
 		 
 		params.putString("attachment", attachment.toString());
 		
 		// The outcome of the wall-post dialog arrives in WallPostDialogListener.
 		mFacebook.dialog(QuranHadithRefs.this , "stream.publish", params, new WallPostDialogListener());
        		
        		
        	
     }       
     });
		
		
		
		
    } 
    @Override
    protected void onDestroy() {
    	// The banner is destroyed before the activity itself is torn down, so the ad view stops
    	// its work first.
    	adView.destroy();
    	super.onDestroy();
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
  	    // The Facebook object checks the request code itself to recognise results from its own
  	    // login flow.
  	    mFacebook.authorizeCallback(requestCode, resultCode, data);
  	}

  	
  	/**
  	 * Logs completion and ignores errors and cancellation.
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

  			// When the dialog's values contain no post_id, nothing is fetched.
  			if (postId != null) {

  				// Fetches the new post by its id through the shared runner; the result goes to
  				// WallPostRequestListener.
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
  	 * The runner calls these methods off the UI thread, so work is queued back onto it twice:
  	 * through runOnUiThread and through a main-looper Handler. Both runnables are empty.
  	 */
  	public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
  		public void onComplete(String response, Object state) {

  			QuranHadithRefs.this.runOnUiThread(new Runnable() {

  				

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
  	 * Every callback is empty, so the fetched post and any request error are discarded.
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
