/*
 * Drives a video player through a single play/pause icon, a loading spinner and a full-size
 * background view, with gestures coming from the base controller. Player state callbacks set the
 * icon's image and visibility and show or hide the spinner. A single tap reveals the icon and,
 * while playing, posts the shared hide runnable three seconds later. Clicking the background
 * pauses, starts, or replays from the end. Progress ticks go only to the optional listener. The
 * state callbacks dereference the views looked up in initView, so initView must have run first.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class DanceVideoController extends GestureVideoController implements View.OnClickListener {


    private ProgressBar mLoadingProgress;

    private ImageView ivPlayControl;
    /**
     * Receives every progress tick from setProgress; while null, ticks are dropped.
     */
    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private boolean isBuffering;
    /**
     * Full-size tap target that toggles playback; it is made visible in initView and never hidden
     * here.
     */
    private View emptyView;


    public DanceVideoController(Context context) {
        this(context, null);
    }

    public DanceVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanceVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //调用setDoubleTapTogglePlayEnabled(false)来禁用双击播放/暂停功能。
        setDoubleTapTogglePlayEnabled(false);
    }


    /**
     * 单击只显示播放按钮，播放中3秒后自动隐藏
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // removeCallbacks before postDelayed makes repeated taps restart the 3000 ms countdown
        // instead of stacking hides. When not playing, any pending hide is cancelled so the icon
        // stays up. Returning true consumes the tap.
        if (mControlWrapper.isPlaying()) {
            ivPlayControl.setVisibility(VISIBLE);
            removeCallbacks(runnable);
            postDelayed(runnable, 3000);

        } else {
            ivPlayControl.setVisibility(VISIBLE);
            removeCallbacks(runnable);
        }

        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        ivPlayControl = findViewById(R.id.iv_play_control);
        mLoadingProgress = findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty_bg);
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.empty_bg) {
            if (mControlWrapper.isPlaying()) {
                mControlWrapper.pause();
            } else {
                // The duration check keeps a player with no media info (duration 0, position 0)
                // from counting as finished, so it calls start rather than replay.
                if (mControlWrapper.getDuration() != 0 && mControlWrapper.getCurrentPosition() == mControlWrapper.getDuration()) {
                    mControlWrapper.replay(false);
                } else {
                    mControlWrapper.start();
                }
            }
            // A playing result needs no handling here, because the STATE_PLAYING callback hides
            // the icon.
            if (!mControlWrapper.isPlaying()) {
                ivPlayControl.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * Lock changes have no effect on this controller's views.
     */
    @Override
    protected void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Show/hide animations of the base controller are ignored; icon visibility is managed only by
     * taps and state callbacks.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
    }

    /**
     * Shared hide task. It is posted by single taps while playing and removed by taps, PLAYING,
     * BUFFERING and PREPARING, so a stale hide cannot fire after a state change.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ivPlayControl.setVisibility(GONE);
        }
    };


    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        XLog.i("播放状态" + playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                mLoadingProgress.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                removeCallbacks(runnable);
                ivPlayControl.setVisibility(GONE);
                ivPlayControl.setImageResource(R.drawable.program_icon_stop);
                // Starts the base controller's periodic progress updates, which arrive in
                // setProgress.
                startProgress();
                break;
            case VideoView.STATE_PAUSED:
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_PREPARING:
                // A pending hide is cancelled and the icon is hidden while the spinner shows.
                removeCallbacks(runnable);
                ivPlayControl.setVisibility(GONE);
                mLoadingProgress.setVisibility(VISIBLE);
                // Only BUFFERING sets the flag and only BUFFERED or ERROR clears it. PREPARED
                // arriving mid-buffer therefore leaves the spinner up.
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
            // Shows the play image so a background click goes down the replay branch.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoadingProgress.setVisibility(GONE);
                ivPlayControl.setVisibility(VISIBLE);
                ivPlayControl.setImageResource(R.drawable.program_icon_play_active);
                break;
        }
    }

    @Override
    protected void setProgress(int duration, int position) {
        if (onProgressListener != null) {
            onProgressListener.setProgress(duration, position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_box_tricks_controller;
    }

    public interface OnProgressListener {
        void setProgress(int duration, int position);
    }
}
