/*
 * Shows the EidAlAdha screen from the ediadha layout with a back button, four buttons leading to
 * other screens and a share button, and carries no ad. onCreate wires the handlers and creates the
 * static Facebook object and runner. A share click opens a "stream.publish" dialog built from
 * Settings fields. When the dialog returns a post id, the post is fetched with the runner.
 * onActivityResult forwards results to the Facebook object.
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

public class EidAlAdha extends Activity {
    /**
     * Shared by all EidAlAdha instances. Each onCreate overwrites it, and the wall-post listener
     * reads whichever value is current when the dialog completes.
     */
    public static AsyncFacebookRunner mAsyncRunner;
    public static Facebook mFacebook;
    Button Manasik,Stream,Quotes,share,History;
    Button back ,home,info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ediadha);
	Manasik=(Button)findViewById(R.id.manasikBtn);
		Stream=(Button)findViewById(R.id.streamBtn);
		History=(Button)findViewById(R.id.historyBtn);
		Quotes=(Button)findViewById(R.id.quotesBtn);
		// Each screen button opens its target, then finishes this activity so it does not stay in
		// the back stack.
		Manasik.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Manasik.class));
				EidAlAdha.this.finish();
			}
		});
		Stream.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class));
				EidAlAdha.this.finish();
			}
		});

		History.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), History.class));
				EidAlAdha.this.finish();
			}
		});
		Quotes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
				EidAlAdha.this.finish();
			}
		});
		share=(Button)findViewById(R.id.btnshare);
		back=(Button)findViewById(R.id.btnback);
		// Back simply finishes, showing the activity beneath it in the task.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				EidAlAdha.this.finish();
			}
		});
	mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

	mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	share.setOnClickListener(new View.OnClickListener() {

		public void onClick(View v) {
			// All four puts sit in one try block. If one throws, the rest are skipped and the
			// partly filled attachment is still sent as a string.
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
			// The result is handled by WallPostDialogListener, which acts only on completion.
			mFacebook.dialog(EidAlAdha.this, "stream.publish", params,new WallPostDialogListener());
		}
	});
	}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("FB Sample App", "onActivityResult(): " + requestCode);
		// Any result, whatever the requestCode, is passed on so the Facebook object can finish an
		// authorisation it began here.
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Logs on completion and ignores errors and cancellation.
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

		public void onComplete(Bundle values) {
			// Only a non-null post_id triggers the follow-up request by id.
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
	 * All failure callbacks here are no-ops.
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
	 * Every callback is a no-op, so the fetched post is not used.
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
