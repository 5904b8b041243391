/*
 * Reads and writes the 12-byte header as three little-endian ints in the order magic, flag,
 * length, and stores the values as read.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The header that starts every packet of the LAN search, little-endian: magic, flag, and the
 * length of what follows.
 */
public class PacketHeader {
	public int magic;
	public int flag;
	public int length;

	public static int size() {
		return 12;
	}

	public static PacketHeader parse(byte[] data, int offset) {
		// wrap puts the position at offset and the limit at offset + 12; if fewer than 12 bytes
		// follow offset, wrap throws IndexOutOfBoundsException.
		ByteBuffer buffer = ByteBuffer.wrap(data, offset, size()).order(ByteOrder.LITTLE_ENDIAN);
		PacketHeader header = new PacketHeader();
		header.magic = buffer.getInt();
		header.flag = buffer.getInt();
		header.length = buffer.getInt();
		return header;
	}

	/**
	 * Writes in the buffer's own byte order, so the caller must set LITTLE_ENDIAN first, as
	 * RequestPacket does.
	 */
	void write(ByteBuffer buffer) {
		buffer.putInt(magic).putInt(flag).putInt(length);
	}
}
