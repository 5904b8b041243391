/*
 * Logs each channel request as comma-joined text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client that talks to a recorder: it keeps each channel request it is given.
 */
public class ServerClient {
	public final List<String> requests = new ArrayList<String>();

	public void requestChannel(int channel, boolean firstPlay, boolean prepare, boolean subStream) {
		requests.add(channel + "," + firstPlay + "," + prepare + "," + subStream);
	}
}
