package com.lanbera.cutedogbot.screen_record.interfaces;

/**
 * Told when screen capture has been granted and is ready to record.
 */
public abstract class ScreenStartCallback {

    public void onSuccess() {
    }

    public void onFail() {
    }
}
