// Stand-in for OkSocket's SLog (library not served): the library's own debug log switch.
package com.xuhao.didi.core.utils;

public class SLog {
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String msg) {
        if (isDebug) {
            System.out.println("OkSocket: " + msg);
        }
    }
}
