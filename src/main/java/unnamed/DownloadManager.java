/*
 * A singleton that downloads one URL to a local file on background threads, saving each thread's
 * written byte count through DownloadDao so the download can be tracked. init must be called
 * before start2 or cancel, because it sets the URL, the path and the DAO. The state field holds 1
 * when idle, 2 while running and 3 once a stop is requested. Worker threads read it after every
 * chunk, and they reset it to 1 when they finish or call stop on an error. Progress, total length
 * and errors go to an optional DownloadListener.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

public class DownloadManager {
	private static DownloadManager instance = new DownloadManager();
	private List<DownloadInfo> infos;
	private String url;
	private String localPath;
	private DownloadDao dao;
	private volatile int state = 1;
	private int totalLength = 0;
	private DownloadListener listener = null;
	/**
	 * Only the first thread ever run by this singleton reports its starting size, because nothing
	 * sets this back to true.
	 */
	private boolean initialReport = true;

	private DownloadManager() {
	}

	public void setListener(DownloadListener l) {
		listener = l;
	}

	public static DownloadManager getInstance() {
		return instance;
	}

	public void init(String url, String localPath, Context context) {
		this.url = url;
		this.localPath = localPath;
		dao = new DownloadDao(context);
	}

	public void start2() {
		// Saved rows for the URL decide the path: one thread per row, or a new row for thread 0
		// when none exist.
		infos = dao.queryByUrl(url);
		if (infos.size() > 0) {
			// A call made while state is 2 starts no threads, so repeated taps do not start
			// duplicate downloads.
			if (state == 2) {
				return;
			}
			state = 2;
			for (DownloadInfo info : infos) {
				// Each thread is given 0 as its starting size, not the size saved in its row.
				new DownloadThread(info.getThreadId(), 0, info.getUrl()).start();
			}
		} else {
			DownloadInfo info = new DownloadInfo(0, 0, url);
			dao.insert(info);
			if (state == 2) {
				return;
			}
			state = 2;
			new DownloadThread(info.getThreadId(), 0, info.getUrl()).start();
		}
	}

	public void cancel() {
		// Removes the saved progress first, then asks running threads to stop after their current
		// chunk.
		dao.deleteByUrl(url);
		stop();
	}

	/**
	 * 仅仅删除数据记录 */
	public void deleteRecord(String downloadUrl) {
		dao.deleteByUrl(downloadUrl);
	}

	public void stop() {
		state = 3;
	}

	public class DownloadThread extends Thread {
		private int threadId;
		private int completedSize;
		private String url;

		public DownloadThread(int threadId, int completedSize, String url) {
			this.threadId = threadId;
			this.completedSize = completedSize;
			this.url = url;
		}

		@Override
		public void run() {
			RandomAccessFile raf = null;
			HttpClient client = null;
			try {
				client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				HttpResponse response = client.execute(httpGet);
				HttpEntity entity = response.getEntity();
				// getContentLength returns a long, which is cast here to int; every thread writes
				// this shared field.
				totalLength = (int) entity.getContentLength();
				// 只需要长度：关闭第一个连接
				client.getConnectionManager().shutdown();

				client = new DefaultHttpClient();
				httpGet = new HttpGet(url);
				// The Range header asks for the bytes from completedSize onward, so the write
				// below starts at that same offset.
				httpGet.addHeader(new BasicHeader("Range", "bytes=" + completedSize + "-" + totalLength));
				response = client.execute(httpGet);
				entity = response.getEntity();
				InputStream is = entity.getContent();
				if (listener != null) {
					listener.onLengthKnown(totalLength);
					if (initialReport) {
						listener.onProgress(completedSize);
						initialReport = false;
					}

				}
				File file = new File(localPath);
				if (file.exists()) {
					file.delete();
				}
				// The file is deleted and created again before writing, and seek then places the
				// first write at completedSize.
				file.createNewFile();
				raf = new RandomAccessFile(file, "rw");
				raf.seek(completedSize);
				int len = -1;
				byte[] buffer = new byte[1024 * 100];

				while ((len = is.read(buffer)) != -1) {
					raf.write(buffer, 0, len);
					completedSize += len;
					// The byte count is written to the database after every chunk of up to 100 KB.
					dao.updateCompleteSize(threadId, completedSize, this.url);
					if (listener != null) {
						listener.onProgress(completedSize);
					}

					// The stop flag is checked only after a chunk is written, so a stop takes
					// effect at the next chunk boundary.
					if (state == 3) {
						break;
					}
				}
				is.close();
				state = 1; // 下载结束，可以再次开始
			} catch (Exception e) {
				// Any failure marks the manager as stopped (state 3) and reports onError; the
				// saved rows are left in place.
				DownloadManager.this.stop(); // 标示为停止
				if (listener != null) {
					listener.onError();
				}
				e.printStackTrace();
			} finally {
				if (client != null) {
					client.getConnectionManager().shutdown();
				}
				if (raf != null) {
					try {
						raf.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public interface DownloadListener {
		void onProgress(int downloaded);

		void onLengthKnown(int totalLength);

		void onError();
	}
}
