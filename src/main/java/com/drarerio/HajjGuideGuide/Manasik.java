/*
 * Lists the nine Hajj rites and opens a page for the one tapped, above an AdMob banner sized to
 * the screen width. onCreate first adds the ad view and loads it. It then wires four tab buttons,
 * a back button and a Facebook share button, and finally fills the list. Tab clicks finish this
 * screen but list taps do not, so Back from a rite page returns here. The class-wide Facebook
 * client made in onCreate is read by the share click, onActivityResult and the inner listeners,
 * and onDestroy releases the ad view.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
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

public class Manasik extends Activity {

    Button back, share, info, home;
	Button Stream, History, Quotes;
	Button Exit;
	Button Manasik;
	ListView ManasikList;
	ArrayAdapter<String> ManasikListAdapter;
	
	/**
	 * These are static, so every onCreate of this screen replaces the client used by all instances
	 * and inner listeners. The other guide screens keep their own fields of the same names.
	 */
	public static Facebook mFacebook ;
	public static AsyncFacebookRunner mAsyncRunner;
	
	AdView adView;
	AdRequest request;
	/**
	 * This id is passed to every AdView constructor in onCreate.
	 */
	String publisherId = "YOUR_ADMOB_PUBLISHER_ID"; //Admob id
	/**
	 * This id is added to the ad request as a test device, next to the emulator.
	 */
	String testingDeviceId = "YOUR_TEST_DEVICE_ID";
	RelativeLayout adlayout;
	
	@Override
	public void onCreate (Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manasik);
		
		
		/*
		 * Advert
		 */
		
		adlayout = (RelativeLayout) findViewById(R.id.adLayout);
 		// This view is created before the width is known. A screen 300 px wide or narrower matches
 		// none of the branches below, so it keeps this BANNER view.
 		adView = new AdView(this, AdSize.BANNER, publisherId);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		          
		// getWidth returns the display width in raw pixels, and the size thresholds below compare
		// against that pixel count.
		int screenWidth = display.getWidth();
		Log.e("Screen Width", screenWidth + "");
		// Example: 400 px gives BANNER, 720 px gives IAB_BANNER, 728 px gives IAB_LEADERBOARD.
		if (screenWidth > 300 && screenWidth < 468) {
			adView = new AdView(this, AdSize.BANNER, publisherId);
		} else if (screenWidth >= 468 && screenWidth < 728) {
			adView = new AdView(this, AdSize.IAB_BANNER, publisherId);
		} else if (screenWidth >= 728) {
			adView = new AdView(this, AdSize.IAB_LEADERBOARD, publisherId);
		}

		// Only the view chosen above is attached to the layout. A BANNER view that gets replaced
		// by a branch is never added.
		adlayout.addView(adView);

		


		
		// With test devices registered, AdMob serves test ads to the emulator and to the listed
		// device id instead of live ads.
		request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		request.addTestDevice(testingDeviceId);
		adView.loadAd(request);
		
		Manasik = (Button) findViewById(R.id.manasikBtn);
		Stream = (Button) findViewById(R.id.streamBtn);
        History = (Button) findViewById(R.id.historyBtn);
        Quotes = (Button) findViewById(R.id.quotesBtn);
        
     // Tab Manasik
        
    	Manasik.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			// This starts a new Manasik screen and finishes the current one, which rebuilds
    			// the list and reloads the ad.
    			startActivity(new Intent(getApplicationContext(), Manasik.class));
    			finish();
    						}
    			});
    	
    	// Tab Stream
        
    	Stream.setOnClickListener(new View.OnClickListener() {

    		public void onClick(View arg0) {

    			// Calling finish() after startActivity removes this list from the back stack, so
    			// Back from the new tab does not come back to it.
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
				// Back closes the list and returns to whichever activity started it.
				finish();
			}
		});
		
		// These are created before the share listener is attached, because that handler and
		// onActivityResult read the static fields.
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The fields come from Settings. A JSONException is printed only, and the
				// attachment is sent with whatever keys were already added.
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

				// The dialog result goes to WallPostDialogListener, which follows up only when a
				// post_id is present.
				mFacebook.dialog(Manasik.this, "stream.publish", params,
						new WallPostDialogListener());

			}
		});
		
		
		
		/*
		 * Manasik List View
		 */
		
		
		// get reference to the list view
		ManasikList = (ListView) findViewById(R.id.ManasikListView);
		
		// The order here matters. The switch below sends position n to the item labelled n+1, so
		// adding or reordering entries needs the same change in the switch.
		String[] Manasikinfo 
		= new String[] { "1 Tawaf", "2 Arafat", "3 Muzdalifah", "4 Ramy al-Jamarat",
				"5 Eid al-Adha", "6 Tawaf Al-Ifaadah", "7 Tawaf al-Wida", "8 Journey to Medina", "9 Umrah" };
		
		// simple_list_item_1 shows each string as a single text row, in array order.
		ManasikListAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, Manasikinfo);

		ManasikList.setAdapter(ManasikListAdapter);

		ManasikList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// A tap opens the rite's page without calling finish(), so Back returns to this list.
			// A position outside 0 to 8 falls to the default case and does nothing.
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				// open the page for the tapped rite
				switch (position) {
					case 0: startActivity(new Intent(getApplicationContext(),
					Tawaf.class));
					break;
				case 1: startActivity(new Intent(getApplicationContext(),
					Arafat.class));
					break;
				case 2: startActivity(new Intent(getApplicationContext(),
					Muzdalifah.class));
					break;
				case 3: startActivity(new Intent(getApplicationContext(),
					RamiJamarat.class));
					break;
				case 4: startActivity(new Intent(getApplicationContext(),
					EidAlAdha.class));
					break;
				case 5: startActivity(new Intent(getApplicationContext(),
					TawafAlifaadah.class));
					break;
				case 6: startActivity(new Intent(getApplicationContext(),
					TawafAlwida.class));
					break;
				// Position 7, labelled "8 Journey to Medina", opens JourneyMadinah. Its Back
				// button finishes that screen and lands here again.
				case 7: startActivity(new Intent(getApplicationContext(),
					JourneyMadinah.class));
					break;
				case 8: startActivity(new Intent(getApplicationContext(),
					Umrah.class));
					break;
				default: break;
				}				
			}
		});
	}
	
	
	
	
	@Override
	protected void onDestroy() {
		// The AdView is released here. This relies on adView having been set in onCreate, which
		// always assigns it.
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Passes activity results to the Facebook client so an SDK login can finish. This uses the
	 * mFacebook made in onCreate.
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
	 * Receives the outcome of the stream.publish dialog opened by the share button.
	 */
	public class WallPostDialogListener implements Facebook.DialogListener {

		public void onComplete(Bundle values) {

			// When post_id is absent, nothing else happens. Otherwise the post is requested by id
			// on the shared async runner.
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
		 * This callback can arrive off the UI thread. runOnUiThread and a Handler on the main
		 * Looper are two ways to post work back to that thread.
		 */
		public void onComplete(final String response, final Object state) {
			
			Manasik.this.runOnUiThread(new Runnable() {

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
