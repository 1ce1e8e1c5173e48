/*
 * Binds a list of Hadith objects to rows of the row layout, putting the narrator in one text view
 * and a built reference string in the other.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each hadith of the list in a row: the narrator and the volume, book and number reference.
 */
public class HadithListAdaptor extends ArrayAdapter<Hadith> {

	Activity activity;

	public HadithListAdaptor(Activity activity, List<Hadith> list) {
		super(activity, R.layout.row, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list passes one and inflates only when none exists;
		// both text views are overwritten below, so no text from an earlier item remains.
		View row = convertView;
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.row, parent, false);
		}
		Hadith hadith = getItem(position);
		((TextView) row.findViewById(R.id.nar_text)).setText(hadith.narrator);
		((TextView) row.findViewById(R.id.det_text)).setText("Vol: " + hadith.volume + " Book: " + hadith.book + " Num: " + hadith.number);
		return row;
	}
}
