// Stand-in for Flutter's StandardMessageCodec (io.flutter, not served): the standard binary
// encoding (a type byte, then the value; little-endian, sizes in 1, 3 or 5 bytes, doubles and
// typed arrays aligned) for null, Boolean, Integer, Long, Double/Float, BigInteger, String,
// byte[], int[], long[], double[], float[], List and Map. Anything else is refused.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, BIGINT = 5, DOUBLE = 6,
            STRING = 7, BYTE_ARRAY = 8, INT_ARRAY = 9, LONG_ARRAY = 10, DOUBLE_ARRAY = 11, LIST = 12,
            MAP = 13, FLOAT_ARRAY = 14;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return toBuffer(stream);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // This reads a duplicate, so the caller's buffer keeps its position; Flutter's codec reads
        // the given buffer itself.
        ByteBuffer buffer = message.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(buffer);
        if (buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    /**
     * These helpers are package-private with their own signatures, unlike Flutter's protected
     * static writeSize, writeInt, readSize and similar helpers, which subclasses outside the
     * package can call.
     */
    static ByteBuffer toBuffer(ByteArrayOutputStream stream) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }

    /**
     * Bytes always go low byte first here; Flutter's codec writes in the platform's native order,
     * which gives the same bytes on little-endian devices.
     */
    static void writeInt(ByteArrayOutputStream stream, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            stream.write((int) (value >>> (8 * i)));
        }
    }

    static void writeSize(ByteArrayOutputStream stream, int value) {
        if (value < 254) {
            stream.write(value);
        } else if (value <= 0xffff) {
            stream.write(254);
            writeInt(stream, value, 2);
        } else {
            stream.write(255);
            writeInt(stream, value, 4);
        }
    }

    static void writeAlignment(ByteArrayOutputStream stream, int alignment) {
        int mod = stream.size() % alignment;
        for (int i = 0; mod != 0 && i < alignment - mod; i++) {
            stream.write(0);
        }
    }

    static void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        // Only a real null is written as NULL here; Flutter's codec also writes NULL for a value
        // that equals null, such as JSONObject.NULL, which this stub refuses as unsupported.
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(INT);
            writeInt(stream, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeInt(stream, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            stream.write(DOUBLE);
            writeAlignment(stream, 8);
            writeInt(stream, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof BigInteger) {
            stream.write(BIGINT);
            writeBytes(stream, ((BigInteger) value).toString(16).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof CharSequence) {
            stream.write(STRING);
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTE_ARRAY);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            stream.write(INT_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (int n : array) {
                writeInt(stream, n, 4);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            stream.write(LONG_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (long n : array) {
                writeInt(stream, n, 8);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            stream.write(DOUBLE_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 8);
            for (double d : array) {
                writeInt(stream, Double.doubleToLongBits(d), 8);
            }
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            stream.write(FLOAT_ARRAY);
            writeSize(stream, array.length);
            writeAlignment(stream, 4);
            for (float f : array) {
                writeInt(stream, Float.floatToIntBits(f), 4);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            writeSize(stream, list.size());
            for (Object o : list) {
                writeValue(stream, o);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(MAP);
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                writeValue(stream, e.getKey());
                writeValue(stream, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    /**
     * On an empty buffer, get throws BufferUnderflowException here; Flutter's readSize checks for
     * remaining bytes first and throws IllegalArgumentException.
     */
    static int readSize(ByteBuffer buffer) {
        int value = buffer.get() & 0xff;
        if (value < 254) {
            return value;
        } else if (value == 254) {
            return buffer.getChar();
        }
        return buffer.getInt();
    }

    static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    static void readAlignment(ByteBuffer buffer, int alignment) {
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            buffer.position(buffer.position() + alignment - mod);
        }
    }

    /**
     * Flutter's codec reads the type byte and hands it to an overridable readValueOfType; this
     * stub has no such hook, so a subclass must override readValue itself.
     */
    protected Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case BIGINT:
                return new BigInteger(new String(readBytes(buffer), StandardCharsets.UTF_8), 16);
            case DOUBLE:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTE_ARRAY:
                return readBytes(buffer);
            case INT_ARRAY: {
                int[] array = new int[readSize(buffer)];
                readAlignment(buffer, 4);
                buffer.asIntBuffer().get(array);
                buffer.position(buffer.position() + 4 * array.length);
                return array;
            }
            case LONG_ARRAY: {
                long[] array = new long[readSize(buffer)];
                readAlignment(buffer, 8);
                buffer.asLongBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case DOUBLE_ARRAY: {
                double[] array = new double[readSize(buffer)];
                readAlignment(buffer, 8);
                buffer.asDoubleBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case FLOAT_ARRAY: {
                float[] array = new float[readSize(buffer)];
                readAlignment(buffer, 4);
                buffer.asFloatBuffer().get(array);
                buffer.position(buffer.position() + 4 * array.length);
                return array;
            }
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
