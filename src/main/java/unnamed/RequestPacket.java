/*
 * Builds a 16-byte request: the 12-byte header followed by a 4-byte command, all little-endian.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A search request: a PacketHeader whose length covers the command that follows it.
 */
public class RequestPacket {
	public int magic;
	public int flag;
	public int command;

	public static int size() {
		return PacketHeader.size() + 4;
	}

	public byte[] toBytes() {
		PacketHeader header = new PacketHeader();
		header.magic = magic;
		header.flag = flag;
		// The length counts only what follows the header: 16 - 12 = 4.
		header.length = size() - PacketHeader.size();
		ByteBuffer buffer = ByteBuffer.allocate(size()).order(ByteOrder.LITTLE_ENDIAN);
		header.write(buffer);
		buffer.putInt(command);
		return buffer.array();
	}
}
