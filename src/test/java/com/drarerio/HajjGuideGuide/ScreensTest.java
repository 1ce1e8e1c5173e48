/*
 * Robolectric tests of the content screens and what they share: the Manasik list of rites, the
 * text of the rite and History pages, the bottom bar and back button, sharing through FbDialog,
 * the width-based ad banner and the live stream page. open builds a screen up to resume, and
 * nextStarted pops the next intent that screen started, so every click is checked against exactly
 * one intent. textOf and findWebView walk a view tree depth-first. The ad tests set the screen
 * width by resource qualifier and measure the AdView each screen adds.
 */
package com.drarerio.HajjGuideGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.FbDialog;
import com.google.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** About, History, Manasik, the rite pages, the bars, sharing, ads and the live stream. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * setup runs create, start, postCreate, resume and visible, so views and click listeners are
	 * ready.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Pops the intent, so a second call sees the next one; if nothing was started,
	 * getNextStartedActivity returns null and this throws.
	 */
	static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void manasikRowsOpenTheNineRites() {
		Class<?>[] rites = { Tawaf.class, Arafat.class, Muzdalifah.class, RamiJamarat.class, EidAlAdha.class,
				TawafAlifaadah.class, TawafAlwida.class, JourneyMadinah.class, Umrah.class };
		Manasik manasik = open(Manasik.class);
		ListView list = (ListView) manasik.findViewById(R.id.ManasikListView);
		// Row order must match the rites array: row i opens rites[i].
		assertEquals(9, list.getAdapter().getCount());
		for (int i = 0; i < rites.length; i++) {
			list.performItemClick(null, i, i);
			assertEquals(rites[i].getName(), nextStarted(manasik));
		}
		assertFalse(manasik.isFinishing());
	}

	@Test
	public void ritePagesAndHistoryShowTheirText() {
		Class<?>[] rites = { Tawaf.class, TawafAlifaadah.class, TawafAlwida.class, Umrah.class, Arafat.class, History.class };
		String[] words = { "Black Stone", "Ifaadah", "Farewell Tawaf", "Safa and Marwa", "Mount of Mercy", "Farewell Pilgrimage" };
		for (int i = 0; i < rites.length; i++) {
			Activity page = open(rites[i].asSubclass(Activity.class));
			assertTrue(rites[i].getSimpleName(), textOf(page.getWindow().getDecorView()).contains(words[i]));
		}
	}

	@Test
	public void bottomBarStartsItsTargetAndFinishesAndBackFinishes() {
		int[] bar = { R.id.manasikBtn, R.id.streamBtn, R.id.historyBtn, R.id.quotesBtn };
		Class<?>[] targets = { Manasik.class, LiveStream.class, History.class, QuranHadithRefs.class };
		// A new Tawaf is opened each turn because every bar click finishes the page it was made
		// on.
		for (int i = 0; i < bar.length; i++) {
			Tawaf page = open(Tawaf.class);
			page.findViewById(bar[i]).performClick();
			assertEquals(targets[i].getName(), nextStarted(page));
			assertTrue(page.isFinishing());
		}
		Tawaf page = open(Tawaf.class);
		page.findViewById(R.id.btnback).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void aboutHistoryAndStreamButtonsOpenHistoryAndLiveStream() {
		About about = open(About.class);
		about.findViewById(R.id.historyBtn).performClick();
		assertEquals(History.class.getName(), nextStarted(about));
		about = open(About.class);
		about.findViewById(R.id.streamBtn).performClick();
		assertEquals(LiveStream.class.getName(), nextStarted(about));
		AppSettings settings = open(AppSettings.class);
		settings.findViewById(R.id.historyBtn).performClick();
		assertEquals(History.class.getName(), nextStarted(settings));
		settings = open(AppSettings.class);
		settings.findViewById(R.id.streamBtn).performClick();
		assertEquals(LiveStream.class.getName(), nextStarted(settings));
	}

	@Test
	public void aboutTextIsRenderedWithoutTags() {
		String text = ((TextView) open(About.class).findViewById(R.id.textView2)).getText().toString();
		assertTrue(text.contains("Hajj Guide"));
		assertFalse(text.contains("<"));
	}

	@Test
	public void shareOpensTheStreamPublishDialogWithTheAttachment() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		open(Muzdalifah.class).findViewById(R.id.btnshare).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FbDialog);
		// FbDialog shows its page in a WebView inside its window; the shadow reports the URL that
		// was loaded into it.
		String url = shadowOf(findWebView(dialog.getWindow().getDecorView())).getLastLoadedUrl();
		assertTrue(url, url.contains("stream.publish"));
		// The attachment query parameter is a JSON object built from the Settings values.
		JSONObject attachment = new JSONObject(Uri.parse(url).getQueryParameter("attachment"));
		assertEquals(Settings.messageFb, attachment.getString("message"));
		assertEquals(Settings.AppNameFb, attachment.getString("name"));
		assertEquals(Settings.UrlFb, attachment.getString("href"));
		assertEquals(Settings.DescriptionFb, attachment.getString("description"));
	}

	@Test
	@Config(qualifiers = "w300dp-mdpi")
	public void narrowScreenKeepsTheDefaultBanner() {
		// At mdpi the density is 1, so dp equal pixels; 300 dp is below 468 and keeps the 320 × 50
		// BANNER.
		assertAdSize(320, 50);
	}

	@Test
	@Config(qualifiers = "w467dp-mdpi")
	public void screenBelow468GetsBanner() {
		// 467 dp is the widest screen that still gets BANNER.
		assertAdSize(320, 50);
	}

	@Test
	@Config(qualifiers = "w727dp-mdpi")
	public void screenBelow728GetsIabBanner() {
		// 727 dp reaches 468 but not 728, so the 468 × 60 IAB banner is chosen.
		assertAdSize(468, 60);
	}

	@Test
	@Config(qualifiers = "w728dp-mdpi")
	public void screenOf728OrMoreGetsLeaderboard() {
		assertAdSize(728, 90);
	}

	/** Each screen that sizes its banner by the width gets one that fits. */
	static void assertAdSize(int width, int height) {
		Class<?>[] screens = { About.class, History.class, Manasik.class, QuranHadithRefs.class };
		for (Class<?> screen : screens) {
			RelativeLayout adLayout = (RelativeLayout) open(screen.asSubclass(Activity.class)).findViewById(R.id.adLayout);
			// Exactly one child: the screen added a single AdView to adLayout.
			assertEquals(1, adLayout.getChildCount());
			AdView ad = (AdView) adLayout.getChildAt(0);
			// Both specs 0 are MeasureSpec UNSPECIFIED; AdView sizes itself from its AdSize times
			// the density, whatever the specs say.
			ad.measure(0, 0);
			assertEquals(screen.getSimpleName(), width, ad.getMeasuredWidth());
			assertEquals(height, ad.getMeasuredHeight());
			// The fixed "Ad" text that AdView sets when it is created.
			assertEquals("Ad", ad.getText().toString());
		}
	}

	@Test
	public void liveStreamLoadsTheYoutubeIframePage() {
		WebView web = (WebView) open(LiveStream.class).findViewById(R.id.webView1);
		// LiveStream loads its page as data through loadDataWithBaseURL, not by URL, so the data
		// string is what gets checked.
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.startsWith("<iframe"));
		assertTrue(page, page.contains("src=\"http://www.youtube.com/embed/KonSX32x5YU?html5=1\""));
	}

	/**
	 * A TextView, Buttons included, gives its text and a newline; a ViewGroup gives its children's
	 * text in order; any other view gives an empty string.
	 */
	static String textOf(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(textOf(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}

	/**
	 * Returns the first WebView in depth-first order, or null when the tree has none.
	 */
	static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = findWebView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
