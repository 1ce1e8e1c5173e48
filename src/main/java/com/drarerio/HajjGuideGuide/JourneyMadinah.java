/*
 * Shows the Medina journey page with four tab buttons, a back button and a Facebook share button.
 * Each tab click starts its target screen and finishes this one, so tabs swap screens instead of
 * stacking them. onCreate creates the class-wide Facebook client and its async runner. The share
 * click, onActivityResult and the inner listeners all read that client, so they depend on onCreate
 * having run. A share click opens the SDK's stream.publish dialog. WallPostDialogListener then
 * takes any returned post id and fetches that post through WallPostRequestListener.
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

public class JourneyMadinah extends Activity {
	
	Button back, share, info, home;
	Button Manasik, Stream, History, Quotes;
	
	
	/**
	 * These are static, so each onCreate of this class replaces the client seen by every instance
	 * and every inner listener. The other guide screens keep their own fields of the same names.
	 */
	public static Facebook mFacebook ;
	public static AsyncFacebookRunner mAsyncRunner;
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journeymadinah);
		
		Manasik = (Button) findViewById(R.id.manasikBtn);
		Stream = (Button) findViewById(R.id.streamBtn);
        History = (Button) findViewById(R.id.historyBtn);
        Quotes = (Button) findViewById(R.id.quotesBtn);
        
     // Tab Manasik
        
    	Manasik.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			// Calling finish() after startActivity drops this screen from the back stack, so
    			// pressing Back on the new tab does not return here.
    			startActivity(new Intent(getApplicationContext(), Manasik.class));
    			finish();
    						}
    			});
    	
    	// Tab Stream
        
    	Stream.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			startActivity(new Intent(getApplicationContext(), LiveStream.class));
    			finish();
    						}
    			});
    	
 // Tab History
        
    	History.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			startActivity(new Intent(getApplicationContext(), History.class));
    			finish();
    						}
    			});
    	
 // Tab Quotes
        
    	Quotes.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
    			finish();
    						}
    			});
		
		share = (Button) findViewById(R.id.btnshare);
		back = (Button) findViewById(R.id.btnback);
		
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Back only closes this screen and returns to whichever activity started it, for
				// example the Manasik list when the screen was opened from there.
				finish();
			}
		});
		
		// Both objects are built before the share listener is attached, because the click handler
		// and onActivityResult read these static fields.
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The four values come from static fields on Settings. If a put throws, the
				// exception is only printed, and the attachment is still sent with whatever keys
				// were added before the failure.
				JSONObject attachment = new JSONObject();
				try {

					attachment.put("message", Settings.messageFb);
					attachment.put("name", Settings.AppNameFb);
					attachment.put("href", Settings.UrlFb);
					attachment.put("description", Settings.DescriptionFb);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				Bundle params = new Bundle();
				// The dialog receives the whole attachment as a single JSON string under the
				// attachment key.
				params.putString("attachment", attachment.toString());

				mFacebook.dialog(JourneyMadinah.this, "stream.publish", params,
						new WallPostDialogListener());

			}
		});
	}
	

	
	
	/**
	 * Every activity result is handed to the Facebook client so that a login started by the SDK
	 * can finish. This relies on mFacebook having been set in onCreate.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("FB Sample App", "onActivityResult(): " + requestCode);
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Handles the login dialog callbacks. Only completion is logged.
	 */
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
	
	/**
	 * Receives the outcome of the stream.publish dialog that the share button opens.
	 */
	public class WallPostDialogListener implements Facebook.DialogListener {

		public void onComplete(Bundle values) {

			// If the dialog returns no post_id, nothing more happens. Otherwise the new post is
			// requested by its id in the background through the shared runner.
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

		public void onComplete(String response, final Object state) {

	
		}

		public void onFacebookError(FacebookError e, final Object state) {
			
		}

		public void onFileNotFoundException(FileNotFoundException e,
				final Object state) {
			
		}

		public void onIOException(IOException e, final Object state) {
				}

		public void onMalformedURLException(MalformedURLException e,
				final Object state) {
			
		}

	}

	public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
		
		
		/**
		 * Runner callbacks may arrive off the main thread. This method shows both ways of posting
		 * work back to the UI thread: runOnUiThread, and a Handler bound to the main Looper.
		 */
		public void onComplete(final String response, final Object state) {
			
			JourneyMadinah.this.runOnUiThread(new Runnable() {

				public void run() {
					

				}
			});
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				public void run() {
				}
			});
		}

		public void onIOException(final IOException e, final Object state) {
		
		}

		public void onFileNotFoundException(final FileNotFoundException e,
				final Object state) {
	
		}

		public void onMalformedURLException(final MalformedURLException e,
				final Object state) {
			
		}

		
		public void onFacebookError(FacebookError e, Object state) {
			
		}
	
	}

	
}
