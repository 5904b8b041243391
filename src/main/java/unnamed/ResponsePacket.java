/*
 * Decodes the 80-byte reply body, four ints in 16 bytes and then the two 32-byte fields, starting
 * exactly at offset; it doesn't skip a header itself.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * What follows a PacketHeader on the reply group, little-endian: protocolId, ipAddress (first
 * octet in the lowest byte), port, deviceType, 32 bytes of device id and 32 of serial number.
 */
public class ResponsePacket {
	public static final int ID_LENGTH = 32;
	public static final int SERIAL_LENGTH = 32;

	public long protocolId;
	public int ipAddress;
	public int port;
	public int deviceType;
	public byte[] idBytes = new byte[ID_LENGTH];
	public byte[] serialBytes = new byte[SERIAL_LENGTH];

	public static int size() {
		return 4 * 4 + ID_LENGTH + SERIAL_LENGTH;
	}

	public static ResponsePacket parse(byte[] data, int offset) {
		ByteBuffer buffer = ByteBuffer.wrap(data, offset, size()).order(ByteOrder.LITTLE_ENDIAN);
		ResponsePacket packet = new ResponsePacket();
		// Masked into a long so that a value with the top bit set stays positive: the bytes 00 00
		// 00 80 give the int -2147483648 but protocolId 2147483648.
		packet.protocolId = buffer.getInt() & 0xFFFFFFFFL;
		packet.ipAddress = buffer.getInt();
		packet.port = buffer.getInt();
		packet.deviceType = buffer.getInt();
		buffer.get(packet.idBytes);
		buffer.get(packet.serialBytes);
		return packet;
	}
}
