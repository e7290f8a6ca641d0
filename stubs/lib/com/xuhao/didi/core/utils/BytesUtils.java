// Stand-in for OkSocket's BytesUtils (library not served): hex dump for logs.
package com.xuhao.didi.core.utils;

public class BytesUtils {
    public static String toHexStringForLog(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString().trim();
    }
}
