/*
 * Gives SdpObserver default bodies: successful creation and setting log at debug level, and both
 * failures log the error text at error level.
 */
package com.lanbera.cutedogbot.game.control.webrtc;

import com.elvishew.xlog.XLog;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * SdpObserver that only logs; callers override what they need.
 */
public class KinesisVideoSdpObserver implements SdpObserver {

    private static final String TAG = "KinesisVideoSdpObserver";

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        // Logs only the description type, never the SDP text.
        XLog.d(TAG + " onCreateSuccess " + sessionDescription.type);
    }

    @Override
    public void onSetSuccess() {
        XLog.d(TAG + " onSetSuccess");
    }

    @Override
    public void onCreateFailure(String error) {
        XLog.e(TAG + " onCreateFailure " + error);
    }

    @Override
    public void onSetFailure(String error) {
        XLog.e(TAG + " onSetFailure " + error);
    }
}
