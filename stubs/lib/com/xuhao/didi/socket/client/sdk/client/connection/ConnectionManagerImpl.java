// Stand-in for OkSocket's connection manager (library not served): a TCP or TLS socket with a reader
// thread framed by the IReaderProtocol, a writer thread and listener callbacks on one dispatch thread.
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.exceptions.ReadException;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.ISocketActionListener;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class ConnectionManagerImpl implements IConnectionManager {
    public static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    public static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    public static final String ACTION_DISCONNECTION = "action_disconnection";
    public static final String ACTION_READ_COMPLETE = "action_read_complete";
    public static final String ACTION_WRITE_COMPLETE = "action_write_complete";

    private final ConnectionInfo info;
    private volatile OkSocketOptions options = new OkSocketOptions.Builder().build();
    private final List<ISocketActionListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "OkSocket-dispatch");
        t.setDaemon(true);
        return t;
    });
    private final PulseManager pulseManager = new PulseManager(this);
    private final LinkedBlockingQueue<ISendable> writeQueue = new LinkedBlockingQueue<>();
    private volatile Socket socket;
    private volatile boolean connecting;
    private volatile boolean connected;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.info = info;
    }

    OkSocketOptions options() {
        return options;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    @Override
    public IConnectionManager registerReceiver(ISocketActionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(ISocketActionListener listener) {
        listeners.remove(listener);
        return this;
    }

    private void dispatch(Consumer<ISocketActionListener> event) {
        dispatcher.execute(() -> {
            for (ISocketActionListener l : listeners) {
                try {
                    event.accept(l);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing here or elsewhere in this stub ever reconnects, so after a failure or loss the
     * caller has to call connect() again; OkSocket instead reconnects by itself through the
     * reconnection manager set in the options.
     */
    @Override
    public synchronized void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        writeQueue.clear();
        Thread t = new Thread(this::doConnect, "OkSocket-connect " + info);
        t.setDaemon(true);
        t.start();
    }

    private void doConnect() {
        OkSocketOptions o = options;
        Socket s = null;
        try {
            SSLSocketFactory factory = o.sslConfig == null ? null : o.sslConfig.getCustomSSLFactory();
            s = factory != null ? factory.createSocket() : new Socket();
            socket = s;
            s.connect(new InetSocketAddress(info.getIp(), info.getPort()), Math.max(1, o.connectTimeoutSecond) * 1000);
            if (s instanceof SSLSocket) {
                s.setSoTimeout(Math.max(1, o.connectTimeoutSecond) * 1000);
                ((SSLSocket) s).startHandshake();
                s.setSoTimeout(0);
            }
            synchronized (this) {
                if (!connecting) {
                    throw new IOException("connect stopped");
                }
                connecting = false;
                connected = true;
            }
        } catch (Exception e) {
            connecting = false;
            socket = null;
            closeQuietly(s);
            dispatch(l -> l.onSocketConnectionFailed(info, ACTION_CONNECTION_FAILED, e));
            return;
        }
        final Socket live = s;
        dispatch(l -> l.onSocketConnectionSuccess(info, ACTION_CONNECTION_SUCCESS));
        Thread reader = new Thread(() -> readLoop(live), "OkSocket-read " + info);
        reader.setDaemon(true);
        reader.start();
        Thread writer = new Thread(() -> writeLoop(live), "OkSocket-write " + info);
        writer.setDaemon(true);
        writer.start();
    }

    private void readLoop(Socket s) {
        try {
            // Each header and body is read whole with readFully, and options.readPackageBytes is
            // never used; OkSocket reads the body in pieces of readPackageBytes.
            DataInputStream in = new DataInputStream(s.getInputStream());
            IReaderProtocol protocol = options.readerProtocol;
            int max = Math.max(1, options.maxReadDataMB) * 1024 * 1024;
            while (socket == s) {
                byte[] head = new byte[protocol.getHeaderLength()];
                in.readFully(head);
                int len = protocol.getBodyLength(head, options.readByteOrder);
                if (len < 0 || len > max) {
                    throw new ReadException("read body length " + len + " is not allowed");
                }
                byte[] body = new byte[len];
                in.readFully(body);
                OriginalData data = new OriginalData();
                data.setHeadBytes(head);
                data.setBodyBytes(body);
                dispatch(l -> l.onSocketReadResponse(info, ACTION_READ_COMPLETE, data));
            }
        } catch (EOFException e) {
            ReadException re = new ReadException("this socket is disconnected by server");
            lost(s, new Exception(re.toString(), re));
        } catch (Exception e) {
            lost(s, e instanceof ReadException ? new Exception(e.toString(), e) : e);
        }
    }

    private void writeLoop(Socket s) {
        try {
            OutputStream out = s.getOutputStream();
            while (socket == s) {
                ISendable sendable = writeQueue.take();
                if (socket != s) {
                    break;
                }
                byte[] bytes = sendable.parse();
                int chunk = Math.max(1, options.writePackageBytes);
                for (int off = 0; off < bytes.length; off += chunk) {
                    out.write(bytes, off, Math.min(chunk, bytes.length - off));
                }
                out.flush();
                if (sendable instanceof IPulseSendable) {
                    dispatch(l -> l.onPulseSend(info, (IPulseSendable) sendable));
                } else {
                    dispatch(l -> l.onSocketWriteResponse(info, ACTION_WRITE_COMPLETE, sendable));
                }
            }
        } catch (InterruptedException ignored) {
        } catch (Exception e) {
            lost(s, e);
        }
    }

    /** The socket died under the reader or writer: report it once. */
    private void lost(Socket s, Exception e) {
        synchronized (this) {
            if (socket != s || !connected) {
                return;
            }
            connected = false;
            socket = null;
        }
        shutdown(s);
        dispatch(l -> l.onSocketDisconnection(info, ACTION_DISCONNECTION, e));
    }

    private void shutdown(Socket s) {
        pulseManager.dead();
        writeQueue.clear();
        writeQueue.offer(() -> new byte[0]);
        closeQuietly(s);
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void disconnect() {
        Socket s;
        synchronized (this) {
            if (!connected) {
                return;
            }
            connected = false;
            s = socket;
            socket = null;
        }
        shutdown(s);
        dispatch(l -> l.onSocketDisconnection(info, ACTION_DISCONNECTION, null));
    }

    @Override
    public void stopConnect() {
        Socket s;
        synchronized (this) {
            if (connected) {
                s = null;
            } else {
                connecting = false;
                s = socket;
            }
        }
        if (s != null) {
            closeQuietly(s);
        } else {
            disconnect();
        }
    }

    void pulseDead() {
        Socket s = socket;
        if (s != null) {
            // The heartbeat loss arrives at listeners as a plain IOException, whereas OkSocket
            // reports it as a DogDeadException.
            lost(s, new IOException("the heartbeat was not fed, the connection is dead"));
        }
    }

    void sendPulse(IPulseSendable pulse) {
        if (connected) {
            writeQueue.offer(pulse);
        }
    }

    @Override
    public boolean isConnect() {
        Socket s = socket;
        return connected && s != null && !s.isClosed();
    }

    @Override
    public IConnectionManager send(ISendable sendable) {
        if (connected && sendable != null) {
            writeQueue.offer(sendable);
        }
        return this;
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    @Override
    public String getLocalIp() {
        Socket s = socket;
        return s == null || s.getLocalAddress() == null ? "" : s.getLocalAddress().getHostAddress();
    }
}
