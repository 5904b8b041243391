/*
 * Builds little-endian UDP datagrams and multicasts them. In search mode it joins the search group
 * and answers each matching search request with one fixed answer built from the command line,
 * until the socket closes. In reply mode it sends one datagram to the reply group and exits.
 */
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a recorder on the LAN (a device can't be had here). It answers the app's search
 * requests on 234.55.55.55:23456 with a SearchPacket for the device given on its command line,
 * or sends one protocol-40000000 reply to 234.151.151.1:23456. Run it only inside a network
 * namespace whose multicast goes to its loopback (see README).
 *
 *   Recorder search TYPE SUBTYPE MODELCODE IP PORT ID [NAME]
 *   Recorder reply TYPE IP PORT ID SERIAL
 */
public class Recorder {
	public static final int PORT = 23456;
	public static final String SEARCH_GROUP = "234.55.55.55";
	public static final String REPLY_GROUP = "234.151.151.1";
	static final int MAGIC = 'M' | 'H' << 8 | 'E' << 16 | 'D' << 24;
	static final int SEARCH_COMMAND = 65544;

	public static void main(String[] args) throws IOException {
		if (args[0].equals("reply")) {
			send(REPLY_GROUP, protocolReply(Integer.parseInt(args[1]), args[2], Integer.parseInt(args[3]), args[4], args[5]));
			return;
		}
		byte[] answer = searchReply(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]), args[4],
				Integer.parseInt(args[5]), args[6], args.length > 7 ? args[7] : "");
		MulticastSocket socket = new MulticastSocket(PORT);
		socket.joinGroup(InetAddress.getByName(SEARCH_GROUP));
		answerSearches(socket, answer);
	}

	/**
	 * Sends answer to the search group for each search request that the socket receives, until the
	 * socket is closed.
	 */
	public static void answerSearches(MulticastSocket socket, byte[] answer) {
		byte[] buffer = new byte[1024];
		try {
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				ByteBuffer request = ByteBuffer.wrap(buffer, 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
				if (packet.getLength() >= 16 && request.getInt() == MAGIC && request.getInt() == 1 && request.getInt() == 4
						&& request.getInt() == SEARCH_COMMAND) {
					socket.send(new DatagramPacket(answer, answer.length, InetAddress.getByName(SEARCH_GROUP), PORT));
				}
			}
		} catch (IOException closed) {
			// the socket was closed: done
		}
	}

	/**
	 * A search answer: header (flag 2), command, ip, port, net address, type, subType, modelCode,
	 * 32 bytes of id, 64 of name; little-endian.
	 */
	public static byte[] searchReply(int type, int subType, int modelCode, String ip, int port, String id, String name)
			throws IOException {
		byte[] address = InetAddress.getByName(ip).getAddress();
		ByteBuffer out = ByteBuffer.allocate(16 + 24 + 32 + 64).order(ByteOrder.LITTLE_ENDIAN);
		out.putInt(MAGIC).putInt(2).putInt(out.capacity() - 12).putInt(SEARCH_COMMAND);
		out.put(address).putInt(port).putInt(ByteBuffer.wrap(address).getInt());
		out.putInt(type).putInt(subType).putInt(modelCode);
		putText(out, id, 32);
		putText(out, name, 64);
		return out.array();
	}

	/**
	 * A reply for the reply group: header (flag 1), protocol 40000000, ip, port, type, 32 bytes of
	 * id, 32 of serial; little-endian.
	 */
	public static byte[] protocolReply(int type, String ip, int port, String id, String serial) throws IOException {
		ByteBuffer out = ByteBuffer.allocate(12 + 16 + 32 + 32).order(ByteOrder.LITTLE_ENDIAN);
		out.putInt(MAGIC).putInt(1).putInt(out.capacity() - 12);
		out.putInt(40000000).put(InetAddress.getByName(ip).getAddress()).putInt(port).putInt(type);
		putText(out, id, 32);
		putText(out, serial, 32);
		return out.array();
	}

	public static void send(String group, byte[] data) throws IOException {
		try (MulticastSocket socket = new MulticastSocket()) {
			socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(group), PORT));
		}
	}

	private static void putText(ByteBuffer out, String text, int length) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		out.put(bytes, 0, Math.min(bytes.length, length));
		out.position(out.position() + length - Math.min(bytes.length, length));
	}
}
