/*
 * Shows one hadith picked on the list screen. onCreate reads the Hadith_Id extra, runs three
 * queries on the hadith table for that id, and fills the text, narrator and volume/book/number
 * views. Four navigation buttons each open another section and finish this screen, while back only
 * finishes it. The share button opens a Facebook stream.publish dialog whose completion listener
 * fetches the new post through the static async runner. onActivityResult forwards results to the
 * same static Facebook object, so it depends on onCreate having set it.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HadithDetail extends Activity {
	// Declare Variables
	DataBaseManager dbmanager = new DataBaseManager(HadithDetail.this);
	Cursor cursor,cursor2,cursorvbn;
	ArrayAdapter<Hadith> adapter;
	String HadithNo;
	String HadithShare;
    /**
     * Id of the hadith to show, taken from the launching intent; it keys all three queries.
     */
    String H_id;
	TextView HadithDetailView;
	TextView narratorView;
	TextView vbnView;
	Handler handle=new Handler();
	
	/**
	 * Static, so it is shared by every HadithDetail instance and replaced on each onCreate; the
	 * share listener and onActivityResult use whichever object was created last.
	 */
	public static Facebook mFacebook;
    /**
     * Rebuilt together with mFacebook in onCreate, so both always wrap the same Facebook object.
     */
    public static AsyncFacebookRunner mAsyncRunner;
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    Button share,back,Quotes,Manasik,History,Stream;
    Activity activity;
    ListView listview;
    List<Hadith> list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.hadithdetail);
		Bundle extras = getIntent().getExtras(); 
		// getExtras is used without a null check, so this screen must be started with extras;
		// Hadiths puts the tapped item's id under this key.
		H_id = extras.getString("Hadith_Id");
		// Locate the TextViews in hadithdetail.xml
		HadithDetailView = (TextView) findViewById (R.id.textView2);
		narratorView= (TextView) findViewById (R.id.narrator_text);
		vbnView= (TextView) findViewById (R.id.vbn_text);
		share=(Button) findViewById(R.id.btnshare);
		Manasik = (Button) findViewById(R.id.manasikBtn);
		Stream = (Button) findViewById(R.id.streamBtn);
		History = (Button) findViewById(R.id.historyBtn);
		Quotes=(Button) findViewById(R.id.quotesBtn);
		
		back=(Button) findViewById(R.id.btnback);
		// Back only finishes, returning to whatever started this screen; coming from the list,
		// that is the Hadiths activity, which was left running.
		back.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	HadithDetail.this.finish();
		    }
		}); 
		// Each navigation button starts its target and then finishes this activity, so moving
		// between sections does not stack copies of this screen.
		Manasik.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Manasik.class));
				HadithDetail.this.finish();
			}
		});

		Stream.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class));
				HadithDetail.this.finish();
			}
		});

		History.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), History.class));
				HadithDetail.this.finish();
			}
		});

		Quotes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
				HadithDetail.this.finish();
			}
		});
		//################## FB #####################
		mFacebook=new Facebook(APP_ID);
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
        
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            
            JSONObject attachment = new JSONObject();
            // If a put throws, the trace is printed and the object is still sent with whatever
            // keys were added before the failure.
            try {
				attachment.put("message", Settings.messageFb);
				attachment.put("name", Settings.AppNameFb);
				attachment.put("href", Settings.UrlFb);
				attachment.put("description", Settings.DescriptionFb);
			} catch (JSONException e) {
				e.printStackTrace();
			}  
            
             
                    Bundle params = new Bundle();
                    // The attachment goes to the dialog as one JSON string under the attachment
                    // key, shaped like {"message":…,"name":…,"href":…,"description":…} with values
                    // from Settings.
                    params.putString("attachment", attachment.toString()
                    		);
                    // The dialog reports back through a new WallPostDialogListener, which follows
                    // up only when a post id comes back.
                    mFacebook.dialog(HadithDetail.this, "stream.publish", params, new WallPostDialogListener());
           
            }
        });
 		//##########  end of FB    
		
		activity = this;
		list = new ArrayList<Hadith>();
		// Locate the ListView in hadithdetail.xml
		listview = (ListView) findViewById (R.id.hadithListView);
		// assign adapter object		
		adapter = new HadithListAdaptor (activity, list);
		// quoted and escaped id for the queries below
		String quotedId = DatabaseUtils.sqlEscapeString(String.valueOf(H_id));
		// quotedId wraps the id in single quotes and doubles any quote inside it, so id 12 becomes
		// '12' and a null H_id becomes 'null'. getString(0) is read right after the query, so this
		// relies on selectQuery returning a cursor already on the first row.
		cursor = dbmanager.selectQuery ("select text from hadith where id ="+ quotedId);
		//Set single item string message to hadithdetailview
		HadithDetailView.setText(cursor.getString(0));
		// Each cursor is closed as soon as its value is read, before the next query opens another.
		cursor.close();
		// The narrator is wrapped in a fixed honorific, so a narrator value X shows as "Hazrat
		// X(RA)", with no space before the bracket.
		cursor2 = dbmanager.selectQuery ("select narrator from hadith where id="+ quotedId);
		//Set Narrator string message to narratorView
		narratorView.setText("Hazrat "+cursor2.getString(0) + "(RA)");
		cursor2.close();
		// Columns come back in the listed order: index 0 is volume, 1 is book and 2 is number.
		// Values 1, 2 and 3 display as "Vol: 1 Book: 2 Num:  3", with two spaces after Num:.
		cursorvbn = dbmanager.selectQuery ("select volume,book,number from hadith where id="+ quotedId);
		//Set volumn,book,number string message to vbnView
		vbnView.setText("Vol: "+cursorvbn.getString(0)+" Book: "+ cursorvbn.getString(1)+" Num:  "+cursorvbn.getString(2));
		cursorvbn.close();
	}    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the Facebook object so it can finish any authorization flow that
        // returned through this activity.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FB Sample App", "onActivityResult(): " + requestCode);
        mFacebook.authorizeCallback(requestCode, resultCode, data);
    } 
    
    /**
     * Receives the outcome of the stream.publish dialog opened by the share button.
     */
    public class WallPostDialogListener implements Facebook.DialogListener {

        public void onComplete(Bundle values) {
            // post_id is present only when the dialog actually published. A null id, as when the
            // user closes the dialog without posting, ends here with no request.
            final String postId = values.getString("post_id");
            if (postId != null) {
                // The follow-up request for the new post runs through the static async runner and
                // reports to WallPostRequestListener.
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

}
