/*
 * Tells the socket reader that each frame starts with a 4-byte header holding the body length,
 * decoded in the byte order the reader passes in.
 */
package com.lanbera.cutedogbot.socket;

import com.lanbera.cutedogbot.utils.ByteUtils;
import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteOrder;

public class MyHeaderProtocol implements IReaderProtocol {

    /**
     * 头部大小为4字节.
     */
    private static final int HEADER_LENGTH = 4;

    @Override
    public int getHeaderLength() {
        return HEADER_LENGTH;
    }

    @Override
    public int getBodyLength(byte[] header, ByteOrder byteOrder) {
        // A null or empty header yields a body length of 0.
        if (header == null || header.length == 0) {
            return 0;
        }
        byte[] lengthBytes = new byte[HEADER_LENGTH];
        System.arraycopy(header, 0, lengthBytes, 0, HEADER_LENGTH);
        // The orders are compared by name because ByteOrder.toString() returns BIG_ENDIAN or
        // LITTLE_ENDIAN, so only big-endian selects the first decoder.
        if (ByteOrder.BIG_ENDIAN.toString().equals(byteOrder.toString())) {
            return ByteUtils.bytesToInt2(lengthBytes, 0);   //[高位在前]
        } else {
            return ByteUtils.bytesToInt(lengthBytes, 0);    //[低位在前]
        }
    }
}
