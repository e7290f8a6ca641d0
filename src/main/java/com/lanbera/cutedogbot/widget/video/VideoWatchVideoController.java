/*
 * Drives a video player through a play/pause icon and a loading spinner. A single tap anywhere
 * shows the icon and toggles playback. Clicking the icon pauses, starts, or replays from the end.
 * Player state callbacks swap the icon image and spinner visibility. Unlike a timed hide, the icon
 * is hidden only when the player reports PLAYING or loading. The views come from initView, which
 * must run before any state callback.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoWatchVideoController extends GestureVideoController implements View.OnClickListener {


    /**
     * Protected so subclasses can reach the spinner.
     */
    protected ProgressBar mLoadingProgress;

    private ImageView ivPlayControl;

    public VideoWatchVideoController(Context context) {
        this(context, null);
    }

    public VideoWatchVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoWatchVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        super.initView();
        ivPlayControl = findViewById(R.id.iv_play_control);
        // The icon is the only click target. While it is GONE during playback it cannot be
        // clicked, and a single tap on the surface brings it back.
        ivPlayControl.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_play_control) {
            if (mControlWrapper.isPlaying()) {

                mControlWrapper.pause();

            } else {

                // If position equals duration, calling start would resume at the very end, so this
                // branch goes through the player's replay call instead.
                if (mControlWrapper.getCurrentPosition() == mControlWrapper.getDuration()) {

                    mControlWrapper.replay(false);

                } else {

                    mControlWrapper.start();
                }
            }
        }


    }

    /**
     * Set only by BUFFERING and cleared only by BUFFERED or ERROR, so the spinner stays up through
     * PREPARED while buffering.
     */
    private boolean isBuffering;

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        XLog.e("播放状态" + playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                mLoadingProgress.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                XLog.e("STATE_PLAYING");
                // No delayed hide exists here, so the icon stays hidden until a tap or a
                // non-playing state shows it.
                ivPlayControl.setVisibility(GONE);
                ivPlayControl.setImageResource(R.drawable.program_icon_stop);
                break;
            case VideoView.STATE_PAUSED:
                XLog.e("STATE_PAUSED");
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_PREPARING:
                // The icon is hidden while the spinner covers a load.
                ivPlayControl.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.VISIBLE);
                if (playState == VideoView.STATE_BUFFERING) {
                    isBuffering = true;
                }
                break;
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                if (playState == VideoView.STATE_BUFFERED || playState == VideoView.STATE_ERROR) {
                    isBuffering = false;
                }
                if (!isBuffering) {
                    if (mLoadingProgress != null) {
                        mLoadingProgress.setVisibility(GONE);
                    }
                }
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoadingProgress.setVisibility(GONE);
                ivPlayControl.setVisibility(VISIBLE);
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                break;
        }
    }


    /**
     * 单击显示播放按钮并切换播放/暂停
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The icon is shown before toggling. If start reaches PLAYING, the state callback hides it
        // again, so in the end the icon stays visible only while playback is not running.
        ivPlayControl.setVisibility(VISIBLE);
        if (mControlWrapper.isPlaying()) {
            mControlWrapper.pause();
        } else {
            mControlWrapper.start();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as DanceVideoController.
        return R.layout.dkplayer_layout_box_tricks_controller;
    }
}
