/*
 * Three stateless helpers meant to be chained: getXmlFromUrl downloads a feed into a string,
 * getDomElement parses that string, and getValue reads one element's text from the result. The
 * first two print the exception and return null on any failure, so each result needs a null check;
 * a null string passed on to getDomElement also gives null, because the exception StringReader
 * throws on it is caught.
 */
package com.drarerio.HajjGuideGuide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Fetches an XML feed over HTTP and reads values out of it.
 */
public class XMLParser {

	/**
	 * Returns the body of an HTTP GET of url, or null when it cannot be fetched.
	 */
	public String getXmlFromUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				// The bytes are always decoded as UTF-8, whatever charset the server declares.
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Parses xml into a DOM document, or returns null when it is not well formed.
	 */
	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns the text of the first element named tag inside item, or "" when there is none.
	 */
	public String getValue(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		if (nodes.getLength() == 0) {
			return "";
		}
		// getElementsByTagName searches all descendants, not only direct children, in document
		// order, and getTextContent joins the text of the whole subtree.
		return nodes.item(0).getTextContent();
	}
}
