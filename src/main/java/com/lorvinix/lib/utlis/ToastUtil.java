/*
 * Shows toasts at the bottom, resolving resource ids in the app's chosen language.
 */
package com.lorvinix.lib.utlis;

/**
 * 普通系统提示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        ToastUtils.showBottom(msg);
    }

    public static void showToast(int textId) {
        ToastUtils.showBottom(LanguageUtils.getLanguageString(textId));
    }
}
