/*
 * Shows an About screen with text from an HTML string resource, a banner ad sized to the display
 * width, buttons that open other screens, and a share button. onCreate sets all of this up: it
 * adds the banner to adLayout, loads a request for it, then attaches the click handlers. Sharing
 * opens a Facebook "stream.publish" dialog. When the dialog returns a post id, the post is fetched
 * through the static AsyncFacebookRunner. onActivityResult hands every activity result to the
 * static Facebook object. The banner is destroyed in onDestroy.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class About extends Activity {

	/**
	 * Static, so all About instances share it. Each onCreate replaces it, and
	 * WallPostDialogListener always queries through the runner built by the most recent About
	 * instance.
	 */
	public static AsyncFacebookRunner mAsyncRunner;
	/**
	 * Static like the runner. onActivityResult forwards to whichever Facebook object onCreate
	 * created last, so onCreate must have run before any result arrives.
	 */
	public static Facebook mFacebook;
	AdView adView;
	Button Manasik,Stream,Quotes,share,History;
	Button back ,home,info,Exit;
	RelativeLayout adlayout;

	String publisherId = "YOUR_ADMOB_PUBLISHER_ID";
	AdRequest request;
	String testingDeviceId="YOUR_TEST_DEVICE_ID";
	TextView AboutTextView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		adlayout=(RelativeLayout)findViewById(R.id.adLayout);
		// This BANNER view is kept when the width is 300 pixels or less, because none of the
		// branches below match. A width of 300 therefore still gets a standard banner.
		adView = new AdView(this, AdSize.BANNER, publisherId);

		// Find the screen dimensions. We will use this to decide which kind of
		// banner ad to display.
		WindowManager windowManager =
				(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		// This is the display width in pixels. A banner is only chosen where it fits:
		// 400 gives BANNER, 720 gives IAB_BANNER and 728 gives IAB_LEADERBOARD.
		int screenWidth=display.getWidth();
		Log.e("Screen Width", ""+screenWidth);
		if(screenWidth>300 && screenWidth<468){
			adView = new AdView(this, AdSize.BANNER, publisherId);
		}
		else if(screenWidth>=468 && screenWidth<728){
			adView = new AdView(this, AdSize.IAB_BANNER, publisherId);
		}
		else if(screenWidth>=728){
			adView = new AdView(this, AdSize.IAB_LEADERBOARD, publisherId);
		}

		// Only the view chosen above is attached. The request marks the emulator and
		// testingDeviceId as test devices before loading.
		adlayout.addView(adView); 
		request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		request.addTestDevice(testingDeviceId);
		adView.loadAd(request);

		Manasik=(Button)findViewById(R.id.manasikBtn);
		Stream=(Button)findViewById(R.id.streamBtn);
		History=(Button)findViewById(R.id.historyBtn);
		Quotes=(Button)findViewById(R.id.quotesBtn);
		back =(Button)findViewById(R.id.btnback);
		// Back only finishes this screen, which returns to whatever activity lies below it in the
		// task.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				About.this.finish();
			}
		});
		// Each screen button starts its target and then finishes About, so About is not left in
		// the back stack under the new screen.
		Manasik.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Manasik.class));
				About.this.finish();
			}
		});
		Stream.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class));
				About.this.finish();
			}
		});

		History.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), History.class));
				About.this.finish();
			}
		});
		Quotes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
				About.this.finish();
			}
		});
		share=(Button)findViewById(R.id.btnshare);
		AboutTextView=(TextView)findViewById(R.id.textView2);
		// Html.fromHtml turns the markup in the about_text resource into styled text before it is
		// shown.
		AboutTextView.setText(Html.fromHtml(getString(R.string.about_text)));
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The four Settings fields share one try block. If one put throws, the fields
				// after it are skipped and the partial attachment is still posted.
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
				// The dialog's outcome goes to WallPostDialogListener, which only acts once the
				// dialog completes.
				mFacebook.dialog(About.this, "stream.publish", params,new WallPostDialogListener());
			}
		});

	}
	@Override
	protected void onDestroy() {
		// Releases the adView field, which is the size chosen in onCreate, before super.onDestroy
		// runs.
		adView.destroy();
		super.onDestroy();
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("FB Sample App", "onActivityResult(): " + requestCode);
		// Every result is forwarded whatever its requestCode, so the Facebook object can complete
		// a sign-in it started from this activity.
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Only logs on completion; error and cancel callbacks do nothing.
	 */
	public final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			Log.d("FB Sample App", "LoginDialogListener.onComplete()");
		}

		public void onFacebookError(FacebookError error) {

		}

		public void onError(DialogError e) {

		}

		public void onCancel() {

		}
	}

	public class WallPostDialogListener implements Facebook.DialogListener {

		/**
		 * Reads the post id from the dialog result. When it is absent no request is made; when
		 * present, the post is fetched by id through the static runner.
		 */
		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");

			if (postId != null) {
				mAsyncRunner.request(postId, new WallPostRequestListener());
			}
		}

		public void onCancel() {

		}

		public void onError(DialogError e) {

		}

		public void onFacebookError(FacebookError e) {
		}

	}

	/**
	 * All failure callbacks here do nothing.
	 */
	public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {

		public void onComplete(String response, Object state) {
			// Run on the UI thread
			runOnUiThread(new Runnable() {
				public void run() {
				}
			});
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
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
	 * Every callback is empty, so the response for the fetched post, or any failure, is discarded.
	 */
	public class WallPostRequestListener implements AsyncFacebookRunner.RequestListener {

		public void onIOException(IOException e, Object state) {
		}


		public void onMalformedURLException(MalformedURLException e,
				Object state) {
		}

		public void onFacebookError(FacebookError e, Object state) {
		}

		public void onComplete(String response, Object state) {
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e,
				Object state) {
		}


	}
 

}
