/*
 * Holds a received message split into a command-type byte array and a content byte array, stored
 * as given.
 */
package com.lanbera.cutedogbot.socket.bean.customize;

public class ReceiveByteTypeContentBean {

    public byte[] commandTypeByte;

    public byte[] commandContentByte;

    public ReceiveByteTypeContentBean(byte[] commandTypeByte, byte[] commandContentByte) {
        this.commandTypeByte = commandTypeByte;
        this.commandContentByte = commandContentByte;
    }
}
