// Stand-in for the B4J library jNetwork: TCP client socket, server socket and UDP socket.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SocketWrapper {
    private String eventName;
    private volatile Socket socket;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase();
    }

    public boolean IsInitialized() {
        return eventName != null;
    }

    /** Connects on a background thread and raises eventName_Connected(success). */
    public void Connect(BA ba, String host, int port, int timeoutMs) {
        final Socket s = new Socket();
        socket = s;
        Thread t = new Thread(() -> {
            boolean ok;
            try {
                InetAddress a = InetAddress.getByName(host);
                // Hosts that are not this machine fail here with an IOException and a false
                // Connected event in this stub, unlike jNetwork's Socket, which connects to any
                // reachable host.
                if (!allowed(a)) throw new java.io.IOException("Stand-in: connection to " + a.getHostAddress() + " refused (only this machine is reachable)");
                s.connect(new InetSocketAddress(a, port), timeoutMs <= 0 ? 0 : timeoutMs);
                ok = true;
            } catch (Exception e) {
                ba.setLastException(e);
                try { s.close(); } catch (java.io.IOException ignored) { }
                ok = false;
            }
            ba.raiseEventFromUI(this, eventName + "_connected", ok);
        }, "Socket connect " + eventName);
        t.setDaemon(true);
        t.start();
    }

    public boolean getConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public InputStream getInputStream() throws java.io.IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws java.io.IOException {
        return socket.getOutputStream();
    }

    public void Close() {
        Socket s = socket;
        if (s != null) {
            try { s.close(); } catch (java.io.IOException ignored) { }
        }
    }

    /**
     * Network rule of the stand-in: only addresses of this machine, or any address when the process runs inside a
     * network namespace made with `ip netns` (its namespace is one of /run/netns/*).
     */
    static boolean allowed(InetAddress a) {
        try {
            if (a.isLoopbackAddress() || a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null) return true;
            String self = Files.readSymbolicLink(Paths.get("/proc/self/ns/net")).toString(); // net:[inode]
            Path dir = Paths.get("/run/netns");
            if (!Files.isDirectory(dir)) return false;
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir)) {
                for (Path p : ds)
                    if (self.equals("net:[" + Files.getAttribute(p, "unix:ino") + "]")) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Empty in this stub, unlike jNetwork's ServerSocket, which can listen on a port and raise
     * NewConnection for each client.
     */
    public static class ServerSocketWrapper {
    }

    public static class UDPSocket {
        private DatagramSocket socket;
        private String eventName;

        /** Binds to the port (0 = any) and raises eventName_PacketArrived(UDPPacket) for each packet received. */
        public void Initialize(BA ba, String eventName, int port, int bufferSize) throws java.net.SocketException {
            this.eventName = eventName.toLowerCase();
            // SO_REUSEADDR: a second program on this machine (the Android app stand-in) may listen on the port as well
            final DatagramSocket ds = new DatagramSocket(null);
            ds.setReuseAddress(true);
            ds.bind(new InetSocketAddress(port));
            ds.setBroadcast(true);
            socket = ds;
            Thread t = new Thread(() -> {
                byte[] buf = new byte[bufferSize];
                while (!ds.isClosed()) {
                    try {
                        DatagramPacket dp = new DatagramPacket(buf, buf.length);
                        ds.receive(dp);
                        UDPPacket p = new UDPPacket();
                        p.data = java.util.Arrays.copyOfRange(dp.getData(), dp.getOffset(), dp.getOffset() + dp.getLength());
                        p.host = dp.getAddress().getHostAddress();
                        p.port = dp.getPort();
                        ba.raiseEventFromUI(this, this.eventName + "_packetarrived", p);
                    } catch (java.io.IOException e) {
                        if (ds.isClosed()) break;
                    }
                }
            }, "UDP " + eventName);
            t.setDaemon(true);
            t.start();
        }

        public void Send(UDPPacket p) throws java.io.IOException {
            InetAddress a = InetAddress.getByName(p.host);
            // Packets to hosts outside this machine are dropped with a console message in this
            // stub, unlike jNetwork's UDPSocket, which sends to any address.
            if (!allowed(a)) {
                System.out.println("Stand-in UDPSocket: packet to " + a.getHostAddress() + " not sent (only this machine is reachable)");
                return;
            }
            socket.send(new DatagramPacket(p.data, p.data.length, a, p.port));
        }

        public static class UDPPacket {
            private byte[] data;
            private String host;
            private int port;

            public void Initialize(byte[] data, String host, int port) {
                this.data = data;
                this.host = host;
                this.port = port;
            }

            public byte[] getData() { return data; }
            public int getOffset() { return 0; }
            public int getLength() { return data.length; }
            public String getHostAddress() { return host; }
        }
    }
}
