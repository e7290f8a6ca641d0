/*
 * Overlays subtitles on a video player. The host supplies a text view and parsed SRT entries
 * through the setters. Each progress tick looks up the entry for the current position and shows
 * its text, or clears and hides the view when no text applies. Playback completion clears any
 * visible line. Until both the list and the view are set, ticks change nothing.
 */
package com.lanbera.cutedogbot.widget.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.srt.SRTBean;
import com.lanbera.cutedogbot.srt.SRTParserUtils;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import java.util.List;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoViewSrtController extends GestureVideoController {

    /**
     * Owned by the host layout and only referenced here; it stays null until setSrtTextView is
     * called.
     */
    AppCompatTextView srtTextView;

    List<SRTBean> srtList;

    public VideoViewSrtController(@NonNull Context context) {
        super(context);
    }

    public VideoViewSrtController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewSrtController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSrtTextView(AppCompatTextView srtTextView) {
        this.srtTextView = srtTextView;
    }

    public void setSrtData(List<SRTBean> srtList) {
        this.srtList = srtList;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        XLog.i("播放状态" + playState);
        switch (playState) {
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Only a visible view is cleared, so completion leaves an already hidden view
                // untouched.
                if (srtTextView != null && srtTextView.getVisibility() == View.VISIBLE) {
                    srtTextView.setText("");
                    srtTextView.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    protected void setProgress(int duration, int position) {

        XLog.i("setProgress   duration=="+duration+"    position=="+position);

        // A null or empty list and a missing view both make the tick a no-op, before any lookup.
        if (srtList == null || srtList.isEmpty())
            return;

        if (srtTextView == null) {
            return;
        }

        // The lookup uses the position exactly as the base controller passes it.
        SRTBean bean = SRTParserUtils.searchSubTitle(srtList, position);

        // A gap between cues, or a cue with empty text, blanks and hides the view, so no previous
        // line lingers.
        if (bean != null && !TextUtils.isEmpty(bean.getLanguage())) {
            if (srtTextView.getVisibility() == View.GONE){
                srtTextView.setVisibility(View.VISIBLE);
            }
            srtTextView.setText(bean.getLanguage());
        } else {
            srtTextView.setText("");
            srtTextView.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }
}
