/*
 * Fetches a URL's whole reply as one string with a single GET, opening and disconnecting one
 * HttpURLConnection per call.
 */
package com.valvotor.translator;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Plain HTTP GET for the dictionary server's status page.
 */
public class CustomHttpClient {

	/**
	 * Returns the reply body of a GET on url, read as UTF-8.
	 */
	public static String getText(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			// The \\A delimiter matches only at the start of input, so next() returns the entire
			// stream as one token; an empty body has no token and gives "".
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} finally {
			connection.disconnect();
		}
	}
}
