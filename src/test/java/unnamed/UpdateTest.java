/*
 * Exercises UpdateChecker and DownloadManager against an UpdateServer on the loopback address,
 * which serves files from a temporary folder. Before each test the server is started, its port is
 * read, and it is restarted on that port with a version table whose download URLs name it.
 * UpdateChecker.serverHost is then pointed at it. Results from the callback and the listener go
 * into one blocking queue, and each assertion polls it with a timeout, so a missing answer shows
 * up as null rather than a hang.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.UpdateServer;

/** The update check and the download, against the replacement update server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	HttpServer server;
	String host;
	final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
	final UpdateChecker.UpdateCallback callback = new UpdateChecker.UpdateCallback() {
		@Override
		public void onResult(String action, int error, String result) {
			results.add(action + " " + error + " " + result);
		}
	};

	@Before
	public void startServer() throws Exception {
		// Port 0 takes a free port. The table's URLs need that port, so this first server serves
		// only to learn it and is stopped before the real one starts on the same port.
		server = UpdateServer.start(0, folder.getRoot());
		host = "127.0.0.1:" + server.getAddress().getPort();
		server.stop(0);
		// There are two rows for one app. The server keeps 2.0.10, because it compares versions
		// number by number and 10 is above 9.
		server = UpdateServer.start(server.getAddress().getPort(), folder.getRoot(),
				"AND_M_PH_Live,2.0.9,http://" + host + "/live.apk?AppID=AND_M_PH_Live",
				"AND_M_PH_Live,2.0.10,http://" + host + "/live-2.0.10.apk?AppID=AND_M_PH_Live");
		UpdateChecker.serverHost = host;
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Error 1 from an unreachable server, no URL for an unknown app after its wait, error 1 for
	 * "null"; then a newer version with its download URL, and the update and universal URLs; a
	 * chunked answer; nothing once disabled. One method, as the checker is one per process and
	 * keeps the URL it got.
	 */
	@Test
	public void versionCheck() throws Exception {
		UpdateChecker checker = UpdateChecker.getInstance();
		// Port 1 on the loopback normally has no listener, so the request fails and the callback
		// gets error 1 with a null result.
		UpdateChecker.serverHost = "127.0.0.1:1";
		checker.configure("T1", "AND_M_PH_Live", "2.0.2");
		checker.request("GetVersion", null, callback);
		assertEquals("GetVersion 1 null", results.poll(20, TimeUnit.SECONDS));

		UpdateChecker.serverHost = host;
		checker.configure("T1", "AND_M_PH_Other", "1.0");
		long start = System.currentTimeMillis();
		// The AppID is not in the table, so the server answers "null". waitForDownloadUrl(2) gives
		// null only after waiting the full 2 seconds.
		assertNull(checker.waitForDownloadUrl(2));
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertNull(checker.getUniversalDownloadUrl());

		// This is the same version as the newest, so the server answers "null", which the checker
		// reports as error 1 with an empty result.
		checker.configure("T1", "AND_M_PH_Live", "2.0.10");
		checker.request("GetVersion", null, callback);
		assertEquals("GetVersion 1 ", results.poll(10, TimeUnit.SECONDS));

		checker.configure("T1", "AND_M_PH_Live", "2.0.2");
		checker.request("GetVersion", null, callback);
		assertEquals("GetVersion 0 2.0.10", results.poll(10, TimeUnit.SECONDS));
		String url = "http://" + host + "/live-2.0.10.apk?AppID=AND_M_PH_Live";
		assertEquals(url, checker.waitForDownloadUrl(1));
		// The update URL is the download URL with the token, the action and the old version
		// appended.
		assertEquals(url + "&TokenID=T1&Action=update&OldVerNum=2.0.2", checker.getUpdateUrl(1));
		// The universal URL keeps the download path but replaces the query.
		assertEquals("http://" + host + "/live-2.0.10.apk?UniversalDown=1&AppId=Live", checker.getUniversalDownloadUrl());

		// an answer sent in chunks, of no given length
		server.removeContext("/GetVersion.aspx");
		// A length of 0 in sendResponseHeaders makes HttpServer send the body chunked, with no
		// Content-Length.
		server.createContext("/GetVersion.aspx", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(("2.1.0|" + url).getBytes());
			exchange.close();
		});
		checker.request("GetVersion", null, callback);
		assertEquals("GetVersion 0 2.1.0", results.poll(10, TimeUnit.SECONDS));
		checker.disable();
		checker.request("GetVersion", null, callback);
		assertNull(results.poll(1, TimeUnit.SECONDS));
	}

	/**
	 * The file is downloaded with its length and progress reported, and a record kept; once
	 * finished, a second start fetches it again; cancel drops the record; an unreachable URL is an
	 * error.
	 */
	@Test
	public void downloadAndCancel() throws Exception {
		// 250 KiB whose bytes follow (i * 31) mod 256, so a missing or misplaced chunk changes the
		// comparison.
		byte[] apk = new byte[250 * 1024];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) (i * 31);
		}
		Files.write(new File(folder.getRoot(), "live.apk").toPath(), apk);
		Context context = RuntimeEnvironment.getApplication();
		File local = new File(folder.getRoot(), "local.apk");
		String url = "http://" + host + "/live.apk";
		DownloadManager manager = DownloadManager.getInstance();
		manager.setListener(new DownloadManager.DownloadListener() {
			@Override
			public void onProgress(int downloaded) {
				results.add("progress " + downloaded);
			}

			@Override
			public void onLengthKnown(int totalLength) {
				results.add("length " + totalLength);
			}

			@Override
			public void onError() {
				results.add("error");
			}
		});
		manager.init(url, local.getPath(), context);
		manager.start2();
		// The expected order is the total length, then progress 0, then rising progress up to the
		// full length.
		assertEquals("length " + apk.length, results.poll(10, TimeUnit.SECONDS));
		assertEquals("progress 0", results.poll(10, TimeUnit.SECONDS));
		// Run 0 checks the first download. Run 1 checks that calling start2 after completion
		// reports the length again and fetches the whole file anew.
		for (int run = 0; run < 2; run++) {
			String last = "";
			while (!last.equals("progress " + apk.length)) {
				last = results.poll(10, TimeUnit.SECONDS);
			}
			// Waits briefly after the last progress report before reading the file back.
			Thread.sleep(200);
			assertArrayEquals(apk, Files.readAllBytes(local.toPath()));
			if (run == 0) {
				manager.start2();
				assertEquals("length " + apk.length, results.poll(10, TimeUnit.SECONDS));
			}
		}
		DownloadDao dao = new DownloadDao(context);
		// The record kept in DownloadDao holds the full size.
		assertEquals(apk.length, dao.queryByUrl(url).get(0).getCompleteSize());

		manager.cancel();
		assertTrue(dao.queryByUrl(url).isEmpty());
		String unreachable = "http://127.0.0.1:1/live.apk";
		manager.init(unreachable, local.getPath(), context);
		manager.start2();
		assertEquals("error", results.poll(20, TimeUnit.SECONDS));
		// A failed download still leaves one record, which only deleteRecord removes.
		assertEquals(1, dao.queryByUrl(unreachable).size());
		manager.deleteRecord(unreachable);
		assertTrue(dao.queryByUrl(unreachable).isEmpty());
	}
}
