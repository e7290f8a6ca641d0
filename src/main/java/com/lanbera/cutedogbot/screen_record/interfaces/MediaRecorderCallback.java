package com.lanbera.cutedogbot.screen_record.interfaces;

import java.io.File;

/**
 * Told when a screen recording starts, and when it ends with its file or fails.
 */
public abstract class MediaRecorderCallback {

    public void startRecord() {
    }

    public void onSuccess(File file) {
    }

    public void onFail() {
    }
}
