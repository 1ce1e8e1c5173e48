/*
 * Binds a list of string maps, one per app, to rows of the list_row layout, with the position as
 * item id. getView fills three text views at once and starts one background thread per bind to
 * download the thumbnail, which is posted back to the UI thread and applied only if the row still
 * expects that url.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one app of the More apps feed per row; the thumbnail is loaded on a background thread.
 */
public class LazyAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Each map is one app, read with the MoreApps KEY_ constants.
	 */
	ArrayList<HashMap<String, String>> data;
	LayoutInflater inflater;

	public LazyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
		this.activity = activity;
		this.data = data;
		inflater = activity.getLayoutInflater();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = inflater.inflate(R.layout.list_row, parent, false);
		}
		HashMap<String, String> app = data.get(position);
		((TextView) row.findViewById(R.id.title)).setText(app.get(MoreApps.KEY_TITLE));
		((TextView) row.findViewById(R.id.subtitle)).setText(app.get(MoreApps.KEY_SUBTITLE));
		((TextView) row.findViewById(R.id.info)).setText(app.get(MoreApps.KEY_INFO));

		final ImageView image = (ImageView) row.findViewById(R.id.list_image);
		final String url = app.get(MoreApps.KEY_THUMB_URL);
		// The tag tells a recycled row which thumbnail it waits for; the layout's grey background
		// shows until that one arrives.
		image.setTag(url);
		// Clearing the drawable stops a recycled row from showing the previous app's image while
		// the new one loads.
		image.setImageDrawable(null);
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = loadBitmap(url);
				// Views may only be changed on the UI thread, so the result is posted there.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// A row rebound to another url meanwhile has a different tag, so this late
						// bitmap is dropped; a null bitmap leaves the row blank.
						if (bitmap != null && url.equals(image.getTag())) {
							image.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
		return row;
	}

	/**
	 * Any failure, such as a bad url or a network error, is printed and yields null; decodeStream
	 * also returns null for data it cannot decode.
	 */
	Bitmap loadBitmap(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				return BitmapFactory.decodeStream(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
