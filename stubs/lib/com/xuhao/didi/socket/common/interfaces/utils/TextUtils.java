// Stand-in for OkSocket's TextUtils (library not served).
package com.xuhao.didi.socket.common.interfaces.utils;

public class TextUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
