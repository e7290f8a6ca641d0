/*
 * The library's standard controller with its default components, which also calls a PlayCallback
 * whenever the player reports the playing state.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 标准控制器（默认控件），开始播放时通知调用方。
 */
public class CustomVideoController extends StandardVideoController {

    public interface PlayCallback {
        void onPlay();
    }

    private PlayCallback playCallback;

    public CustomVideoController(Context context) {
        this(context, null);
    }

    public CustomVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDefaultControlComponent("", false);
    }

    public void setPlayCallback(PlayCallback callback) {
        playCallback = callback;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Runs after the parent has handled the state, on every STATE_PLAYING report; with no
        // callback set, nothing extra happens.
        if (playState == VideoView.STATE_PLAYING && playCallback != null) {
            playCallback.onPlay();
        }
    }
}
