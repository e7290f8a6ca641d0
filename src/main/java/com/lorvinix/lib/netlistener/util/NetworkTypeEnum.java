/*
 * Each constant carries a short lowercase label, returned by getType; for example, NETWORK_NO
 * gives "no".
 */
package com.lorvinix.lib.netlistener.util;

/**
 * 网络类型
 */
public enum NetworkTypeEnum {
    NETWORK_WIFI("wifi"),
    NETWORK_MOBILE("mobile"),
    NETWORK_ETHERNET("ethernet"),
    NETWORK_UNKNOWN("unknown"),
    NETWORK_NO("no");

    private final String type;

    NetworkTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
