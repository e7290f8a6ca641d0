/*
 * Handles single-choice selection for the language list adapter. The previous position lives in a
 * shared IntRef, so each click clears the old row's select flag and sets it on the new row. Both
 * rows are refreshed, and the new item is stored as the selected language.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import kotlin.jvm.internal.Ref

class LoonaLanguageSelector(
    private val lastPosition: Ref.IntRef,
    private val loonLanguageList: MutableList<LoonaSettingLanguage.LoonaLanguage>,
    private val loonaLexLgAdapter: Ref.ObjectRef<LoonaLexLgAdapter>,
    private val selectLoonaSettingLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage>
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // Clicking the same row again changes nothing. Example: with lastPosition 2 and a click on
        // 5, row 2 is cleared, row 5 is selected and stored, and lastPosition becomes 5.
        if (lastPosition.element != position) {
            // The bounds check lets lastPosition be negative or point past a list that has since
            // shrunk.
            if (lastPosition.element >= 0 && lastPosition.element < loonLanguageList.size) {
                val lastData = loonLanguageList[lastPosition.element]
                lastData?.apply {
                    select = false
                    loonaLexLgAdapter.element?.notifyItemChanged(lastPosition.element)
                }
            }

            if (position >= 0 && position < loonLanguageList.size) {
                val currentData = loonLanguageList[position]
                currentData?.apply {
                    select = true
                    loonaLexLgAdapter.element?.notifyItemChanged(position)
                    selectLoonaSettingLanguage.element = this
                }
            }
        }
        // lastPosition is updated even when the position is out of range.
        lastPosition.element = position
    }
}
