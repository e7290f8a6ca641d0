/*
 * Holds one received message as a command code and its body bytes.
 */
package com.lanbera.cutedogbot.socket.bean;

import java.nio.charset.Charset;

/**
 * Desp：接收的socket数据
 */
public class ReceiveDataBean {

    //数据长度,包括类型字段长度和数据字段长度两部分
    public int length = 0;
    /**
     * 消息指令类型，不包括在bytes的数据中，需要单独逐一区分
     */
    public int command;


    /**
     * 主体标识+数据
     */
    public byte[] body;

    public ReceiveDataBean(int command, byte[] body){
        this.command = command;
        this.body = body;
        // length counts only the body bytes, and a null body throws here.
        this.length = body.length;
    }

    public ReceiveDataBean(int command, String body){
        // Text is encoded with the platform default charset.
        this(command, body.getBytes(Charset.defaultCharset()));
    }

}
