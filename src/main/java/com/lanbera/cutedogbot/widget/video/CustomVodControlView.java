/*
 * The library's on-demand control bar, with its full-screen button, time labels and play button
 * exposed as public fields so the caller can hide them one by one. It can also pin its bottom bar,
 * which then stays visible when the controller hides its components.
 */
package com.lanbera.cutedogbot.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbera.cutedogbot.R;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * 点播控制条，开放其中的控件，调用方可单独隐藏。
 */
public class CustomVodControlView extends VodControlView {
    public final ImageView mFullScreen;
    public final TextView mTotalTime;
    public final TextView mCurrTime;
    public final ImageView mPlayButton;
    private final LinearLayout mBottomContainer;
    /**
     * Starts true, so the bottom bar stays pinned until showBottomContainer(false) is called.
     */
    private boolean showBottomContainer = true;

    public CustomVodControlView(Context context) {
        this(context, null);
    }

    public CustomVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFullScreen = findViewById(R.id.fullscreen);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomContainer = findViewById(R.id.bottom_container);
    }

    /** true: the bottom bar stays shown while the controller hides. */
    public void showBottomContainer(boolean show) {
        showBottomContainer = show;
        // Passing false only clears the flag; the bar stays as it is until the next visibility
        // change lets the parent hide it.
        if (show) {
            setVisibility(VISIBLE);
            mBottomContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, android.view.animation.Animation anim) {
        if (showBottomContainer) {
            mBottomContainer.setVisibility(VISIBLE);
            return;
        }
        super.onVisibilityChanged(isVisible, anim);
    }
}
