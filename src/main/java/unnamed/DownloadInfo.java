/*
 * An immutable value that holds one download thread's id, the number of bytes it has written, and
 * its URL, as stored by DownloadDao.
 */
package unnamed;

public class DownloadInfo {

	private int threadId;
	private int completeSize;
	private String url;

	public DownloadInfo(int threadId, int completeSize, String url) {
		this.threadId = threadId;
		this.completeSize = completeSize;
		this.url = url;
	}
	
	/**
	 * Leaves threadId and completeSize at 0 and url null.
	 */
	public DownloadInfo() {
		super();
	}
	public String getUrl() {
		return url;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	@Override
	public String toString() {
		// The URL is left out of the text.
		return "DownloadInfo [threadId=" + threadId + ", compeleteSize=" + completeSize + "]";
	}

}
