/*
 * Takes a fetched timbre list, decides which entry is selected, and refreshes the timbre dialog.
 * It hides the loading indicator, marks the selected entry with flag 2 and the others with flag 1,
 * copies the entries into the shared list, and notifies the adapter. The selection goes back to
 * the caller through the Ref holders ttsVoice and lastPosition, so they hold the chosen voice and
 * index after emit returns.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.text.TextUtils

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBinding
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class LoonaTimbreListCollector(
    private val topActivity: BaseActivity<*, *>,
    private val ttsVoice: Ref.ObjectRef<String>,
    private val lastPosition: Ref.IntRef,
    private val settingTimbreDialogBinding: LoonaSettingTimbreDialogBinding,
    private val loonTimbreList: MutableList<LoonaTimbreBean.ListDTO>,
    private val loonaTimbreAdapter: Ref.ObjectRef<LoonaTimbreAdapter?>,
) : FlowCollector<LoonaTimbreBean> {
    override suspend fun emit(value: LoonaTimbreBean) {
        // 输出响应结果
        topActivity.dismissLoading()
        value.list?.let { list ->
            if (!ttsVoice.element.isNullOrEmpty()) {
                for (i in list.indices) {
                    if (list[i] != null) {
                        if (TextUtils.equals(list[i].timbre_type, ttsVoice.element)) {
                            lastPosition.element = i
                            list[i].flag = 2
                        } else {
                            list[i].flag = 1
                        }
                    }
                }
            } else {
                for (i in list.indices) {
                    if (list[i] != null && list[i].flag == 2) {
                        lastPosition.element = i
                        ttsVoice.element = list[i].timbre_type
                    }
                }
            }
            settingTimbreDialogBinding.loonaSettingTip.text =
                LanguageUtils.getLanguageString(
                    R.string.set_lex_voice_tips,
                    MmkvManager.loonaSettingLanguageName
                )
            // The list is refilled in place rather than replaced, so anything holding this same
            // list object sees the new entries.
            loonTimbreList.clear()
            loonTimbreList.addAll(list)
            // When nothing was selected and lastPosition is still -1, the first entry is selected.
            // For example, with voice "" and no flag 2 entries, it falls back to index 0 and takes
            // that entry's timbre_type.
            if (lastPosition.element == -1 && loonTimbreList.isNotEmpty()) {
                val listData = list[0]
                listData?.let {
                    lastPosition.element = 0
                    it.flag = 2
                    ttsVoice.element = it.timbre_type
                }
            }
            // Four or more entries widen the list view to dp_385. Fewer entries leave its width as
            // it is.
            if (loonTimbreList.size >= 4) {
                ViewLayoutUtils.setLayoutWidth(
                    settingTimbreDialogBinding.timbreList,
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_385)
                )
            }
            // The adapter must be set before a list arrives, or the !! throws.
            loonaTimbreAdapter.element!!.notifyDataSetChanged()
        }
    }
}
