/*
 * Runs the More apps screen against MoreAppsServer on loopback and checks the list, the
 * thumbnails, the store intent on tap, the XMLParser fallback and the detail screen. moreAppsFedBy
 * starts the server, points the JVM's HTTP proxy settings at it and wraps the default
 * ProxySelector to record the thread that asks for the feed. It then opens the screen, waits for
 * that thread, checks it is not the main thread, joins it and idles the main looper so what the
 * fetch posted reaches the adapter. stopServer undoes all of this after each test, so later tests
 * are not sent to a closed port.
 */
package com.drarerio.HajjGuideGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feed.MoreAppsServer;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;

/** More apps, fed by the replacement of the publisher's server in stubs/feed. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	/**
	 * JUnit makes a fresh folder for each test and deletes it afterwards, so the custom apps.txt
	 * never reaches other tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	HttpServer server;
	/**
	 * Taken when the test instance is built, before moreAppsFedBy replaces the default, so the
	 * wrapper can delegate to it and stopServer can put it back.
	 */
	final ProxySelector proxies = ProxySelector.getDefault();
	volatile Thread feedThread;

	/**
	 * Starts the replacement on a free loopback port, routes the app's HTTP to it, opens More apps
	 * and waits for the feed, which must be fetched off the main thread.
	 */
	ListView moreAppsFedBy(File dataFile) throws Exception {
		// Port 0 lets the system choose a free port; the chosen one is read back from the server's
		// address for the proxy setting.
		server = MoreAppsServer.start(0, dataFile);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		// The wrapper only observes: every URI is still handed to the saved selector, which reads
		// the proxy properties set above, so traffic still reaches the loopback server.
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				if (uri.getPath().endsWith("moreapps.php")) {
					feedThread = Thread.currentThread();
				}
				return proxies.select(uri);
			}

			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				proxies.connectFailed(uri, address, e);
			}
		});
		ListView list = (ListView) Robolectric.buildActivity(MoreApps.class).setup().get().findViewById(R.id.list);
		// Polls for at most 100 × 50 ms, about 5 seconds, for the feed request to be made.
		for (int wait = 0; wait < 100 && feedThread == null; wait++) {
			Thread.sleep(50);
		}
		assertNotSame(Looper.getMainLooper().getThread(), feedThread);
		feedThread.join(5000);
		// Runs the tasks the fetch posted to the main looper, such as filling the adapter; without
		// it the list would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	@After
	public void stopServer() {
		ProxySelector.setDefault(proxies);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void listsThePublishersAppsAndTheirThumbnails() throws Exception {
		ListView list = moreAppsFedBy(new File("stubs/feed/apps.txt"));
		ListAdapter adapter = list.getAdapter();
		assertEquals(3, adapter.getCount());
		String[] titles = { "Quran Reader", "Prayer Times", "Ramadan Guide" };
		for (int i = 0; i < titles.length; i++) {
			View row = adapter.getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
		}
		View row = adapter.getView(0, null, list);
		assertEquals("Read the Holy Quran", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
		assertEquals("Free", ((TextView) row.findViewById(R.id.info)).getText().toString());
		ImageView thumb = (ImageView) row.findViewById(R.id.list_image);
		// The thumbnail arrives asynchronously, so this polls up to about 5 seconds, idling the
		// main looper each time so the image can be set.
		for (int wait = 0; wait < 100 && thumb.getDrawable() == null; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(thumb.getDrawable());
	}

	@Test
	public void tapOpensTheAmazonStorePageOfTheApp() throws Exception {
		ListView list = moreAppsFedBy(new File("stubs/feed/apps.txt"));
		// Position 1 is the second app, whose package ends the store link asserted below.
		list.performItemClick(null, 1, 1);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.samplestudio.prayertimes", store.getDataString());
	}

	@Test
	public void feedWithoutAppsGivesEmptyListAndAbsentTagGivesEmptyValue() throws Exception {
		File other = folder.newFile("apps.txt");
		// The one line has all 7 fields but publisher id 1, which the screen does not ask for, so
		// MoreAppsServer.feed skips it and sends an empty apps element.
		Files.write(other.toPath(), Collections.singletonList("1|4|Umrah Steps|Steps|Free|umrah.png|com.other.umrah"));
		assertEquals(0, moreAppsFedBy(other).getAdapter().getCount());

		XMLParser parser = new XMLParser();
		Document doc = parser.getDomElement("<apps><app><title>T</title></app></apps>");
		org.w3c.dom.Element app = (org.w3c.dom.Element) doc.getElementsByTagName("app").item(0);
		assertEquals("T", parser.getValue(app, "title"));
		// A tag missing from the app element yields an empty string, not null.
		assertEquals("", parser.getValue(app, "link_url"));
	}

	@Test
	public void detailShowsTheTitleAndLoadsTheUrl() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppsDetail.class)
				.putExtra("WebUrl", "http://www.samplestudio.example/app.html").putExtra("applicationTitle", "Quran Reader");
		MoreAppsDetail detail = Robolectric.buildActivity(MoreAppsDetail.class, intent).setup().get();
		assertEquals("Quran Reader", ((TextView) detail.findViewById(R.id.textView1)).getText().toString());
		assertEquals("http://www.samplestudio.example/app.html", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
