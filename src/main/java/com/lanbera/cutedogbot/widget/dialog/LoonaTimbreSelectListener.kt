/*
 * Handles a tap on a timbre row: it resets the previously selected row's flag, flags the tapped
 * row, copies its timbre_type into the shared ttsVoice and plays its sample. State lives in Ref
 * holders shared with the dialog, so lastPosition carries over between taps.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import kotlin.jvm.internal.Ref

class LoonaTimbreSelectListener(
    private val lastPosition: Ref.IntRef,
    private val loonTimbreList: MutableList<LoonaTimbreBean.ListDTO?>,
    private val loonaTimbreAdapter: Ref.ObjectRef<LoonaTimbreAdapter>,
    private val ttsVoice: Ref.ObjectRef<String>,
    private val settingTimbreDialogBinding: LoonaSettingTimbreDialogBinding
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // The range check lets an initial or stale lastPosition such as -1 skip the reset without
        // an index error.
        if (lastPosition.element in 0 until loonTimbreList.size) {
            loonTimbreList[lastPosition.element]?.let {
                it.flag = 1
                loonaTimbreAdapter.element?.notifyItemChanged(lastPosition.element)
            }
        }
        if (position in 0 until loonTimbreList.size) {
            loonTimbreList[position]?.let {
                it.flag = 101
                loonaTimbreAdapter.element?.notifyItemChanged(position)
                ttsVoice.element = it.timbre_type
                val videoUrl = ApiHelper.getBaseFileUrl() + it.voice_path
                DialogFactory.playLoonaTimbre(settingTimbreDialogBinding.videoView, videoUrl)
            }
        }
        // This is stored even when the position is out of range or the row is null, so the next
        // tap's reset simply finds nothing to clear.
        lastPosition.element = position
    }
}
