/*
 * Builds the 8-byte heartbeat frame: a little-endian length of 4 followed by the pulse command
 * code, with no body.
 */
package com.lanbera.cutedogbot.socket.bean;

import com.lanbera.cutedogbot.socket.CommDataFactory;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PulseData implements IPulseSendable {
    @Override
    public byte[] parse() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + 4 );
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The length counts only the 4-byte command field.
        byteBuffer.putInt(4);
        byteBuffer.putInt(CommDataFactory.COMM_CONNECT_PULSE_REQ);
        return byteBuffer.array();
    }
}
