/*
 * A singleton that queues update queries to an update server and runs them one at a time on a
 * worker thread. It caches the download URL returned by the "GetVersion" and "GetQrDownUrl"
 * actions. configure must supply the token, the app id and the current version first, because
 * every request URL is built from them. request adds to a synchronized list and starts a worker
 * only when none is running. processQueue drains the list and stops only after finding it empty
 * under the same lock. Callers that need the download URL either poll with waitForDownloadUrl or
 * derive other URLs from the cached value.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateChecker {
	private static UpdateChecker instance = new UpdateChecker();
	// the update server's host[:port]; -Dupdate.server or a caller points it elsewhere
	public static String serverHost = System.getProperty("update.server", "app.updates.example");
	/**
	 * Volatile because disable() may run on another thread while the worker reads this flag.
	 */
	volatile boolean enabled = true;
	boolean configured = false;
	private String tokenId;
	private String appId;
	private String oldVersion;

	private List<UpdateRequest> requests = Collections.synchronizedList(new ArrayList<UpdateRequest>());
	/**
	 * Read and changed under the instance lock in request and in processQueue's empty-queue check.
	 */
	private boolean workerRunning = false;
	private Thread workerThread = null;
	private UpdateCallback callback = null;
	/**
	 * Volatile so a value set by the worker thread is seen by threads polling in
	 * waitForDownloadUrl.
	 */
	private volatile String downloadUrl = null;
	private Runnable workerTask = new Runnable() {
		@Override
		public void run() {
			processQueue();
		}
	};


	/**
	 * Queues a "GetQrDownUrl" request and polls once a second: with maxWait 3 it returns null
	 * after about three seconds if nothing arrives, and even maxWait 0 waits one second.
	 */
	public String waitForDownloadUrl(int maxWait) {
		if (downloadUrl != null) {
			return downloadUrl;
		}
		int wait = 0;
		request("GetQrDownUrl", null, null);
		while (true) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// The interrupt flag is set again, so later sleeps throw at once and the remaining
				// polls run without delay.
				Thread.currentThread().interrupt();
			}
			wait++;
			if (downloadUrl != null) {
				return downloadUrl;
			}
			if (wait >= maxWait) {
				break;
			}
		}
		return null;
	}

	public String getUpdateUrl(int maxWait) {
		if (downloadUrl == null) {
			waitForDownloadUrl(maxWait);
		}
		if (downloadUrl != null) {
			// Adds the token, "Action=update" and the stored version to the cached URL.
			return CommonUtil.format("%s&TokenID=%s&Action=update&OldVerNum=%s", downloadUrl, tokenId, oldVersion);
		}
		return null;
	}

	public String getUniversalDownloadUrl() {
		if (downloadUrl == null) {
			return null;
		}
		// Keeps everything before the first '?' as the base path.
		int questionIndex = downloadUrl.indexOf('?');
		String path = downloadUrl.substring(0, questionIndex);
		String search = downloadUrl;
		// The id is taken from the first '=' after "AppID", or from the first '=' in the whole URL
		// when "AppID" is absent.
		int startIndex = downloadUrl.indexOf("AppID");
		if (startIndex != -1) {
			search = downloadUrl.substring(startIndex, downloadUrl.length());
		}

		int equalIndex = search.indexOf("=");
		String newAppId = "";
		if (equalIndex != -1) {
			newAppId = search.substring(equalIndex + 1, search.length());
		}
		// For example, "path?x=1&AppID=AND_M_PH_Foo" gives the id "Foo" and the result
		// "path?UniversalDown=1&AppId=Foo".
		newAppId = newAppId.replace("AND_M_PH_", "");
		newAppId = newAppId.replace("AND_M_PD_", "");

		return CommonUtil.format("%s?UniversalDown=1&AppId=%s", path, newAppId);
	}

	public boolean isConfigured() {
		return configured;
	}

	public static UpdateChecker getInstance() {
		return instance;
	}

	private UpdateChecker() {
	}

	public void configure(String token, String applicationId, String version) {
		tokenId = token;
		appId = applicationId;
		oldVersion = version;
		configured = true;
	}

	/**
	 * Synchronized so that adding a request and deciding whether a worker is running cannot
	 * interleave with the worker's shutdown check.
	 */
	public synchronized void request(String action, String actionInfo, UpdateCallback callback) {
		UpdateRequest req = new UpdateRequest();
		req.action = action;
		req.actionInfo = actionInfo;
		req.callback = callback;
		requests.add(req);
		if (!workerRunning) {
			if (workerThread != null) {
				try {
					// A previous worker has already left its loop when workerRunning is false, so
					// this join returns soon; then a fresh thread takes over.
					workerThread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				workerThread = null;
			}
			workerThread = new Thread(workerTask);
			workerRunning = true;
			workerThread.start();
		}
	}

	private void processQueue() {
		while (workerRunning) {
			if (requests.size() > 0) {
				// The head is sent before it is removed, so requests run strictly in the order
				// they were added, and only one runs at a time.
				sendRequest(requests.get(0));
				requests.remove(0);
			}
			else {
				// under the lock of request(), so a request added meanwhile keeps the worker running
				synchronized (this) {
					workerRunning = requests.size() > 0;
				}
			}
		}
	}

	private void sendRequest(UpdateRequest req) {
		// While disabled, requests are dropped without calling their callback.
		if (!enabled) {
			return;
		}
		String url = CommonUtil.format("http://%s/%s?TokenID=%s&AppID=%s&AppVerNum=%s&Action=%s", serverHost, "GetVersion.aspx", tokenId, appId, oldVersion,
		                          req.action);
		if (req.actionInfo != null) {
			url += CommonUtil.format("&ActionInfo=%s", req.actionInfo);
		}

		HttpURLConnection connection = null;
		try {
			URL requestUrl = new URL(url);
			connection = (HttpURLConnection) requestUrl.openConnection();

			connection.setDoInput(true);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.connect();

			InputStream is = connection.getInputStream();
			String result = "";
			// read to the end: the length may be unknown (chunked) and a read may return only part
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] data = new byte[1024];
			int ret;
			while ((ret = is.read(data)) != -1) {
				body.write(data, 0, ret);
			}
			is.close();
			String src = body.toString();
			int err = 0;
			// A "GetVersion" body of "null" reports error 1; any other body is split at the first
			// '|', for example "a|b" gives the result "a" and the download URL "b".
			if (req.action.compareTo("GetVersion") == 0) {
				if (src.compareTo("null") == 0) {
					result = "";
					err = 1;
				}
				else {
					int loc = src.indexOf('|');
					// A body without '|' makes substring throw, and the catch block then reports
					// error 1 with a null result.
					result = src.substring(0, loc);
					downloadUrl = src.substring(loc + 1, src.length());
				}
			}
			else {
				result = src;
			}
			if (req.action.compareTo("GetQrDownUrl") == 0) {
				if (src.compareTo("null") != 0) {
					// For "GetQrDownUrl", the whole body becomes the cached download URL unless it
					// is "null".
					downloadUrl = src;
				}
			}

			if (req.callback != null) {
				req.callback.onResult(req.action, err, result);
			}
		}

		catch (Exception e) {
			if (req.callback != null) {
				// Network or parse failures reach the callback as error 1 with a null result.
				req.callback.onResult(req.action, 1, null);
			}
			e.printStackTrace();
		}
		finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

	}

	class UpdateRequest {
		public String action;
		public String actionInfo;
		public UpdateCallback callback;

		private UpdateRequest() {
		}
	}

	public interface UpdateCallback {
		void onResult(String action, int error, String result);
	}

	public void disable() {
		enabled = false;
	}
}
