// Replacement for the publisher's server (www.samplestudio.example), which can't be had: it serves
// the More apps feed from apps.txt and the thumbnails in thumbs/ on a loopback port.
// Run from the project's root: java stubs/feed/MoreAppsServer.java PORT
// The app reaches it through the JVM proxy settings http.proxyHost=127.0.0.1, http.proxyPort=PORT.
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MoreAppsServer {

	static final String FEED = "/AppsData/Hadith/moreapps.php";
	static final String THUMBS = "/AppsData/Hadith/thumbs/";

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File("stubs/feed/apps.txt"));
		System.out.println("More apps feed on 127.0.0.1:" + args[0]);
	}

	/** Serves the apps listed in dataFile, and the thumbnails in the thumbs folder beside it. */
	public static HttpServer start(int port, final File dataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File thumb = new File(new File(dataFile.getParentFile(), "thumbs"), new File(path).getName());
				if (path.equals(FEED)) {
					String id = idOf(exchange.getRequestURI().getRawQuery());
					String host = exchange.getRequestHeaders().getFirst("Host");
					send(exchange, 200, "text/xml; charset=utf-8", feed(dataFile, id, "http://" + host + THUMBS).getBytes(StandardCharsets.UTF_8));
				} else if (path.equals(THUMBS + thumb.getName()) && thumb.isFile()) {
					send(exchange, 200, "image/png", Files.readAllBytes(thumb.toPath()));
				} else {
					send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		server.start();
		return server;
	}

	static String idOf(String query) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("id=")) {
					return pair.substring(3);
				}
			}
		}
		return null;
	}

	/** The <apps> document of publisher id's apps, in the order of the data file. */
	static String feed(File dataFile, String id, String thumbBase) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<apps>\n");
		for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (line.startsWith("#") || f.length != 7 || !f[0].equals(id)) {
				continue;
			}
			xml.append("<app>")
					.append(element("id", f[1]))
					.append(element("title", f[2]))
					.append(element("subtitle", f[3]))
					.append(element("info", f[4]))
					.append(element("thumb_url", thumbBase + f[5]))
					.append(element("link_url", f[6]))
					.append("</app>\n");
		}
		return xml.append("</apps>\n").toString();
	}

	static String element(String tag, String value) {
		String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + tag + ">" + text + "</" + tag + ">";
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
