/*
 * Plain JUnit tests of MulticastDeviceSearcher against Recorder, which sends device datagrams to
 * the search or reply group. Each test registers a listener that stores every reported device by
 * serverName and appends that name to order. The tests check names, addresses, the skip and
 * duplicate rules, repeated open and stop, and that stop ends the receive threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.Recorder;

/** Runs in the test JVM's own network namespace, where multicast stays on loopback. */
public class DeviceSearchTest {
	/**
	 * The listener runs on the searcher's receive threads while the test thread reads, so both
	 * collections are thread-safe types.
	 */
	final Map<String, ServerDevice> found = new ConcurrentHashMap<String, ServerDevice>();
	final StringBuffer order = new StringBuffer();
	MulticastDeviceSearcher searcher = new MulticastDeviceSearcher();

	@Before
	public void listen() {
		searcher.setListener(new MulticastDeviceSearcher.DeviceListener() {
			@Override
			public void onDeviceFound(ServerDevice device) {
				found.put(device.serverName, device);
				order.append(device.serverName).append(';');
			}
		});
	}

	@After
	public void stop() {
		searcher.stop();
	}

	/** Sends packet to group until a device of that name is found, as a lost datagram may be. */
	ServerDevice await(String group, byte[] packet, String name) throws Exception {
		// Up to 50 tries of 100 ms, about 5 s; if the name never appears the result is null and
		// the caller's assertion fails.
		for (int i = 0; i < 50 && !found.containsKey(name); i++) {
			Recorder.send(group, packet);
			Thread.sleep(100);
		}
		return found.get(name);
	}

	/** open() sends a search request at once; the device's answer becomes a named ServerDevice. */
	@Test
	public void searchFindsStandInRecorder() throws Exception {
		// This socket, joined to the search group on the recorder port, acts as the device, and
		// answerSearches uses it to send answer.
		final MulticastSocket socket = new MulticastSocket(Recorder.PORT);
		socket.joinGroup(InetAddress.getByName(Recorder.SEARCH_GROUP));
		byte[] answer = Recorder.searchReply(0, 1, 0, "192.168.7.64", 6036, "NVR-ID-1", "");
		new Thread(() -> Recorder.answerSearches(socket, answer)).start();
		searcher.open();
		for (int i = 0; i < 50 && found.isEmpty(); i++) {
			Thread.sleep(100);
		}
		socket.close();
		ServerDevice device = found.get("NVR_192.168.7");
		assertNotNull(device);
		assertEquals("NVR-ID-1", device.deviceId);
		assertEquals("192.168.7.64:6036", device.serverAddress);
	}

	/** A protocol-40000000 reply on 234.151.151.1 is named by type and the serial's first five characters, also after a stop and a new open(). */
	@Test
	public void replyGroupNamesBySerial() throws Exception {
		// Opening, stopping and opening again checks that the searcher can restart.
		searcher.open();
		Thread.sleep(200);
		searcher.stop();
		searcher.open();
		// Only ABCDE is kept from the serial ABCDEFGH, and QRSTUVW below gives QRSTU.
		ServerDevice device = await(Recorder.REPLY_GROUP, Recorder.protocolReply(3, "10.1.2.3", 9000, "ID-9", "ABCDEFGH"), "NVR_ABCDE");
		assertEquals("10.1.2.3:9000", device.address);
		assertNotNull(await(Recorder.REPLY_GROUP, Recorder.protocolReply(2, "10.1.2.4", 9000, "ID-8", "XYZ12345"), "IPC_XYZ12"));
		assertNotNull(await(Recorder.REPLY_GROUP, Recorder.protocolReply(1, "10.1.2.5", 9000, "ID-7", "QRSTUVW"), "DVR_QRSTU"));
	}

	/** stop() right after open(), before the receive threads run, still ends them. */
	@Test
	public void stopRightAfterOpenEndsThreads() throws Exception {
		for (int i = 0; i < 5; i++) {
			searcher.open();
			searcher.stop();
		}
		// Gives the receive threads time to notice the stop before the live threads are listed.
		Thread.sleep(500);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// The check depends on these exact thread names.
			assertFalse(thread.getName(), thread.getName().matches("SocketThread|ReplyThread"));
		}
	}

	/** The naming rules, the skips (other type, zero address) and the duplicate rule. */
	@Test
	public void namingSkipsAndDuplicates() throws Exception {
		searcher.open();
		String g = Recorder.SEARCH_GROUP;
		assertNotNull(await(g, Recorder.searchReply(0, 2, 0, "192.168.3.9", 1, "a", ""), "hybird_192.168.3"));
		assertNotNull(await(g, Recorder.searchReply(0, 0, 0, "192.168.4.9", 1, "b", ""), "DVR_192.168.4"));
		assertNotNull(await(g, Recorder.searchReply(2, 0, 0, "10.0.5.9", 1, "c", ""), "IPC_10.0.5"));
		assertNotNull(await(g, Recorder.searchReply(2, 0, 0, "10.0.6.9", 1, "d", "Cam"), "Cam10.0.6"));
		assertNotNull(await(g, Recorder.searchReply(3, 0, 100, "10.0.7.9", 1, "e", ""), "New NVR_10.0.7"));
		assertNotNull(await(g, Recorder.searchReply(3, 0, 9000, "10.0.8.9", 1, "f", ""), "New DVR_10.0.8"));
		assertNotNull(await(g, Recorder.searchReply(3, 0, 100, "10.0.9.9", 1, "h", "Hall"), "Hall_10.0.9"));

		// Nothing waits for these: the other type and the zero address are skipped, and exactly
		// one of the two further DVR_192.168.4 replies is reported.
		Recorder.send(g, Recorder.searchReply(5, 0, 0, "10.0.10.9", 1, "i", "Other"));
		Recorder.send(g, Recorder.searchReply(2, 0, 0, "0.0.0.0", 1, "j", "Zero"));
		Recorder.send(g, Recorder.searchReply(0, 0, 0, "192.168.4.9", 1, "b", ""));
		Recorder.send(g, Recorder.searchReply(0, 0, 0, "192.168.4.10", 1, "b", ""));
		// Last is awaited, so the datagrams sent earlier have been handled before the names are
		// counted.
		assertNotNull(await(g, Recorder.searchReply(2, 0, 0, "10.0.11.9", 1, "k", "Last"), "Last10.0.11"));
		String[] names = order.toString().split(";");
		// Seven awaited names, one repeat of DVR_192.168.4 and Last make nine.
		assertEquals(9, names.length);
		assertTrue(order.indexOf("DVR_192.168.4;") != order.lastIndexOf("DVR_192.168.4;"));
		assertEquals("Last10.0.11", names[8]);
	}
}
