/*
 * Public-field record with an id, name, description and a message in four language variants.
 */
package com.lanbera.cutedogbot.utils.os;

public class VoiceFileBean{
public String con_id ;
public String con_name ;
public String con_desc ;
public MsgBean msg ;


public static class MsgBean {
    public String zh;
    public String en;
    public String ja;
    public String ft;
}
}
