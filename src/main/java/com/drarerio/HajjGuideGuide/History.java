/*
 * Shows the history section with a banner ad sized to the screen width, the same section
 * navigation as the hadith screens, and a Facebook share button. onCreate first builds and loads
 * the AdView, then wires the buttons, then recreates the static Facebook object and async runner.
 * The share dialog and onActivityResult both use that static Facebook object. onDestroy destroys
 * the AdView that was added to the layout. Publishing follows the same dialog-then-request path
 * through WallPostDialogListener.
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

public class History extends Activity {

	AdView adView;
    /**
     * Passed to each AdView constructor below, whichever size is chosen.
     */
    String publisherId = "YOUR_ADMOB_PUBLISHER_ID";
    /**
     * Registered on the ad request together with the emulator as a test device.
     */
    String testingDeviceId = "YOUR_TEST_DEVICE_ID";
    AdRequest request;
    RelativeLayout adlayout;
    
	//Declare Variables
	Button back,home,share,Manasik,History,Quotes,Stream;
//Share Method variable	
    public static Facebook mFacebook;
    /**
     * Static and rebuilt alongside mFacebook in onCreate, so the listener's request always uses a
     * runner around the current Facebook object.
     */
    public static AsyncFacebookRunner mAsyncRunner;
    
    @Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.history);

	adlayout = (RelativeLayout) findViewById(R.id.adLayout);  
    // Created before the width check so a view exists even when no branch matches; at 300 pixels
    // or less, say 240, this BANNER view is the one added.
    adView = new AdView(this, AdSize.BANNER, publisherId);  
    
    // The width of the default display, which the size checks below compare against; it is also
    // logged.
    Display display = ((WindowManager) this.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();  
    int width = display.getWidth();  
    Log.e("Screen Width",""+width);  
    // Widths 301 to 467 get BANNER, 468 to 727 get IAB_BANNER, and 728 or more get
    // IAB_LEADERBOARD, so the banner fits. For example, 480 gives IAB_BANNER and 320 gives BANNER.
    if(width>300 &&width<468)  
        adView = new AdView(this, AdSize.BANNER, publisherId);  
    else if(width>=468 && width<728){  
        adView = new AdView(this, AdSize.IAB_BANNER, publisherId); 
    }
    else if(width>=728){  
        adView = new AdView(this, AdSize.IAB_LEADERBOARD, publisherId);  
    }   
    // Only the last AdView assigned is added and loaded; any view built earlier in onCreate is
    // simply replaced.
    adlayout.addView(adView);
    request = new AdRequest();  
    // Requests from the emulator and from the device named by testingDeviceId are marked as test
    // traffic.
    request.addTestDevice(AdRequest.TEST_EMULATOR);  
    request.addTestDevice(testingDeviceId);  
    adView.loadAd(request);
	share = (Button) findViewById(R.id.btnshare);
	back = (Button) findViewById(R.id.btnback);
	

	Manasik=(Button) findViewById(R.id.manasikBtn);
	Stream=(Button) findViewById(R.id.streamBtn);
	History=(Button) findViewById(R.id.historyBtn);		
	Quotes=(Button) findViewById(R.id.quotesBtn);

	
	
	// Back only finishes this screen, returning to whatever started it.
	back.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			History.this.finish();
		}
	});

	Manasik.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), Manasik.class));
			History.this.finish();
		}
	});

	Stream.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), LiveStream.class));
			History.this.finish();
		}
	});

	// The History button restarts this same screen: a new instance starts and the current one
	// finishes.
	History.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), History.class));
			History.this.finish();
		}
	});

	Quotes.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
			History.this.finish();;
		}
	});
	
	
	//################## Share through FB #####################
	mFacebook  = new Facebook("YOUR_FACEBOOK_APP_ID");
    // Built after mFacebook is replaced, so both static fields refer to the same Facebook object.
    mAsyncRunner = new AsyncFacebookRunner(mFacebook);
     	
    share.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
           // A JSONException only prints its trace; the partly filled attachment is still sent as
           // one JSON string.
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
                    params.putString("attachment", attachment.toString()
                    		);
                    // The result comes back through a new WallPostDialogListener, which follows up
                    // only if a post id is returned.
                    mFacebook.dialog(History.this, "stream.publish", params, new WallPostDialogListener());
           
            }
        });
    
    //##########  end of FB    
}



@Override
protected void onDestroy() {
    // Releases the AdView created in onCreate; adView always refers to the instance that was added
    // to adlayout.
    adView.destroy();
    super.onDestroy();
}

public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("FB Sample App", "onActivityResult(): " + requestCode);
    // Lets the static Facebook object finish any authorization flow that returned through this
    // activity; it assumes onCreate has run.
    mFacebook.authorizeCallback(requestCode, resultCode, data);
    
}




public class WallPostDialogListener implements Facebook.DialogListener {

    public void onComplete(Bundle values) {
        // post_id appears only when the dialog actually published; a null id ends here without a
        // request.
        final String postId = values.getString("post_id");
        if (postId != null) {
            // Fetches the new post through the static async runner, with results reported to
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



public class LogoutRequestListener implements AsyncFacebookRunner.RequestListener {
    public void onComplete(String response, final Object state) {
        // callback should be run in the original thread,
        // not the background thread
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

	public void onFacebookError(FacebookError e, Object state) {
		
	}

	public void onFileNotFoundException(FileNotFoundException e, Object state) {
		
	}

	public void onIOException(IOException e, Object state) {
		
	}

	public void onMalformedURLException(MalformedURLException e, Object state) {
		
	}

}

//############end of FB section##########
}
