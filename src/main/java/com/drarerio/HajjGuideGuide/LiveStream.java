/*
 * Plays an embedded YouTube video in a WebView, beneath the same four tab buttons, back button and
 * Facebook share button as the other guide screens. Tab clicks start the chosen screen and finish
 * this one, and the Stream tab starts a fresh copy of this screen. onCreate sets the class-wide
 * Facebook client and runner before any click can use them. It then configures the WebView and
 * loads an iframe built inline. Sharing goes through the stream.publish dialog, and any post id it
 * returns is fetched through WallPostRequestListener.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class LiveStream extends Activity {
	
	Button back, share, info, home;
	Button Manasik, Stream, History, Quotes;
	
	
	/**
	 * These are static, so each onCreate of this class replaces the client used by every instance
	 * and inner listener. The other guide screens hold separate fields with the same names.
	 */
	public static Facebook mFacebook ;
	public static AsyncFacebookRunner mAsyncRunner;
	
	
	
    

	@Override
	public void onCreate (Bundle savedInstanceState){
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.stream);
			
			
			Manasik = (Button) findViewById(R.id.manasikBtn);
			Stream = (Button) findViewById(R.id.streamBtn);
	        History = (Button) findViewById(R.id.historyBtn);
	        Quotes = (Button) findViewById(R.id.quotesBtn);
	        
	     // Tab Manasik
	        
	    	Manasik.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {

	    			startActivity(new Intent(getApplicationContext(), Manasik.class));
	    			// Calling finish() after startActivity removes this screen from the back
	    			// stack, so Back on the new tab skips it.
	    			finish();
	    						}
	    			});
	    	
	    	// Tab Stream
	        
	    	Stream.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {

	    			// This starts a new LiveStream and finishes the current one, which reloads the
	    			// page and restarts the embedded player.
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
	    	
	    	
	    	// The share listener is attached further down, only after the Facebook client exists.
	    	share = (Button) findViewById(R.id.btnshare);
	    	
	    	

			back = (Button) findViewById(R.id.btnback);
			back.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					// Back closes the screen, which also drops the WebView and stops playback
					// along with it.
					finish();
				}
			});
			// The WebView is kept in a local variable. Only onCreate configures and loads it.
			WebView mWebView=(WebView)findViewById(R.id.webView1);
	
		
	        mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
			mAsyncRunner = new AsyncFacebookRunner(mFacebook);
			
			
			// A WebView usually needs a WebChromeClient before HTML5 video in the page will play,
			// so one is set before any content is loaded.
			WebChromeClient client = new WebChromeClient();
	        mWebView.setWebChromeClient(client);

	        // The YouTube embed player runs on JavaScript, so script is enabled. Plugins and file
	        // access are also allowed, and zoom is turned off so the fixed-size frame keeps its
	        // layout.
	        mWebView.getSettings().setPluginsEnabled(true);
	        mWebView.getSettings().setSupportZoom(false);
	        mWebView.getSettings().setJavaScriptEnabled(true);
	        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	        mWebView.getSettings().setAllowFileAccess(true);

	       
	      // The player frame is fixed at 305 by 405, whatever the screen size, and points at the
	      // YouTube embed URL with the html5 flag set.
	      String data="<iframe class=\"youtube-player\" type=\"text/html\" width=\"305\" height=\"405\" src=\"http://www.youtube.com/embed/KonSX32x5YU?html5=1\" frameborder=\"0\">\n</iframe>";
mWebView.loadDataWithBaseURL("www.youtube.com", data, "text/html", "UTF-8", "");
	      

			
			share.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					// The values are read from Settings at click time. A JSONException is only
					// printed, and the attachment is still sent with whatever keys were set before
					// it.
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
					params.putString("attachment", attachment.toString());

					// The result comes back on WallPostDialogListener, which only acts when a
					// post_id is present.
					mFacebook.dialog(LiveStream.this, "stream.publish", params,
							new WallPostDialogListener());

				}
			});
		
	}
	
	/**
	 * Forwards activity results to the Facebook client so an SDK login can complete. This depends
	 * on the mFacebook set in onCreate.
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
	 * Receives the stream.publish dialog outcome for the share button.
	 */
	public class WallPostDialogListener implements Facebook.DialogListener {

		public void onComplete(Bundle values) {

			// If post_id is null, no request is made. Otherwise the post is fetched by id on the
			// shared async runner.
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
		 * Runner callbacks may come on a background thread. runOnUiThread and a Handler on the
		 * main Looper are the two ways shown here to run code on the UI thread.
		 */
		public void onComplete(final String response, final Object state) {
			
			LiveStream.this.runOnUiThread(new Runnable() {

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
