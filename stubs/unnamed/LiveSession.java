/*
 * Holds a channel mask and one client.
 */
package unnamed;

/**
 * Stand-in for the session with a recorder (a device that can't be had here): it holds the
 * channel mask that a recorder would report and the client that channel requests go through.
 */
public class LiveSession {
	public boolean channelMaskValid = false;
	public int channelMask = 0;
	private ServerClient serverClient = new ServerClient();

	public ServerClient getServerClient() {
		return serverClient;
	}
}
