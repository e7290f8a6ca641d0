/*
 * Tests the app's robot link as plain JUnit: frames built by SendDataBean and read by
 * MyHeaderProtocol, an OkSocket connection over TLS using the app's BKS stores, and a RobotStandIn
 * on local ports. setUp registers the security providers, starts the robot with owner 42, connects
 * to its control port and queues connection events, disconnection causes and decoded replies in
 * events. Tests send commands and pull replies by command number with next, which skips anything
 * else. bindingSetsOwnerAndWifi replaces the control connection with one to the robot's binding
 * port.
 */
package com.lanbera.cutedogbot.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbera.cutedogbot.game.GameStage;
import com.lanbera.cutedogbot.socket.bean.PulseData;
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.OkSocketSSLConfig;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.FileInputStream;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import stubs.robot.RobotStandIn;

/** The frame codec, the OkSocket stand-in and the robot stand-in, over TLS with the app's key stores. */
public class RobotLinkTest {
    private RobotStandIn robot;
    /**
     * The robot's binding port, which bindingSetsOwnerAndWifi connects to instead of the control
     * port.
     */
    private int bindPort;
    /**
     * Kept so the binding test can open a second connection with the same options.
     */
    private OkSocketOptions options;
    private IConnectionManager manager;
    /**
     * Filled from OkSocket's callback threads and drained on the test thread: strings for
     * connects, an Exception for a server close, ReceiveDataBean for replies.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // as in the app's host: Conscrypt first (TLS, "X509" key managers), BouncyCastle for BKS
        if (Security.getProvider("Conscrypt") == null) {
            // Providers stay registered for the whole JVM, so each is added only when absent;
            // Conscrypt goes in at position 1 to come first.
            Security.insertProviderAt((java.security.Provider) Class.forName("org.conscrypt.OpenSSLProvider")
                    .getDeclaredConstructor().newInstance(), 1);
        }
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        // Two free ports: the control link and the binding link.
        int control = GameStage.Companion.freePort();
        bindPort = GameStage.Companion.freePort();
        robot = new RobotStandIn("127.0.0.1", control, "127.0.0.1", bindPort).start();
        // The id auth must send to pass; any other id gets res false.
        robot.state.ownerId = "42";
        // No reconnection, so a server close ends in a disconnection event; reads are
        // little-endian to match the length header.
        OkSocketOptions options = new OkSocketOptions.Builder()
                .setReconnectionManager(new NoneReconnect())
                .setReaderProtocol(new MyHeaderProtocol())
                .setSSLConfig(new OkSocketSSLConfig.Builder().setCustomSSLFactory(appSslFactory()).build())
                .setReadByteOrder(ByteOrder.LITTLE_ENDIAN)
                .setPulseFrequency(200)
                .setPulseFeedLoseTimes(3)
                .setConnectTimeoutSecond(3)
                .build();
        this.options = options;
        manager = OkSocket.open(new ConnectionInfo("127.0.0.1", control)).option(options);
        manager.registerReceiver(new SocketActionAdapter() {
            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                events.add("connected");
            }

            @Override
            public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
                events.add(e == null ? "closed by app" : e);
            }

            @Override
            public void onPulseSend(ConnectionInfo info, com.xuhao.didi.core.iocore.interfaces.IPulseSendable data) {
                // Feeding on every pulse send keeps the missed-pulse count from growing, so the
                // link is not dropped for slow pulse answers.
                manager.getPulseManager().feed();
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                byte[] body = data.getBodyBytes();
                // The header holds the body length; the body is a 4-byte command then the payload.
                assertEquals(body.length, ByteUtils.bytesToInt(data.getHeadBytes(), 0));
                // A 6-byte body gives command bytes 0–3 and a 2-byte payload.
                byte[] payload = new byte[body.length - 4];
                System.arraycopy(body, 4, payload, 0, payload.length);
                events.add(new ReceiveDataBean(ByteUtils.bytesToInt(body, 0), payload));
            }
        });
        manager.connect();
        // setUp fails if no connection is reported within 5 s.
        assertEquals("connected", events.poll(5, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        manager.disconnect();
        robot.stop();
    }

    /**
     * Client TLS factory from the app's asset stores: the client store supplies the key managers
     * and the server store the trust managers.
     */
    private static SSLSocketFactory appSslFactory() throws Exception {
        KeyStore key = KeyStore.getInstance("BKS");
        KeyStore trust = KeyStore.getInstance("BKS");
        try (FileInputStream k = new FileInputStream("src/main/assets/ssl/app_socket.bks");
             FileInputStream t = new FileInputStream("src/main/assets/ssl/server_socket.bks")) {
            key.load(k, "<CLIENT_BKS_PASSWORD>".toCharArray());
            trust.load(t, "<TRUSTSTORE_BKS_PASSWORD>".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
        kmf.init(key, "<CLIENT_BKS_PASSWORD>".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
        tmf.init(trust);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx.getSocketFactory();
    }

    /**
     * Returns the first reply with this command, discarding other replies and events polled before
     * it; throws after 5 s with nothing queued.
     */
    private ReceiveDataBean next(int command) throws InterruptedException {
        while (true) {
            Object e = events.poll(5, TimeUnit.SECONDS);
            if (e == null) {
                throw new AssertionError("no reply " + command);
            }
            if (e instanceof ReceiveDataBean && ((ReceiveDataBean) e).command == command) {
                return (ReceiveDataBean) e;
            }
        }
    }

    /**
     * Sends command 1 with the id as JSON and returns the reply body as text.
     */
    private String auth(String id) throws InterruptedException {
        manager.send(new SendDataBean(1, "{\"id\":\"" + id + "\",\"host\":\"api.example\"}"));
        return new String(next(1).body, StandardCharsets.UTF_8);
    }

    @Test
    public void sendFrameLayout() {
        // A 3-byte payload makes an 11-byte frame: length 7 (4 command bytes plus 3), then command
        // 5, then the payload.
        byte[] frame = new SendDataBean(5, new byte[]{9, 8, 7}).parse();
        assertEquals(11, frame.length);
        assertEquals(7, ByteUtils.bytesToInt(frame, 0));
        assertEquals(5, ByteUtils.bytesToInt(frame, 4));
        // MyHeaderProtocol reads the same length 7 back from the header.
        assertEquals(7, new MyHeaderProtocol().getBodyLength(frame, ByteOrder.LITTLE_ENDIAN));
        // A pulse frame's length is 4, a bare command with no payload.
        assertEquals(4, ByteUtils.bytesToInt(new PulseData().parse(), 0));
    }

    @Test
    public void ownerPassesAuthAndReadsState() throws Exception {
        // After a passing auth, replies 4 and 3 follow unasked, holding 3 and 80, the robot mode
        // and battery SettingJobsTest relies on.
        assertTrue(auth("42").contains("\"res\":\"true\""));
        assertEquals(3, ByteUtils.bytesToInt(next(4).body, 0));
        assertEquals(80, ByteUtils.bytesToShort(next(3).body, 0));

        // Command 100600 starts with a 4-byte type; type 3 with the 2-byte value 7 gets status 0
        // back.
        manager.send(new SendDataBean(100600, new byte[]{3, 0, 0, 0, 7, 0}));
        assertEquals(0, ByteUtils.bytesToShort(ByteUtils.byteToByteTypeContent(next(100600).body).commandContentByte, 0));
        // Type 4 with nothing after it returns the settings JSON, which now shows volume 7.
        manager.send(new SendDataBean(100600, ByteUtils.intToBytes(4)));
        String info = new String(ByteUtils.byteToByteTypeContent(next(100600).body).commandContentByte, StandardCharsets.UTF_8);
        assertTrue(info, info.contains("\"volume\":\"7\""));

        // Command 8 carries no body; its reply reports the robot's local version.
        manager.send(new SendDataBean(8));
        assertTrue(new String(next(8).body, StandardCharsets.UTF_8).contains("\"local_version\":\"1.2.0\""));
        manager.send(new SendDataBean(100000, ByteUtils.intToBytes(1)));
        // The reply reads as ints: the first equals the 1 sent, the second is 0.
        int[] dance = ByteUtils.bytes2Ints(next(100000).body);
        assertEquals(1, dance[0]);
        assertEquals(0, dance[1]);
    }

    @Test
    public void bindingSetsOwnerAndWifi() throws Exception {
        // Set on the robot's thread when binding completes, so an atomic holder is used.
        java.util.concurrent.atomic.AtomicReference<String> bound = new java.util.concurrent.atomic.AtomicReference<>();
        robot.setBindListener(state -> bound.set(state.sn + "/" + state.bindTimestamp + "/" + state.wifiSsid));
        // Drops the control link; binding requests go to the separate bind port.
        manager.disconnect();
        manager = OkSocket.open(new ConnectionInfo("127.0.0.1", bindPort)).option(options);
        manager.registerReceiver(new SocketActionAdapter() {
            @Override
            public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
                events.add("bind connected");
            }

            @Override
            public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
                byte[] body = data.getBodyBytes();
                events.add(new ReceiveDataBean(ByteUtils.bytesToInt(body, 0), java.util.Arrays.copyOfRange(body, 4, body.length)));
            }
        });
        manager.connect();
        while (!"bind connected".equals(events.poll(5, TimeUnit.SECONDS))) {
            assertTrue(manager != null);
        }
        // A full request with owner 9, Wi-Fi and timestamp gets status 0, owner 9 and a listener
        // call reading serial/123/home.
        manager.send(new SendDataBean(7, "{\"id\":\"9\",\"ssid\":\"home\",\"password\":\"pw\",\"token\":\"t\",\"timestamp\":\"123\"}"));
        assertEquals(0, ByteUtils.bytesToShort(next(7).body, 0));
        assertEquals("9", robot.state.ownerId);
        assertEquals(robot.state.sn + "/123/home", bound.get());
        // A request holding only the id gets status 1.
        manager.send(new SendDataBean(7, "{\"id\":\"9\"}"));
        assertEquals(1, ByteUtils.bytesToShort(next(7).body, 0));
    }

    @Test
    public void strangerFailsAuth() throws Exception {
        // A wrong id gets res false but the link stays open, so a second auth with 42 still
        // passes.
        assertTrue(auth("7").contains("\"res\":\"false\""));
        // Command 3 goes out between the two auths; next(1) skips any reply to it.
        manager.send(new SendDataBean(3));
        manager.send(new SendDataBean(1, "{\"id\":\"42\"}"));
        assertTrue(new String(next(1).body, StandardCharsets.UTF_8).contains("true"));
    }

    @Test
    public void pulsesKeepTheLinkAndRobotCloseIsReported() throws Exception {
        // Starts pulsing with PulseData; the robot answers each pulse with command 2, and two
        // answers show the loop runs.
        manager.getPulseManager().setPulseSendable(new PulseData()).pulse();
        next(2);
        next(2);
        assertTrue(manager.isConnect());
        // Stopping the robot closes the link from its side.
        robot.stop();
        Object e;
        // Skips queued replies until a non-reply event or a 5 s silence.
        do {
            e = events.poll(5, TimeUnit.SECONDS);
        } while (e instanceof ReceiveDataBean);
        // With NoneReconnect the close is final: the event is an exception naming the server-side
        // disconnect and isConnect turns false.
        assertTrue(String.valueOf(e), e instanceof Exception && ((Exception) e).getMessage().contains("this socket is disconnected by server"));
        assertFalse(manager.isConnect());
    }
}
