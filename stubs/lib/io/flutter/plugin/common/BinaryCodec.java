// Stand-in for Flutter's BinaryCodec (io.flutter, not served): bytes as they are; decoding copies
// them into a heap buffer, so array() works on what a handler receives.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class BinaryCodec implements MessageCodec<ByteBuffer> {
    public static final BinaryCodec INSTANCE = new BinaryCodec();

    private BinaryCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(ByteBuffer message) {
        return message;
    }

    @Override
    public ByteBuffer decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer result = ByteBuffer.allocate(message.remaining());
        result.put(message.duplicate());
        result.rewind();
        return result;
    }
}
