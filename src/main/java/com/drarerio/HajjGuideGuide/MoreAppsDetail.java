/*
 * Shows one web page in a WebView under a title, both taken from the launching intent's extras
 * "WebUrl" and "applicationTitle", with a back button and a Facebook share button. onCreate reads
 * the extras, loads the page, creates the static Facebook and AsyncFacebookRunner instances and
 * wires both buttons. Sharing builds a JSON attachment from Settings values and opens the
 * "stream.publish" dialog. When that dialog returns a post id, WallPostDialogListener requests it
 * through the async runner. Activity results go to the SDK through authorizeCallback.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsDetail extends Activity {
	
	Button share;
	Button back;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	TextView topText;
	WebView webView;
	

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.moreappsdetail);
			
			// getExtras() returns null when the intent carries no extras, so the caller must
			// supply them; a missing key alone yields a null string.
			Bundle b = getIntent().getExtras();
			String UrlToOpen=b.getString("WebUrl");
			String applicationTitle=b.getString("applicationTitle");
			
			topText=(TextView)findViewById(R.id.textView1);
			topText.setText(applicationTitle);
			
			webView = (WebView) findViewById(R.id.webview);
			// JavaScript is on so pages that need scripts can render inside the view.
			webView.getSettings().setJavaScriptEnabled(true);
			// With a WebViewClient set, links the user taps load inside this WebView rather than
			// being handed to another app.
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl(UrlToOpen);
			
			
			// These fields are static, so each onCreate replaces the instances used by all
			// listeners and by onActivityResult.
			mFacebook = new Facebook(APP_ID);
			mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	        
			share = (Button) findViewById(R.id.btnshare);
			

			back = (Button)findViewById(R.id.btnback);
			
			
			back.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					finish();
						}
			});
			
		
			share.setOnClickListener(new View.OnClickListener() {
		
		        public void onClick(View v) {
		                
		        	// If a put throws, the catch only logs it, and the dialog still gets the keys
		        	// added before the failure.
		        	JSONObject attachment = new JSONObject();
					
					try {
					    attachment.put("message", Settings.messageFb);
					    attachment.put("name", Settings.AppNameFb);
					    // The shared link comes from Settings.UrlFb here, not a literal.
					    attachment.put("href", Settings.UrlFb);
					    attachment.put("description", Settings.DescriptionFb);
					 } catch (JSONException e) 
					{
					    e.printStackTrace();
					}
					
					Bundle params = new Bundle();
					params.putString("attachment", attachment.toString());
					// The dialog reports back to WallPostDialogListener.
					mFacebook.dialog(MoreAppsDetail.this, "stream.publish", params, new WallPostDialogListener());
					
		        }
			});
			
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data)
		{
		    super.onActivityResult(requestCode, resultCode, data);
		    Log.d("FB Sample App", "onActivityResult(): " + requestCode);
		    // Lets the SDK finish any authorization it started from this activity.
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
		        MoreAppsDetail.this.runOnUiThread(new Runnable() {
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
		
		public class WallPostDialogListener implements Facebook.DialogListener
		{
		    public void onComplete(Bundle values) {
		        // Without a post_id no request is sent; with one, the response goes to
		        // WallPostRequestListener, whose callbacks are all empty.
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
