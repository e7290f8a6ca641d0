/*
 * A player controller that toggles playback on a single tap and shows a loading spinner while the
 * player prepares or buffers. initView reuses the standard controller layout, hides its lock
 * button and turns off gesture adjustment. onPlayStateChanged keeps the spinner in step with the
 * play state, and the isBuffering flag keeps the spinner visible through states that arrive in the
 * middle of buffering.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 社区详情视频控制器：单击暂停/继续播放，缓冲时显示加载圈；无手势调节。
 */
public class CommunityDetailVideoController extends GestureVideoController {
    protected ProgressBar mLoadingProgress;
    /**
     * Set when buffering starts and cleared on buffered, error, idle or completion; while it is
     * set, any other state leaves the spinner shown.
     */
    private boolean isBuffering;

    public CommunityDetailVideoController(Context context) {
        this(context, null);
    }

    public CommunityDetailVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityDetailVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoadingProgress = findViewById(R.id.loading);
        View lock = findViewById(R.id.lock);
        if (lock != null) {
            lock.setVisibility(GONE);
        }
        setGestureEnabled(false);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                if (playState == VideoView.STATE_BUFFERING) {
                    isBuffering = true;
                }
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERED:
                isBuffering = false;
                mLoadingProgress.setVisibility(GONE);
                break;
            default:
                if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_IDLE
                        || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    isBuffering = false;
                }
                if (!isBuffering) {
                    mLoadingProgress.setVisibility(GONE);
                }
                break;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A click listener set on the controller takes the tap instead of the pause/resume toggle.
        if (hasOnClickListeners()) {
            return performClick();
        }
        if (mControlWrapper.isPlaying()) {
            mControlWrapper.pause();
        } else {
            mControlWrapper.start();
        }
        return true;
    }

    /**
     * Empty body, so a long press triggers nothing in this controller.
     */
    @Override
    public void onLongPress(MotionEvent e) {
    }
}
