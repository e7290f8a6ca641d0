/*
 * Updates the timbre list when the sample player's play state changes. When a clip finishes, the
 * item at lastPosition gets flag 2 and is redrawn; an error is only logged. Given the same Ref
 * boxes as the position listener, it marks the item last selected there.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import kotlin.jvm.internal.Ref
import xyz.doikki.videoplayer.player.BaseVideoView

class LoonaTimbreStateListener(
    private val lastPosition: Ref.IntRef,
    private val loonTimbreList: List<LoonaTimbreBean.ListDTO>,
    private val loonaTimbreAdapter: Ref.ObjectRef<LoonaTimbreAdapter?>
) :
    BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_ERROR -> {
                XLog.i("videoView STATE_ERROR")
            }
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                // A stale or negative index is ignored, so no item changes.
                if (lastPosition.element >= 0 && lastPosition.element < loonTimbreList.size) {
                    val data = loonTimbreList[lastPosition.element]
                    data?.let {
                        // For example, item 3 selected with flag 101 becomes 2 when its clip ends,
                        // and a later selection resets it to 1.
                        it.flag = 2
                        loonaTimbreAdapter.element?.notifyItemChanged(lastPosition.element)
                    }
                }
                XLog.i("videoView STATE_PLAYBACK_COMPLETED")
            }
        }
    }
}
