/*
 * Robolectric tests that run the screens and DataBaseManager against a database built from the
 * asset script. Each test first points the static Settings.DB_PATH at a fresh temporary folder, so
 * it starts with no database file and its first query creates one, and the path is restored
 * afterwards. The tests check the navigation intents, the row counts and sample rows of the hadith
 * and verses tables, that an existing file is reused unchanged, and that an empty hadith table
 * leaves the list without an adapter.
 */
package com.drarerio.HajjGuideGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Quran and Hadith references read from the hajjdb database. */
@RunWith(RobolectricTestRunner.class)
public class HadithDataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String dbPath;

	@Before
	public void pointDatabaseAtTemporaryFolder() {
		dbPath = Settings.DB_PATH;
		// TemporaryFolder gives each test a new root, so the databases subfolder never exists when
		// a test begins.
		Settings.DB_PATH = folder.getRoot().getPath() + "/databases/";
	}

	@After
	public void restoreDatabasePath() {
		// DB_PATH is static, so without this, later code in the same process would keep the
		// deleted temporary folder.
		Settings.DB_PATH = dbPath;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void versesAndHadithsButtonsOpenTheirLists() {
		QuranHadithRefs refs = Robolectric.buildActivity(QuranHadithRefs.class).setup().get();
		refs.findViewById(R.id.btnQV).performClick();
		// getNextStartedActivity removes the intent it returns, so the second check sees only the
		// intent from the hadiths click.
		assertEquals(VerseList.class.getName(), shadowOf(refs).getNextStartedActivity().getComponent().getClassName());
		refs.findViewById(R.id.btnHD).performClick();
		assertEquals(Hadiths.class.getName(), shadowOf(refs).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hadithsListsEveryRowAndTapOpensItsDetail() {
		Hadiths hadiths = Robolectric.buildActivity(Hadiths.class).setup().get();
		ListView list = (ListView) hadiths.findViewById(R.id.hadithListView);
		ListAdapter adapter = list.getAdapter();
		assertEquals(7, adapter.getCount());
		// Position 3 is the fourth row, which the checks below expect to be the hadith with id 4.
		View row = adapter.getView(3, null, list);
		assertEquals("Abu Huraira", text(row, R.id.nar_text));
		assertEquals("Vol: 2 Book: 26 Num: 596", text(row, R.id.det_text));

		// Position and id are both 3, while the expected Hadith_Id is the string 4, the id of that
		// fourth hadith.
		list.performItemClick(row, 3, 3);
		Intent detail = shadowOf(hadiths).getNextStartedActivity();
		assertEquals(HadithDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", detail.getStringExtra("Hadith_Id"));
	}

	@Test
	public void hadithDetailShowsTextNarratorAndReference() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HadithDetail.class).putExtra("Hadith_Id", "4");
		HadithDetail detail = Robolectric.buildActivity(HadithDetail.class, intent).setup().get();
		View screen = detail.getWindow().getDecorView();
		assertTrue(text(screen, R.id.textView2).startsWith("The Prophet said that whoever performs the Hajj"));
		assertEquals("Hazrat Abu Huraira(RA)", text(screen, R.id.narrator_text));
		// The detail reference has two spaces after Num:, unlike the list row checked above, so
		// the two screens format it differently.
		assertEquals("Vol: 2 Book: 26 Num:  596", text(screen, R.id.vbn_text));
	}

	@Test
	public void verseListShowsEveryVerseWithItsReference() {
		VerseList verses = Robolectric.buildActivity(VerseList.class).setup().get();
		ListView list = (ListView) verses.findViewById(R.id.verseListView);
		assertEquals(9, list.getAdapter().getCount());
		View row = list.getAdapter().getView(4, null, list);
		// Position 4 is the fifth verse in id order.
		assertEquals("Complete the Hajj and the Umrah for the sake of Allah.", text(row, R.id.verse_text));
		assertEquals("Al-Baqarah 2:196", text(row, R.id.descp_text));
		verses.findViewById(R.id.btnback).performClick();
		assertTrue(verses.isFinishing());
	}

	@Test
	public void emptyHadithTableLeavesTheListWithoutAdapter() {
		File file = new File(Settings.DB_PATH + Settings.DB_NAME);
		file.getParentFile().mkdirs();
		// Creating the file first makes DataBaseManager find it existing and skip the script, so
		// the hadith table exists but holds no rows.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE hadith (id INTEGER PRIMARY KEY, narrator TEXT, text TEXT, volume TEXT, book TEXT, number TEXT)");
		db.close();
		Hadiths hadiths = Robolectric.buildActivity(Hadiths.class).setup().get();
		assertNull(((ListView) hadiths.findViewById(R.id.hadithListView)).getAdapter());
	}

	@Test
	public void databaseIsCreatedOnceFromTheAssetThenReopenedAsItIs() {
		File file = new File(Settings.DB_PATH + Settings.DB_NAME);
		// The file must be absent so that the first selectQuery runs the script.
		assertTrue(!file.exists());
		assertEquals(7, new DataBaseManager(RuntimeEnvironment.getApplication()).selectQuery("select count(*) from hadith").getInt(0));
		assertTrue(file.exists());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.delete("hadith", "id = ?", new String[] { "1" });
		db.close();
		// A new manager reopens the same file; 6 rather than 7 shows that the script did not run
		// again and the deletion was kept.
		assertEquals(6, new DataBaseManager(RuntimeEnvironment.getApplication()).selectQuery("select count(*) from hadith").getInt(0));
	}
}
