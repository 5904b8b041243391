/*
 * Runs a local HTTP server that answers version queries from a table, keeping for each app id the
 * row with the highest dotted version. It also serves files from a folder and honours only the
 * start offset of a Range header, answering with status 206.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the update server (the maker's can't be had here): an HTTP server on 127.0.0.1
 * that answers GetVersion.aspx from the table on its command line and serves the files of a
 * folder, from the offset of a Range header if one is sent.
 *
 *   UpdateServer PORT FOLDER APPID,VERSION,DOWNLOAD_URL ...
 *
 * Action=GetVersion answers "version|download URL" of the AppID's newest version when it is newer
 * than AppVerNum, else "null"; Action=GetQrDownUrl answers that download URL, or "null".
 */
public class UpdateServer {
	public static void main(String[] args) throws IOException {
		String[] table = new String[args.length - 2];
		System.arraycopy(args, 2, table, 0, table.length);
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), table);
		System.out.println("update server on 127.0.0.1:" + server.getAddress().getPort());
	}

	public static HttpServer start(int port, final File folder, String... table) throws IOException {
		final Map<String, String[]> newest = new HashMap<String, String[]>();
		for (String row : table) {
			String[] entry = row.split(",", 3);
			String[] known = newest.get(entry[0]);
			if (known == null || compareVersions(entry[1], known[1]) > 0) {
				newest.put(entry[0], entry);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/GetVersion.aspx", exchange -> {
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			String[] entry = newest.get(query.get("AppID"));
			String answer = "null";
			if (entry != null && "GetVersion".equals(query.get("Action"))
					&& compareVersions(entry[1], String.valueOf(query.get("AppVerNum"))) > 0) {
				answer = entry[1] + "|" + entry[2];
			} else if (entry != null && "GetQrDownUrl".equals(query.get("Action"))) {
				answer = entry[2];
			}
			send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (!file.isFile()) {
				send(exchange, 404, new byte[0]);
				return;
			}
			String range = exchange.getRequestHeaders().getFirst("Range");
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
			try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
				byte[] body = new byte[(int) Math.max(0, in.length() - from)];
				in.seek(from);
				in.readFully(body);
				send(exchange, range == null ? 200 : 206, body);
			}
		});
		server.start();
		return server;
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return values;
	}

	/** Compares dotted versions number by number: 1.10 is newer than 1.9. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int number(String part) {
		return part.matches("\\d+") ? Integer.parseInt(part) : 0;
	}
}
