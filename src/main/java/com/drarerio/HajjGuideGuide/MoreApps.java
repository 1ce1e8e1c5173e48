/*
 * Shows a list of apps read from a remote XML feed and opens a store page for the tapped row, next
 * to four navigation buttons, a back button and a Facebook share button. A background thread
 * downloads the feed through XMLParser and builds one map with six keys per <app> node. It then
 * hands the finished list to the UI thread, which appends it to appsList and tells the adapter to
 * redraw. A row tap reads link_url from that row's map and picks the Play Store or the Amazon
 * Appstore URL from the hash of the app's signing certificate. Sharing opens the SDK's
 * "stream.publish" dialog, and WallPostDialogListener passes a returned post id on to an async
 * request. mFacebook and mAsyncRunner are static, so each onCreate replaces the instances used by
 * every listener and by onActivityResult.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoreApps extends Activity {

	// XML node keys
	public static final String KEY_APP = "app"; // parent node
	public static final String KEY_ID = "id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_SUBTITLE = "subtitle";
	public static final String KEY_INFO = "info";
	public static final String KEY_THUMB_URL = "thumb_url";
	public static final String KEY_LINK_URL = "link_url";
	DataBaseManager dbmanager = new DataBaseManager(this);

	// Facebook Details
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Static, so it is shared by all MoreApps instances and the most recent onCreate wins;
	 * Muzdalifah and MoreAppsDetail keep their own fields of the same name.
	 */
	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	Button share;
	/////////////////

	// Entry
	Button Stream;
	Button Manasik;
	Button History;
	Button Quotes;
	///////////////
	
	Button home, back, Exit;
	
	Button info;

	ListView list;
	LazyAdapter adapter;

	/**
	 * Replaced with an empty list in onCreate before the thread starts or the adapter is built,
	 * and after that changed only on the UI thread.
	 */
	ArrayList<HashMap<String, String>> appsList= null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_apps);
				
		appsList = new ArrayList<HashMap<String, String>>();
		// Declared final so the anonymous Runnable below can capture it.
		final XMLParser parser = new XMLParser();
		// The feed is fetched and parsed on a background thread, since the main thread may not use
		// the network; the list gets its rows on the UI thread once, and is not refreshed afterwards.
		new Thread(new Runnable() {
			public void run() {
				String xml = parser.getXmlFromUrl(Settings.MoreAppsURL); 
				// getting DOM element
				Document doc = parser.getDomElement(xml); 
				// An unreachable or malformed feed gives no document and leaves the list empty.
				if (doc == null) {
					return;
				}
				// Nodes come back in document order. A feed with no <app> nodes leaves appsList
				// empty and shows an empty list.
				NodeList nl = doc.getElementsByTagName(KEY_APP);
				// Rows are collected in a local list first, so the list the adapter reads is never
				// touched from this background thread.
				final ArrayList<HashMap<String, String>> apps = new ArrayList<HashMap<String, String>>();
				// looping through all app nodes <app>
				for (int i = 0; i < nl.getLength(); i++) {
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					// getElementsByTagName returns only element nodes, so this cast holds for
					// every item.
					Element e = (Element) nl.item(i);
					// adding each child node to HashMap key => value
					map.put(KEY_ID, parser.getValue(e, KEY_ID));
					map.put(KEY_TITLE, parser.getValue(e, KEY_TITLE));
					map.put(KEY_SUBTITLE, parser.getValue(e, KEY_SUBTITLE));
					map.put(KEY_INFO, parser.getValue(e, KEY_INFO));
					map.put(KEY_THUMB_URL, parser.getValue(e, KEY_THUMB_URL));
					map.put(KEY_LINK_URL, parser.getValue(e, KEY_LINK_URL));
							// adding HashList to ArrayList
					apps.add(map);
				}
				// The posted Runnable cannot run until onCreate returns, because onCreate itself
				// runs on the UI thread. So adapter is already assigned when notifyDataSetChanged
				// is called, even if the download finishes first.
				runOnUiThread(new Runnable() {
					public void run() {
						appsList.addAll(apps);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
		list = (ListView) findViewById(R.id.list);
		// Getting adapter by passing xml data ArrayList
		adapter = new LazyAdapter(this, appsList);
		list.setAdapter(adapter);
		
		
        Manasik = (Button)findViewById(R.id.manasikBtn);
        Stream = (Button)findViewById(R.id.streamBtn);
        History = (Button)findViewById(R.id.historyBtn);
        Quotes = (Button)findViewById(R.id.quotesBtn);
        
        Manasik.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				// finish() drops this screen from the back stack, so Back from the new screen does
				// not return here; the three handlers below do the same.
				startActivity(new Intent(getApplicationContext(), Manasik.class ));
				finish();
        	}

        });
        
        Stream.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
        		
				startActivity(new Intent(getApplicationContext(), LiveStream.class ));
				finish();
        	}

        });
        
        
        
        History.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View arg0) {
				
				startActivity(new Intent(getApplicationContext(), History.class ));
				finish();
        	}

        });
        
        Quotes.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), QuranHadithRefs.class ));		      
				finish();
        	}

        });
        
        
        share = (Button) findViewById(R.id.btnshare);
		
        back = (Button)findViewById(R.id.btnback);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Back just closes this activity and returns to whatever launched it.
				finish();
					}
		});

		/**
		 * Listening to single_list_item selection
		 * */
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			// Starts at 1, so if the package lookup throws or returns no signatures, the
			// comparison below fails and the Amazon branch runs.
			int currentSignatureHashcode=1;
				
				try{
					   PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
					   Signature[] sigs = pi.signatures;
					   // With more than one signature, only the hash of the last one survives the
					   // loop.
					   for (Signature sig : sigs){
					      currentSignatureHashcode = sig.hashCode();
					      Log.e("MyApp", "Signature hashcode : " + sig.hashCode());
					   }

					}catch (Exception e){
						e.printStackTrace();
					}
				
				// one known signing key opens the Play Store, any other the Amazon Appstore
				if(currentSignatureHashcode==924749328)
				{
					 // position indexes appsList directly, so rows must keep the list's order. The
					 // link_url value is appended as the package id of the store page.
					 Intent openApplication = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ appsList.get(position).get(KEY_LINK_URL)));
			                // FLAG_ACTIVITY_NEW_TASK starts the store app in its own task rather
			                // than on top of this one.
			                openApplication.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			                startActivity(openApplication);
			                
				}
				else
				{
					 Intent openApplication = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+ appsList.get(position).get(KEY_LINK_URL)));
		                openApplication.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                startActivity(openApplication);
				}
			}
		});
		
		// Recreated on every onCreate, overwriting the static fields for all later callbacks.
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);
	    
		share.setOnClickListener(new View.OnClickListener() {
	
	        public void onClick(View v) {
	                
	        	// If a put throws, the catch only logs it, and the attachment is sent with the
	        	// keys added before the failure.
	        	JSONObject attachment = new JSONObject();
				
				try {
				    attachment.put("message", Settings.messageFb);
				    attachment.put("name", Settings.AppNameFb);
				    attachment.put("href", "http://www.publisher.example");
				    attachment.put("description", Settings.DescriptionFb);
				 } catch (JSONException e) 
				{
				    e.printStackTrace();
				}
				
				Bundle params = new Bundle();
				params.putString("attachment", attachment.toString());
				// The dialog's outcome arrives in WallPostDialogListener; the JSON travels as a
				// single string parameter named "attachment".
				mFacebook.dialog(MoreApps.this, "stream.publish", params, new WallPostDialogListener());
					
	        }
	});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    Log.d("FB Sample App", "onActivityResult(): " + requestCode);
	    // Forwards every activity result so the SDK can finish any authorization flow it began
	    // from this activity.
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
	        MoreApps.this.runOnUiThread(new Runnable() {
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
	
	public class WallPostDialogListener implements Facebook.DialogListener{
	    
		public void onComplete(Bundle values) {
	        // A null post_id means no follow-up request is made.
	        final String postId = values.getString("post_id");
	        if (postId != null) {
	            // AsyncFacebookRunner runs the request off the UI thread and reports to
	            // WallPostRequestListener, whose callbacks are all empty, so the response is not
	            // used.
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
