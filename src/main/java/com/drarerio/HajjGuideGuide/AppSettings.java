/*
 * Shows a settings screen with a sound toggle stored in the default SharedPreferences, a banner ad
 * declared in the layout, navigation buttons and a Facebook share button. onCreate loads the ad,
 * sets the toggle from the stored flag and wires each click handler. The toggle writes its new
 * state back under BackgroundSoundService.SOUND_ON. Sharing uses a static Facebook object and
 * runner that onCreate creates, and that onActivityResult and the dialog listeners reuse, so
 * onCreate must run first. onDestroy finds the same ad view by id and destroys it.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSettings extends Activity {
    /**
     * Static and replaced on every onCreate, so the wall-post listener queries through the runner
     * of the most recently created settings screen.
     */
    public static AsyncFacebookRunner mAsyncRunner;
    public static Facebook mFacebook;
    Button Manasik,Stream,Quotes,share,History;
    Button back ,home,info,Exit;
ToggleButton SoundToggle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appsettings);

		// The banner comes from the layout, so its size is fixed there and no width check is made.
		AdView adView = (AdView)this.findViewById(R.id.adview);
	    AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		Manasik=(Button)findViewById(R.id.manasikBtn);
		Stream=(Button)findViewById(R.id.streamBtn);
		History=(Button)findViewById(R.id.historyBtn);
		Quotes=(Button)findViewById(R.id.quotesBtn);
		back =(Button)findViewById(R.id.btnback);
		SoundToggle=(ToggleButton)findViewById(R.id.SoundBtn);
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// With no stored value the toggle starts checked, so sound counts as on until the user
		// first turns it off.
		SoundToggle.setChecked(prefs.getBoolean(BackgroundSoundService.SOUND_ON, true));
		// The click stores the toggle state, which BackgroundSoundService reads when it starts, and
		// shows a toast. The text is read after the toggle has switched, so it names the new state.
		SoundToggle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the flag is stored before this handler goes on
				// to show the toast.
				prefs.edit().putBoolean(BackgroundSoundService.SOUND_ON, SoundToggle.isChecked()).commit();
				Toast.makeText(getBaseContext(),
						"Sound " + SoundToggle.getText().toString(),
						                        Toast.LENGTH_LONG).show();
			}
		});
		// Back just finishes. The four screen buttons below also finish this activity after
		// starting their target, so settings never stays under them in the back stack.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AppSettings.this.finish();
			}
		});
		Manasik.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Manasik.class));
				AppSettings.this.finish();
			}
		});
		Stream.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class));
				AppSettings.this.finish();
			}
		});

		History.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), History.class));
				AppSettings.this.finish();
			}
		});
		Quotes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
				AppSettings.this.finish();
			}
		});
	 share=(Button)findViewById(R.id.btnshare);
    	mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

    	mAsyncRunner = new AsyncFacebookRunner(mFacebook);
    	share.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View v) {
    			// The four puts share one try block. A failing put skips the fields after it, and
    			// whatever was already added is still posted.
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
    			// WallPostDialogListener gets the outcome. Only a completed dialog that returns a
    			// post_id leads to a follow-up request.
    			mFacebook.dialog(AppSettings.this, "stream.publish", params,new WallPostDialogListener());
    		}
    	});
    	
	}
	@Override
	protected void onDestroy() {
		((AdView) findViewById(R.id.adview)).destroy();
		super.onDestroy();
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("FB Sample App", "onActivityResult(): " + requestCode);
		// Forwards every result, whatever its requestCode, so the Facebook object can finish a
		// sign-in it started from this activity.
		mFacebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Logs completion only; error and cancel callbacks do nothing.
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
			// A missing post_id means there is nothing to fetch, so the request is skipped.
			// Otherwise the post is requested by its id.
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
	 * Failure callbacks here are no-ops.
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
	 * All callbacks are empty, so fetching the post has no effect, whether it succeeds or fails.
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
