/*
 * Handles a tap on a timbre item. It moves the selection mark from the previously chosen item to
 * the new one, stores the chosen timbre type in the shared voice box and plays that timbre's
 * sample on the dialog's video view. The playback listener reads lastPosition and marks that item
 * when its clip finishes.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import kotlin.jvm.internal.Ref

class LoonaTimbrePositionListener(
    private val lastPosition: Ref.IntRef,
    private val loonTimbreList: List<LoonaTimbreBean.ListDTO>,
    private val loonaTimbreAdapter: Ref.ObjectRef<LoonaTimbreAdapter?>,
    private val ttsVoice: Ref.ObjectRef<String>,
    private val settingTimbreDialogBinding: LoonaSettingTimbreDialogBinding
) :
    (Int) -> Unit {
    // Resets the previously selected item, then marks and plays the newly selected timbre
    override fun invoke(position: Int) {
        // Any previous index outside the list is skipped, so nothing is reset.
        if (lastPosition.element >= 0 && lastPosition.element < loonTimbreList.size) {
            val data = loonTimbreList[lastPosition.element]
            data?.let {
                it.flag = 1
                loonaTimbreAdapter.element?.notifyItemChanged(lastPosition.element)
            }
        }
        if (position >= 0 && position < loonTimbreList.size) {
            val data = loonTimbreList[position]
            data?.let {
                // For example, selecting 3 after 1 sets item 1's flag back to 1 and item 3's flag
                // to 101, redrawing both.
                it.flag = 101
                loonaTimbreAdapter.element?.notifyItemChanged(position)
                ttsVoice.element = it.timbre_type
                // The clip URL is the base file URL with the item's voice_path appended.
                DialogFactory.playLoonaTimbre(
                    settingTimbreDialogBinding.videoView,
                    ApiHelper.baseFileUrl + it.voice_path
                )
            }
        }
        // Stored even when position is out of range, so the next call skips the reset.
        lastPosition.element = position
    }
}
