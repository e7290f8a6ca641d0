/*
 * Moves the single selected flag in a language list when a row is tapped. It works on Ref holders
 * shared with the caller, so the stored position, adapter and chosen language last between taps.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import kotlin.jvm.internal.Ref

/**
 * 语言列表选择监听
 */
class LoonaLanguageSelectListener(
    private val lastPosition: Ref.IntRef,
    private val loonLanguageList: List<LoonaSettingLanguage.LoonaLanguage>,
    private val loonaLexLgAdapter: Ref.ObjectRef<LoonaLexLgAdapter?>,
    private val selectLoonaSettingLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage?>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A repeat tap on the current row changes nothing. Example: with 2 stored and 5 tapped,
        // row 2 is cleared, row 5 is set and recorded, and 5 becomes the stored position.
        if (lastPosition.element != position) {
            if (lastPosition.element >= 0 && lastPosition.element < loonLanguageList.size) {
                loonLanguageList[lastPosition.element]?.let {
                    it.select = false
                    loonaLexLgAdapter.element?.notifyItemChanged(lastPosition.element)
                }
            }
            if (position >= 0 && position < loonLanguageList.size) {
                loonLanguageList[position]?.let {
                    it.select = true
                    loonaLexLgAdapter.element?.notifyItemChanged(position)
                    selectLoonaSettingLanguage.element = it
                }
            }
        }
        lastPosition.element = position
    }
}
