/*
 * Stand-in for the dictionary web server, which cannot be had here. It answers
 * /MYSITE/connect.php with "1", and /MYSITE/GetResponce.php (POST form fields lan, "japanese" or
 * "english", and word) with the first entry of its word list whose lan column starts with word,
 * as a JSON object with keys jap, en, hi and pro, or {} when none does. The word list is read at
 * start, tab-separated like the app's bundled list. The app reaches it through the Java settings
 * http.proxyHost=127.0.0.1 and http.proxyPort=PORT, so every host name the app asks comes here.
 *
 * Run: java stubs/DictionaryServer.java PORT stubs/words.txt
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryServer {

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		List<String[]> words = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8))
			if (!line.isEmpty())
				words.add(line.split("\t"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/MYSITE/connect.php", exchange -> reply(exchange, "1"));
		server.createContext("/MYSITE/GetResponce.php", exchange -> reply(exchange, lookUp(words, form(exchange))));
		server.start();
		System.out.println("Dictionary server stand-in on 127.0.0.1:" + port + ", " + words.size() + " words");
	}

	static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2)
				fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		return fields;
	}

	static String lookUp(List<String[]> words, Map<String, String> form) {
		int column = List.of("japanese", "english").indexOf(form.get("lan"));
		String word = form.get("word");
		for (String[] entry : words)
			if (column >= 0 && word != null && entry[column].startsWith(word))
				return "{\"jap\":" + quote(entry[0]) + ",\"en\":" + quote(entry[1]) + ",\"hi\":" + quote(entry[2])
						+ ",\"pro\":" + quote(entry.length > 3 ? entry[3] : "") + "}";
		return "{}";
	}

	static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
