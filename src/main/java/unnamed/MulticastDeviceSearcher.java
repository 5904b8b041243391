/*
 * Discovers devices on the local network over UDP multicast. open() resolves the group addresses,
 * creates two sockets on one port (one joined to two search groups, one to a third group) and
 * calls startThreads, which schedules a request packet every ten seconds and starts two receiver
 * threads. Each receiver parses datagrams into a ServerDevice with a derived display name and
 * passes it to addDevice, which keeps a list of unique devices under the object's lock and
 * notifies the listener once per new device. stop() clears the running flag, closes both sockets
 * and discards the list.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class MulticastDeviceSearcher {

    /**
     * searchSocket joins both of these groups, and requests go to the first one.
     */
    private static String GROUP_ADDRESS1 = "234.55.55.55";
    private static String GROUP_ADDRESS2 = "234.55.55.56";
    /**
     * Both sockets bind this same port.
     */
    private static int multicastPort = 23456;

    private InetAddress group1 = null;
    private InetAddress group2 = null;
    private InetAddress group3 = null;
    private MulticastSocket searchSocket;
    private MulticastSocket replySocket;

    /**
     * Only replySocket joins this group.
     */
    private static String GROUP_ADDRESS3 = "234.151.151.1";
    public static String localServerName = "ServerLocal";

    /**
     * Size of the buffer receiveRequests allocates; receiveResponses uses the 1024-byte shared
     * buffer instead.
     */
    private static int maxLength = 32768;
    private Timer timer;
    private TimerTask task;
    private Thread receiveThread;

    private DeviceListener listener;

    public void open() {
        try {
            group1 = InetAddress.getByName(GROUP_ADDRESS1);
            group2 = InetAddress.getByName(GROUP_ADDRESS2);
            searchSocket = new MulticastSocket(multicastPort);
            searchSocket.joinGroup(group1);
            searchSocket.joinGroup(group2);
            // Requests sent from this socket cross at most four router hops.
            searchSocket.setTimeToLive(4);
            searchSocket.setBroadcast(true);
            group3 = InetAddress.getByName(GROUP_ADDRESS3);
            // A second bind to the same port works because MulticastSocket enables address reuse
            // before binding.
            replySocket = new MulticastSocket(multicastPort);
            replySocket.joinGroup(group3);
            // If any earlier step throws, the trace is printed and no timer or receiver is
            // started.
            startThreads();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startThreads() {
        // Cancelling the old timer keeps repeated calls from stacking several ten-second send
        // schedules.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("startReceiveThread");
        task  = new TimerTask() {
            @Override
            public void run() {
                sendBroadcast();
            }
        };
        // The first request goes out at once, then every 10,000 ms.
        timer.schedule(task, 0, 10 * 1000);
        // The two receive threads are started once until stop(). A repeated call replaces the timer
        // but reuses the existing receivers.
        if (receiveThread == null) {
            receiveThread = new Thread(null, receiveRunnable, "SocketThread");
            receiveThread.start();
            new Thread(null, replyRunnable, "ReplyThread").start();
        }
    }

    /**
     * Shared by both receive loops; volatile so a stop() from another thread is seen by them.
     */
    private volatile boolean running = false;
    private byte[] buffer = new byte[1024];
    /**
     * Unique devices, touched only inside the synchronized addDevice; null after stop() until the
     * next add recreates it.
     */
    private ArrayList<ServerDevice> devices = new ArrayList<ServerDevice>();

    public void receiveResponses() {
        running = true;
        while (running) {
            // Zeroing means a short datagram is parsed with zeros after its end, not bytes left
            // over from an earlier, longer one.
            Arrays.fill(buffer, (byte) 0);
            DatagramPacket datagramPacketSvr = new DatagramPacket(buffer,
                    buffer.length, group1, multicastPort);
            try {
                if (searchSocket == null) {
                    // closed by stop(), perhaps before this thread set running again
                    break;
                }
                searchSocket.receive(datagramPacketSvr);

                SearchPacket searchPacket = SearchPacket.parse(datagramPacketSvr.getData(), 0);
                // A zero IP gives no usable address, so the packet is dropped.
                if (searchPacket.ipAddress == 0) {
                    continue;
                }
                ServerDevice serverDevice = new ServerDevice();
                String ip = intToIp(searchPacket.ipAddress) + ":" + searchPacket.port;
                int type = searchPacket.deviceType;
                int subType = searchPacket.subType;
                String name = "";
                int ipInt = searchPacket.netAddress;
                // Device names carry the first three octets of this address
                String ipv4Addr = ((ipInt >> 24) & 0xFF)+ "." + ((ipInt >> 16) & 0xFF) + "." + ((ipInt >> 8) & 0xFF);
                // Type 0 picks a prefix by subType, so subType 1 with netAddress 0xC0A80105 gives
                // "NVR_192.168.1".
                if (type == 0) {
                    if (subType == 1) {
                        name = "NVR_" + ipv4Addr;
                    } else if (subType == 2) {
                        name = "hybird_" + ipv4Addr;
                    } else {
                        name = "DVR_" + ipv4Addr;
                    }
                } else if (type == 2) {
                    // A non-empty name is joined to the octets with no separator, so "Cam" gives
                    // "Cam192.168.1".
                    name = new String(searchPacket.nameBytes, "UTF-8").trim();
                    name = TextUtils.isEmpty(name) ? "IPC_" + ipv4Addr : name + ipv4Addr;
                }else if(type ==3){
                    name = new String(searchPacket.nameBytes, "UTF-8").trim();
                    if (TextUtils.isEmpty(name)) {
                        // With no name, modelCode decides: 100 gives "New NVR", 9000 "New DVR".
                        if(searchPacket.modelCode < 8192) {
                            name = "New NVR";
                        }else{
                            name = "New DVR";
                        }
                    }
                    name = name + "_" + ipv4Addr;
                } else {
                    // Other types are skipped and never reach addDevice.
                    continue;
                }
                // The trimmed id and the ip:port string together form the key addDevice uses to
                // spot duplicates.
                serverDevice.setInfo(new String(searchPacket.idBytes, "UTF-8").trim(),ip,"","");
                serverDevice.setTypeInfo(type, subType, name);
                addDevice(serverDevice);
            } catch (Exception e) {
                // Parse errors and the exception raised when stop() closes the socket land here;
                // the loop goes on, and the null check above ends it once stop() has run.
                e.printStackTrace();
            }
            try {
                // A short pause between datagrams.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void receiveRequests() {
        // A buffer of its own: receiveResponses fills and reads the shared one at the same time.
        byte[] replyBuffer = new byte[maxLength];
        running = true;
        while (running) {
            DatagramPacket datagramPacketSvr = new DatagramPacket(replyBuffer,
                    replyBuffer.length, group1, multicastPort);
            try {
                if (replySocket == null) {
                    // closed by stop(), perhaps before this thread set running again
                    break;
                }
                replySocket.receive(datagramPacketSvr);
                byte[] data = datagramPacketSvr.getData();

                // Only datagrams whose header flag is 1 are handled.
                PacketHeader header = PacketHeader.parse(data, 0);
                if (header.flag != 1) {
                    continue;
                }

                // The response body starts right after the fixed-size header.
                ResponsePacket response = ResponsePacket.parse(data, PacketHeader.size());
                if (response.ipAddress == 0) {
                    continue;
                }

                // Only protocol id 40000000 produces a device.
                if (response.protocolId == 40000000L) {
                    ServerDevice serverDevice = new ServerDevice();
                    String serialNumber = new String(response.serialBytes, "UTF-8").trim();
                    // Names use the first five characters of the serial.
                    serialNumber = serialNumber.substring(0, 5);
                    String ip = intToIp(response.ipAddress) + ":" + response.port;
                    int type = response.deviceType;
                    String name = "";
                    // Type 3 gives NVR, 2 IPC, anything else DVR; type 2 with serial "ABCDE12345"
                    // gives "IPC_ABCDE".
                    if (type == 3) {
                        name = "NVR_" + serialNumber;

                    } else if (type == 2) {
                        name = "IPC_" + serialNumber;

                    } else {
                        name = "DVR_" + serialNumber;
                    }
                    serverDevice.setInfo(new String(response.idBytes, "UTF-8").trim(),ip,"","");
                    // This path always records subType 0.
                    serverDevice.setTypeInfo(type,0, name);
                    addDevice(serverDevice);
                }
            } catch (IOException e) {

            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry points for the receiver threads that startThreads creates.
     */
    public Runnable receiveRunnable = new Runnable() {
        @Override
        public void run() {
            receiveResponses();
        }
    };

    public Runnable replyRunnable = new Runnable() {
        @Override
        public void run() {
            receiveRequests();
        }
    };

    /**
     * A linear scan treats a device as a duplicate only when both deviceId and address match; a
     * new one is appended and the listener is called while the lock is held, on the receiver
     * thread.
     */
    synchronized void addDevice(ServerDevice device) {
        if (devices == null) {
            devices = new ArrayList<ServerDevice>();
        }
        boolean exist = false;

        for (int i = 0; i < devices.size(); i++) {
            ServerDevice d = devices.get(i);
            if (device != null && d.deviceId.equals(device.deviceId) && d.address.equals(device.address)) {
                exist = true;
                break;
            }
        }

        if (!exist) {
            devices.add(device);
            if (listener != null) {
                listener.onDeviceFound(device);
            }
        }
    }

    /**
     * Synchronized with addDevice, so clearing the list cannot interleave with an add.
     */
    public synchronized void stop() {
        running = false;
        // Lets the next startThreads create fresh receivers; the old ones exit once they see the
        // flag cleared or a null socket.
        receiveThread = null;
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        if (searchSocket != null) {
            // Closing unblocks a thread waiting in receive() with an exception.
            searchSocket.close();
            searchSocket = null;
        }
        if (replySocket != null) {
            replySocket.close();
            replySocket = null;
        }
        if (devices != null) {
            devices.clear();
            devices = null;
        }
    }

    /**
     * Builds a request with the MHED magic, flag 1 and command 65544; send failures, including a
     * socket nulled by stop(), are ignored.
     */
    public void sendBroadcast() {
        RequestPacket requestPacket = new RequestPacket();
        requestPacket.magic = magicHed;
        requestPacket.flag = 1;
        requestPacket.command = 65544;
        try {
            DatagramPacket datagramPacketReq = new DatagramPacket(requestPacket.toBytes(), RequestPacket.size(), group1, multicastPort);
            searchSocket.send(datagramPacketReq);
        } catch (Exception e) {

        }

    }

    public String intToIp(int i) {

        return (i & 0xFF ) + "." +
                ((i >> 8 ) & 0xFF) + "." +
                ((i >> 16 ) & 0xFF) + "." +
                ( i >> 24 & 0xFF) ;
    }

    /**
     * Called from a receiver thread, once per newly added device.
     */
    public static interface DeviceListener {
        void onDeviceFound(ServerDevice device);
    }

    public void setListener(DeviceListener deviceListener) {
        listener = deviceListener;
    }

    /**
     * Packs four characters into an int with the first in the lowest byte, so 'M' (0x4D) fills
     * bits 0 to 7.
     */
    static int fourCc(char a, char b, char c, char d) {
        return ((byte)a)
                | (((byte)b) << 8)
                | (((byte)c) << 16)
                | (((byte)d) << 24);
    }

    /**
     * Used as the magic of every request sendBroadcast sends.
     */
    public static final int magicHed = fourCc('M','H','E','D');
    public static final int magicTmhf = fourCc('T','M','H','F');
}
