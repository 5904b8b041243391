/*
 * Decodes a 136-byte search answer: 16 bytes of request header and command, 24 bytes of six ints,
 * 32 bytes of id and 64 bytes of name. It leaves the first 16 bytes unread and reads the rest
 * little-endian.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A device's answer to a search request, little-endian: a RequestPacket's header and command,
 * then ipAddress (first octet in the lowest byte), port, netAddress (first octet in the highest
 * byte), deviceType, subType, modelCode, 32 bytes of device id and 64 bytes of name.
 */
public class SearchPacket {
	public static final int ID_LENGTH = 32;
	public static final int NAME_LENGTH = 64;

	public int ipAddress;
	public int port;
	public int netAddress;
	public int deviceType;
	public int subType;
	public int modelCode;
	public byte[] idBytes = new byte[ID_LENGTH];
	public byte[] nameBytes = new byte[NAME_LENGTH];

	public static int size() {
		return RequestPacket.size() + 6 * 4 + ID_LENGTH + NAME_LENGTH;
	}

	public static SearchPacket parse(byte[] data, int offset) {
		SearchPacket packet = new SearchPacket();
		// Wraps the 120 bytes after the request part, so data must hold offset + 136 bytes or wrap
		// throws IndexOutOfBoundsException.
		ByteBuffer buffer = ByteBuffer.wrap(data, offset + RequestPacket.size(), size() - RequestPacket.size())
				.order(ByteOrder.LITTLE_ENDIAN);
		packet.ipAddress = buffer.getInt();
		packet.port = buffer.getInt();
		packet.netAddress = buffer.getInt();
		packet.deviceType = buffer.getInt();
		packet.subType = buffer.getInt();
		packet.modelCode = buffer.getInt();
		buffer.get(packet.idBytes);
		buffer.get(packet.nameBytes);
		return packet;
	}
}
