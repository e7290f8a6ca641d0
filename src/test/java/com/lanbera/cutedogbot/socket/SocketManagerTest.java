/*
 * Runs the app's single SocketManager against a local RobotStandIn server on a free port, and
 * checks three things: the connection-state events, the device flag and the replies to commands.
 * setUp starts the robot and subscribes two queues to SocketManager's static state and receive
 * events, so each test reads events in arrival order through nextState and next. Every test calls
 * connect first, because it both opens the link and consumes the success state that follows.
 * tearDown disconnects, drops the subscriptions and stops the robot, so the shared manager starts
 * each test disconnected.
 */
package com.lanbera.cutedogbot.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lanbera.cutedogbot.utils.ByteUtils;
import com.lorvinix.lib.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import stubs.robot.RobotStandIn;

/** The app's robot link (SocketManager: TLS with the bundled key stores, frames, pulses) against the robot stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SocketManagerTest {
    private RobotStandIn robot;
    /**
     * The robot listens on this port and connect dials the same one, so both sides must read this
     * one field.
     */
    private final int port = com.lanbera.cutedogbot.game.GameStage.Companion.freePort();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Unbounded queues, so an event emitted on the socket's thread is never blocked or dropped
     * while a test is not yet polling.
     */
    private final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private final BlockingQueue<ReceiveDataBean> frames = new LinkedBlockingQueue<>();
    /**
     * getInstance returns a shared manager, so tearDown must disconnect it or the next test would
     * start with a live link.
     */
    private final SocketManager socket = SocketManager.getInstance();

    @Before
    public void setUp() throws Exception {
        robot = new RobotStandIn("127.0.0.1", port, "127.0.0.1", 0).start();
        // The owner id the robot accepts: authThenQueries sends id 42 and expects "res":"true",
        // and wrongUserFailsAuth sends 7 and expects "false".
        robot.state.ownerId = "42";
        // Subscribing before connect is called means the BRAIN_CONNECT_SUCCESS state cannot be
        // emitted before a queue is listening.
        subscriptions.add(SocketManager.getSocketStateChangeEvent().subscribe(states::add));
        subscriptions.add(SocketManager.getSocketReceiveDataEvent().subscribe(frames::add));
    }

    @After
    public void tearDown() {
        // The app side closes first, so the robot is stopped only after the link is down, and
        // events from this close go to queues that nothing reads.
        socket.disConnect();
        subscriptions.clear();
        robot.stop();
    }

    private int nextState() throws InterruptedException {
        // A missing event becomes -1 instead of a null, so assertEquals reports a mismatch rather
        // than throwing on unboxing.
        Integer s = states.poll(10, TimeUnit.SECONDS);
        return s == null ? -1 : s;
    }

    private ReceiveDataBean next(int command) throws InterruptedException {
        // Frames with another command are taken off the queue and discarded. In authThenQueries
        // this means frame 3 must arrive after frame 1, or it is lost while waiting for 1. Each
        // poll waits up to 10 s.
        for (ReceiveDataBean b; (b = frames.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (b.command == command) {
                return b;
            }
        }
        throw new AssertionError("no frame " + command);
    }

    /** SocketManager sets isDeviceConnect just after it emits the state: waits for it. */
    private void assertDevice(int expected) throws InterruptedException {
        // Checks every 50 ms for up to 100 rounds, so the flag has about 5 s to change before the
        // assertion reports its last value.
        for (int i = 0; i < 100 && socket.isDeviceConnect != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, socket.isDeviceConnect);
    }

    private void connect() throws InterruptedException {
        socket.initSocketConnection("127.0.0.1", String.valueOf(port), 3);
        socket.connect();
        assertEquals(SocketManager.BRAIN_CONNECT_SUCCESS, nextState());
        assertDevice(SocketManager.DEVICE_CONNECTED);
    }

    @Test
    public void authThenQueries() throws Exception {
        connect();
        socket.mSendDataDeque.add(new SendDataBean(1, "{\"id\":\"42\",\"host\":\"api.example\"}"));
        assertTrue(new String(next(1).body, StandardCharsets.UTF_8).contains("\"res\":\"true\""));
        // A frame with command 3 follows the auth reply without being asked for. The test expects
        // its first two body bytes to read as the short 80.
        assertEquals(80, ByteUtils.bytesToShort(next(3).body, 0));
        // Command 8 is sent with no body, and the reply body must contain local_version.
        socket.addDataSync(new SendDataBean(8));
        assertTrue(new String(next(8).body, StandardCharsets.UTF_8).contains("local_version"));
    }

    @Test
    public void wrongUserFailsAuth() throws Exception {
        connect();
        socket.mSendDataDeque.add(new SendDataBean(1, "{\"id\":\"7\",\"host\":\"api.example\"}"));
        assertTrue(new String(next(1).body, StandardCharsets.UTF_8).contains("\"res\":\"false\""));
    }

    @Test
    public void disconnectBranches() throws Exception {
        connect();
        // A disconnect started by the app gives BRAIN_CONNECT_APP_BREAK and then
        // DEVICE_DISCONNECT.
        socket.disConnect();
        assertEquals(SocketManager.BRAIN_CONNECT_APP_BREAK, nextState());
        assertDevice(SocketManager.DEVICE_DISCONNECT);

        connect();
        // When the robot goes away under a live link, the state is BRAIN_CONNECT_DEVICE_BREAK
        // instead.
        robot.stop();
        assertEquals(SocketManager.BRAIN_CONNECT_DEVICE_BREAK, nextState());

        // The robot stays stopped, so this dial finds nothing listening on the port and must end
        // in BRAIN_CONNECT_FAIL.
        socket.initSocketConnection("127.0.0.1", String.valueOf(port), 3);
        socket.connect();
        assertEquals(SocketManager.BRAIN_CONNECT_FAIL, nextState());
    }
}
