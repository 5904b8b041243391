/*
 * Holds one device's identity, address and login as strings that start empty rather than null.
 * setInfo fills the identity, address and login, and also copies address into serverAddress.
 * setTypeInfo fills type, subType and the display name serverName.
 */
package unnamed;

/**
 * A recorder or camera: found by the LAN search or named by the user.
 */
public class ServerDevice {
	public String deviceId = "";
	public String address = "";
	public String userName = "";
	public String password = "";
	public String serverName = "";
	/**
	 * The same "ip:port" as address, under the name the configure pages read.
	 */
	public String serverAddress = "";
	public int type;
	public int subType;

	public void setInfo(String deviceId, String address, String userName, String password) {
		this.deviceId = deviceId;
		this.address = address;
		this.serverAddress = address;
		this.userName = userName;
		this.password = password;
	}

	public void setTypeInfo(int type, int subType, String name) {
		this.type = type;
		this.subType = subType;
		this.serverName = name;
	}
}
