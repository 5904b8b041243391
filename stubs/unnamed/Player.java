/*
 * Keeps each setting in public fields; startPlay and stopPlay only flip a flag, and resetView only
 * counts.
 */
package unnamed;

/**
 * Stand-in for the video player (a renderer, not rebuilt here): it keeps what it was told, so that
 * a run can see which channel plays, from which server, and in which state.
 */
public class Player {
	public int playerIndex = -1;
	public int prePlayIndex = -1;
	public ServerClient serverClient;
	public String serverName;
	public String serverAddress;
	public boolean serverInfoApplied;
	public boolean active;
	public boolean playing;
	public boolean unavailable;
	public int viewResets;

	public int getPlayerIndex() {
		return playerIndex;
	}

	public void setPlayerIndex(int index) {
		playerIndex = index;
	}

	public void setServerClient(ServerClient client) {
		serverClient = client;
	}

	public void setServerName(String name) {
		serverName = name;
	}

	public void setServerAddress(String address) {
		serverAddress = address;
	}

	public void applyServerInfo() {
		serverInfoApplied = true;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void startPlay() {
		playing = true;
	}

	public void stopPlay() {
		playing = false;
	}

	public void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
	}

	public void setPrePlayIndex(int index) {
		prePlayIndex = index;
	}

	public void resetView() {
		viewResets++;
	}
}
