/*
 * Sends a url-encoded POST and turns the reply body into a JSONObject: the form is built in full
 * before the connection opens, then written, then the reply is read, all on one connection.
 */
package com.valvotor.translator;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the dictionary server and parses its JSON reply.
 */
public class JSONParser {

	/**
	 * POSTs params as an url-encoded form to url and returns the reply as a JSONObject.
	 */
	public static JSONObject getJSONFromUrl(String url, List<NameValuePair> params)
			throws IOException, JSONException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair param : params) {
			// Puts & only between pairs, and URLEncoder turns a space into +, so [lan=english,
			// word=a b] gives lan=english&word=a+b.
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Output must be enabled before getOutputStream, and writing a body makes
			// HttpURLConnection send POST instead of GET.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
			// An empty reply becomes "", which JSONObject rejects with a JSONException rather than
			// giving an empty object.
			return new JSONObject(scanner.hasNext() ? scanner.next() : "");
		} finally {
			connection.disconnect();
		}
	}
}
