// Stand-in for Flutter's DartExecutor (io.flutter, not served). No Dart VM runs: the messenger is
// in-process, with two ends. getBinaryMessenger() is the platform end the app uses;
// getDartSideMessenger() is the Dart end, where a test (or any stand-in for the Dart UI) registers
// handlers and sends messages with the same channel classes. Bytes are copied across as the engine
// would (a sent buffer's bytes 0..position); messages for an app channel without a Dart handler wait
// until one is set; other messages without a handler get a null reply.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final End platformEnd = new End(false);
    private final End dartEnd = new End(true);
    private DartEntrypoint entrypoint;

    public DartExecutor() {
        platformEnd.peer = dartEnd;
        dartEnd.peer = platformEnd;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    public BinaryMessenger getBinaryMessenger() {
        return platformEnd;
    }

    /** The Dart end of the messenger. */
    public BinaryMessenger getDartSideMessenger() {
        return dartEnd;
    }

    public void onDetachedFromJNI() {
        platformEnd.handlers.clear();
        dartEnd.handlers.clear();
        dartEnd.pending.clear();
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        platformEnd.send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        platformEnd.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platformEnd.setMessageHandler(channel, handler);
    }

    static ByteBuffer copy(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // A buffer at position 0 sends its bytes up to the limit here, whereas Flutter sends only
        // the first position() bytes, that is, none.
        int size = message.position() > 0 ? message.position() : message.limit();
        ByteBuffer out = ByteBuffer.allocateDirect(size);
        for (int i = 0; i < size; i++) {
            out.put(message.get(i));
        }
        out.rewind();
        return out;
    }

    private static final class End implements BinaryMessenger {
        final boolean buffers;
        final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        final Map<String, List<Object[]>> pending = new HashMap<>();
        End peer;

        End(boolean buffers) {
            this.buffers = buffers;
        }

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            // Delivery happens at once on the calling thread, whereas Flutter passes messages
            // through the engine across threads.
            peer.deliver(channel, copy(message), callback);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            List<Object[]> waiting;
            synchronized (this) {
                if (handler == null) {
                    handlers.remove(channel);
                    return;
                }
                handlers.put(channel, handler);
                waiting = pending.remove(channel);
            }
            if (waiting != null) {
                for (Object[] m : waiting) {
                    deliver(channel, (ByteBuffer) m[0], (BinaryReply) m[1]);
                }
            }
        }

        void deliver(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler;
            synchronized (this) {
                handler = handlers.get(channel);
                if (handler == null && buffers && !channel.startsWith("flutter/")) {
                    List<Object[]> list = pending.get(channel);
                    if (list == null) {
                        pending.put(channel, list = new ArrayList<>());
                    }
                    list.add(new Object[]{message, callback});
                    return;
                }
            }
            if (handler == null) {
                if (callback != null) {
                    callback.reply(null);
                }
                return;
            }
            boolean[] done = {false};
            // An exception thrown by the handler reaches the sender here, whereas Flutter's
            // messenger logs it and sends an empty reply.
            handler.onMessage(message, reply -> {
                if (done[0]) {
                    throw new IllegalStateException("Reply already submitted");
                }
                done[0] = true;
                if (callback != null) {
                    callback.reply(copy(reply));
                }
            });
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
