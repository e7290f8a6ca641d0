/*
 * Holds an InetAddress and a NetworkInterface side by side in two public fields.
 */
package com.lanbera.cutedogbot.utils.bean;

import java.net.InetAddress;
import java.net.NetworkInterface;

public class IpBean {
    public InetAddress inetAddress;
    public NetworkInterface networkInterface;
}
