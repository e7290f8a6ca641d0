/*
 * Wraps one outgoing message and serializes it into a length-prefixed frame for the socket
 * library. With type 0, parse() writes a little-endian length, then the command bytes, then the
 * body. Any other type writes the body behind the length with no command. parseByteBuffer() builds
 * the same command frame as a flipped ByteBuffer, ready to be read.
 */
package com.lanbera.cutedogbot.socket.bean;

import com.lanbera.cutedogbot.utils.ByteUtils;
import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Desp：发送的socket数据
 */
public class SendDataBean implements ISendable {

    //命令类型
    public int command = -1;

    //数据长度,包括命令类型字段长度和数据字段长度两部分
    public int length = 0;

    /**
     * 主体标识+数据
     */
    public byte[] body;

    /**
     * 0 selects the command frame in parse(); any other value selects the raw frame.
     */
    public int type = 0;

    private SendDataBean() {
    }

    /**
     * Raw form: command keeps its default, length follows body, and parse() needs a non-null body.
     */
    public SendDataBean(byte[] bytes, int type) {
        this.type = type;
        this.body = bytes;
        this.length = bytes != null ? bytes.length : 0;
    }

    public SendDataBean(int command) {
        this.command = command;
    }

    public SendDataBean(int command, byte[] bytes) {
        this.command = command;
        this.body = bytes;
        // length is taken from the array, so a null array throws here, unlike in the raw
        // constructor.
        this.length = bytes.length;
    }

    public SendDataBean(int command, String content) {
        this(command, content.getBytes(Charset.defaultCharset()));
    }

    @Override
    public byte[] parse() {

        if (type == 0) {
            byte[] commandByte = ByteUtils.intToBytes(command);
            int commandByteLength = commandByte.length;
            // Leaves room for the body plus the command bytes. With a 4-byte command array and a
            // 3-byte body this is 7, so the frame is 11 bytes and its first 4 hold 7.
            byte[] sendByte = new byte[length + commandByteLength];
            System.arraycopy(commandByte, 0, sendByte, 0, 4);
            if (body != null) {
                System.arraycopy(body, 0, sendByte, 4, body.length);
            }
            int sendLength = sendByte.length;
            ByteBuffer byteBuffer = ByteBuffer.allocate(Integer.BYTES + sendLength);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // The prefix counts the command and body but not itself.
            byteBuffer.putInt(sendLength);
            byteBuffer.put(sendByte);
            return byteBuffer.array();
        } else {
            // 原始数据，仅加长度头
            ByteBuffer byteBuffer = ByteBuffer.allocate(Integer.BYTES + body.length);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(body.length);
            byteBuffer.put(body);
            return byteBuffer.array();
        }

    }

    public ByteBuffer parseByteBuffer() {

        byte[] commandByte = ByteUtils.intToBytes(command);
        int commandByteLength = commandByte.length;
        byte[] sendByte = new byte[length + commandByteLength];
        System.arraycopy(commandByte, 0, sendByte, 0, 4);
        if (body != null) {
            System.arraycopy(body, 0, sendByte, 4, body.length);
        }

        int sendLength = sendByte.length;
        ByteBuffer byteBuffer = ByteBuffer.allocate(Integer.BYTES + sendLength);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(sendLength);
        byteBuffer.put(sendByte);
        ((Buffer) byteBuffer).flip();
        return byteBuffer;

    }

}
