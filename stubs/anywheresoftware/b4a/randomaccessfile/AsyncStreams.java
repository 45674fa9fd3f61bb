// Stand-in for the B4J library jRandomAccessFile: AsyncStreams (background reader and writer, optional 4-byte length prefix).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
    /** One Initialize call; events of a closed or replaced session are not raised. */
    private final class Session {
        final BA ba;
        final String name;
        final InputStream in;
        final OutputStream out;
        final boolean prefix, bigEndian;
        final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "AsyncStreams writer");
            t.setDaemon(true);
            return t;
        });
        volatile boolean closed;

        Session(BA ba, InputStream in, OutputStream out, boolean prefix, boolean bigEndian, String eventName) {
            this.ba = ba;
            this.in = in;
            this.out = out;
            this.prefix = prefix;
            this.bigEndian = bigEndian;
            this.name = eventName.toLowerCase();
        }

        void raise(String event, Object... params) {
            if (!closed) ba.raiseEventFromUI(AsyncStreams.this, name + event, params);
        }

        void read() {
            try {
                DataInputStream din = new DataInputStream(in);
                byte[] buf = new byte[8192];
                while (!closed) {
                    if (prefix) {
                        byte[] len = new byte[4];
                        din.readFully(len);
                        int n = ByteBuffer.wrap(len).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).getInt();
                        if (n < 0) throw new IOException("Invalid message length: " + n);
                        byte[] msg = new byte[n];
                        din.readFully(msg);
                        raise("_newdata", (Object) msg);
                    } else {
                        int n = in.read(buf);
                        if (n < 0) break;
                        if (n > 0) raise("_newdata", (Object) Arrays.copyOf(buf, n));
                    }
                }
                if (!closed) { raise("_terminated"); close(); }
            } catch (EOFException e) {
                if (!closed) { raise("_terminated"); close(); }
            } catch (IOException e) {
                if (!closed) {
                    ba.setLastException(e);
                    raise("_error");
                    close();
                }
            }
        }

        void write(byte[] data) {
            writer.execute(() -> {
                try {
                    if (prefix) {
                        byte[] len = ByteBuffer.allocate(4).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).putInt(data.length).array();
                        out.write(len);
                    }
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    if (!closed) {
                        ba.setLastException(e);
                        raise("_error");
                        close();
                    }
                }
            });
        }

        /** Pending writes are sent first, then both streams are closed. */
        synchronized void close() {
            if (writer.isShutdown()) return;
            closed = true;
            writer.execute(() -> {
                try { if (out != null) out.close(); } catch (IOException ignored) { }
                try { if (in != null) in.close(); } catch (IOException ignored) { }
            });
            writer.shutdown();
        }
    }

    private volatile Session session;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        start(new Session(ba, in, out, false, false, eventName));
    }

    public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
        start(new Session(ba, in, out, true, bigEndian, eventName));
    }

    private void start(Session s) {
        Session old = session;
        if (old != null) old.closed = true; // stale: its events are dropped, its streams left to their owner
        session = s;
        if (s.in != null) {
            Thread t = new Thread(s::read, "AsyncStreams " + s.name);
            t.setDaemon(true);
            t.start();
        }
    }

    public boolean IsInitialized() {
        Session s = session;
        return s != null && !s.closed;
    }

    /**
     * Returns nothing in this stub, unlike jRandomAccessFile's AsyncStreams.Write, which returns a
     * Boolean telling whether the bytes were queued; the writer queue here has no size limit.
     */
    public void Write(byte[] data) {
        Session s = session;
        if (s == null || s.closed) throw new RuntimeException("AsyncStreams is not initialized or closed.");
        synchronized (s) {
            if (!s.writer.isShutdown()) s.write(data);
        }
    }

    /**
     * This stub has no Write2, SendAllAndClose or OutputQueueSize, which jRandomAccessFile's
     * AsyncStreams offers.
     */
    public void Close() {
        Session s = session;
        if (s != null) s.close();
    }
}
