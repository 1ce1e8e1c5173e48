/*
 * Activity that queries all verses once in onCreate and hands the live cursor to a
 * SimpleCursorAdapter, keeping it open until onDestroy closes it; the back button only finishes
 * the activity.
 */
package com.drarerio.HajjGuideGuide;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Lists every Quranic verse of the verses table with its reference.
 */
public class VerseList extends Activity {

	DataBaseManager dbmanager = new DataBaseManager(VerseList.this);
	Cursor cursor;
	ListView listview;
	Button back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verselist);

		back = (Button) findViewById(R.id.btnback);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				VerseList.this.finish();
			}
		});

		listview = (ListView) findViewById(R.id.verseListView);
		// The cursor adapter needs the key column under the name _id.
		cursor = dbmanager.selectQuery("select id as _id, verse, reference from verses order by id");
		// The two arrays pair by index: the verse column fills verse_text and the reference column
		// fills descp_text.
		listview.setAdapter(new SimpleCursorAdapter(this, R.layout.verserow, cursor,
				new String[] { "verse", "reference" }, new int[] { R.id.verse_text, R.id.descp_text }));
	}

	@Override
	protected void onDestroy() {
		// Closed here and not after setAdapter, because the adapter reads rows from the cursor
		// whenever the list draws them.
		cursor.close();
		super.onDestroy();
	}
}
