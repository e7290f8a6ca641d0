/*
 * Packs and unpacks ints, shorts and longs in byte arrays, mostly low byte first; the methods
 * ending in 2 read high byte first. Readers take an offset and read 4, 2 or 8 bytes from it, so
 * the caller must make sure the array is long enough, or an ArrayIndexOutOfBoundsException is
 * thrown.
 */
package com.lanbera.cutedogbot.utils;

import com.lanbera.cutedogbot.socket.bean.customize.ReceiveByteTypeContentBean;

/**
 * 字节与数值互转，与设备通讯默认低位在前
 */
public class ByteUtils {

    /**
     * int 转 4 字节 [低位在前]
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value >> 8) & 0xFF);
        src[2] = (byte) ((value >> 16) & 0xFF);
        src[3] = (byte) ((value >> 24) & 0xFF);
        return src;
    }

    /**
     * short 转 2 字节 [低位在前]
     */
    public static byte[] shortToBytes(short value) {
        byte[] src = new byte[2];
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value >> 8) & 0xFF);
        return src;
    }

    /**
     * 4 字节转 int [低位在前]
     */
    public static int bytesToInt(byte[] src, int offset) {
        // & 0xFF stops sign extension, so byte 0xFF adds 255, not -1. Example:
        // {0x01,0x00,0x00,0x00} gives 1 here and 16777216 in bytesToInt2.
        return (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
    }

    /**
     * 4 字节转 int [高位在前]
     */
    public static int bytesToInt2(byte[] src, int offset) {
        return ((src[offset] & 0xFF) << 24)
                | ((src[offset + 1] & 0xFF) << 16)
                | ((src[offset + 2] & 0xFF) << 8)
                | (src[offset + 3] & 0xFF);
    }

    /**
     * 2 字节转 short [低位在前]
     */
    public static short bytesToShort(byte[] src, int offset) {
        // Bit 15 becomes the sign: {0x00,0x80} gives -32768.
        return (short) ((src[offset] & 0xFF) | ((src[offset + 1] & 0xFF) << 8));
    }

    /**
     * 8 字节转 long [高位在前]
     */
    public static long bytesToLong2(byte[] src, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (src[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * 按 4 字节一组转 int 数组 [低位在前]，不足 4 字节的尾部忽略
     */
    public static int[] bytes2Ints(byte[] src) {
        if (src == null) {
            return null;
        }
        // Example: 10 bytes give 2 ints, and bytes 8 and 9 are dropped.
        int[] values = new int[src.length / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = bytesToInt(src, i * 4);
        }
        return values;
    }

    /**
     * 前 4 字节为类型，其余为内容；没有内容时内容为 null
     */
    public static ReceiveByteTypeContentBean byteToByteTypeContent(byte[] src) {
        byte[] typeByte = new byte[4];
        // An input shorter than 4 bytes leaves the rest of the type zero; a null input throws.
        System.arraycopy(src, 0, typeByte, 0, Math.min(4, src.length));
        byte[] contentByte = null;
        if (src.length > 4) {
            contentByte = new byte[src.length - 4];
            System.arraycopy(src, 4, contentByte, 0, contentByte.length);
        }
        return new ReceiveByteTypeContentBean(typeByte, contentByte);
    }
}
