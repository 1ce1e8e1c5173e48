/*
 * Lists every hadith in the database and opens the detail screen for the one tapped. onCreate
 * loads id, narrator, volume, book and number for all rows of the hadith table into a list shared
 * with the adapter. A tap passes the tapped item's id to HadithDetail under the Hadith_Id key.
 * Navigation buttons open another section and finish this screen, while back only finishes it. The
 * share button follows the same Facebook stream.publish dialog and request path as the detail
 * screen, using this class's own static Facebook fields.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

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

public class Hadiths extends Activity {

	Cursor 		cursor;
	/**
	 * Every query in onCreate goes through this manager, built with this activity as its context.
	 */
	DataBaseManager dbmanager = new DataBaseManager(Hadiths.this); // DataBaseManager instance
	ArrayAdapter<Hadith> 	adapter;
	ListView 		listview;
	Activity 		activity;
	/**
	 * Backs the adapter, so index i in this list is row i of the list view; the click handler
	 * relies on that to find the id.
	 */
	List<Hadith> 	list;
	Button back,share,home,stream,manasik,info,about,history,qhrefs;
	Button Quotes,Manasik,History,Stream;
	
	String HadithNo;


	//####facebook related variables ###
	
		public static Facebook mFacebook;
	    public static AsyncFacebookRunner mAsyncRunner;
		
		@Override
	public void onCreate(Bundle savedInstanceState){
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hadiths);
		
		Manasik=(Button) findViewById(R.id.manasikBtn);
		Stream=(Button) findViewById(R.id.streamBtn);
		History=(Button) findViewById(R.id.historyBtn);		
		Quotes=(Button) findViewById(R.id.quotesBtn);		

		Manasik.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Manasik.class));
				Hadiths.this.finish();
			}
		});

		Stream.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), LiveStream.class));
				Hadiths.this.finish();
			}
		});

		History.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), History.class));
				Hadiths.this.finish();
			}
		});

		Quotes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class));
				Hadiths.this.finish();
			}
		});
		
		share=(Button) findViewById(R.id.btnshare);
		back=(Button) findViewById(R.id.btnback);
		// Back only finishes this screen, unlike the section buttons above, which also start
		// another activity first.
		back.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	Hadiths.this.finish();
		    }
		});
		//################## FB #####################
		mFacebook=new Facebook("YOUR_FACEBOOK_APP_ID");
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);
   		
        about=(Button) findViewById(R.id.btnAbout);
        history=(Button) findViewById(R.id.btnHistory);
        manasik=(Button) findViewById(R.id.btnManasik);
        qhrefs=(Button) findViewById(R.id.qhrefs);

        stream=(Button) findViewById(R.id.btnStream);
        // Builds the attachment JSON from Settings values and passes it as one string to the
        // stream.publish dialog. A JSONException only prints its trace, and the partly filled
        // object is still sent.
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            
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
                    mFacebook.dialog(Hadiths.this, "stream.publish", params, new WallPostDialogListener());
           
            }
        });
 		//##########  end of FB    
		
		
		activity	 = this;
		list 		 = new ArrayList<Hadith>();
		listview 	 = (ListView) findViewById(R.id.hadithListView);
		adapter 	 = new HadithListAdaptor(activity, list);
		// Only five columns are fetched; the hadith text itself is left to the detail screen,
		// which queries it by id.
		cursor     	 = dbmanager.selectQuery("select id,narrator,volume,book,number from hadith");
		

		// The do-while reads the current row before calling moveToNext, so it assumes selectQuery
		// returns a cursor already on its first row; moveToNext returning false after the last row
		// ends the loop. With no rows, the adapter is never attached and the list stays blank.
		if(cursor.getCount() > 0){
			
			do{
				
				// An empty string fills the third constructor slot because the text column was not
				// selected. The other columns map in query order: 0 id, 1 narrator, 2 volume, 3
				// book, 4 number.
				Hadith hadith = new Hadith(cursor.getString(0),
					cursor.getString(1),
					"",cursor.getString(2),
					cursor.getString(3),cursor.getString(4));
				
				list.add(hadith);
			}while(cursor.moveToNext());
			
			// Attached after the loop, so the adapter sees the full list the first time it is
			// bound.
			listview.setAdapter(adapter);
		}
		// Closed whether or not any rows came back, since the list already holds copies of the
		// values it needs.
		cursor.close();
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent detail_intent = new Intent(Hadiths.this, HadithDetail.class);
				
				// Example: with three rows loaded, tapping the second passes list.get(1).id. This
				// screen is not finished here, so back on the detail screen returns to it.
				detail_intent.putExtra("Hadith_Id", list.get(position).id);
				startActivity(detail_intent);
			}
		});
	}
	
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the static Facebook object so it can complete any authorization
        // flow that returned through this activity.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FB Sample App", "onActivityResult(): " + requestCode);
        mFacebook.authorizeCallback(requestCode, resultCode, data);
    } 
   
    
    public class WallPostDialogListener implements Facebook.DialogListener {

        public void onComplete(Bundle values) {
            // Only a published post returns post_id; a null id skips the follow-up request
            // entirely.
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
