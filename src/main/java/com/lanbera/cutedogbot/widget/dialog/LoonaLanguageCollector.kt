/*
 * Receives the language list loaded for the language dialog, hides the loading indicator and fills
 * the adapter's backing list from it. The entry whose language matches lastLanguage is marked
 * selected and its index is written to lastPosition, so the Ref holders carry the result back to
 * whoever created them. When the list is null or empty, type 0 falls back to the single
 * selectLoonaSettingLanguage entry and type 1 only shows the close button.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaLexLgAdapter
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class LoonaLanguageCollector(
    private val topActivity: BaseActivity<*,*>,
    private val loonLanguageList: MutableList<LoonaSettingLanguage.LoonaLanguage?>,
    private val lastLanguage: Ref.ObjectRef<String>,
    private val lastPosition: Ref.IntRef,
    private val loonaLexLgAdapter: Ref.ObjectRef<LoonaLexLgAdapter>,
    private val type: Int,
    private val selectLoonaSettingLanguage: Ref.ObjectRef<LoonaSettingLanguage.LoonaLanguage?>,
    private val close: AppCompatImageView,
    private val recyclerView: RecyclerView
) : FlowCollector<LoonaSettingLanguage> {
    /**
     * dismissLoading runs first so the spinner goes away on every path, the empty one included.
     */
    override suspend fun emit(value: LoonaSettingLanguage) {
        topActivity.dismissLoading()
        val loonaSettingLanguage = value
        val list = loonaSettingLanguage.list
        if (list != null && list.isNotEmpty()) {
            loonLanguageList.clear()
            // Null entries are skipped for matching but still added below; if several entries
            // match, each is marked and lastPosition ends at the last one.
            list.forEachIndexed { index, item ->
                if (item != null && TextUtils.equals(item.language, lastLanguage.element)) {
                    item.select = true
                    lastPosition.element = index
                }
            }
            loonLanguageList.addAll(list)
            // The adapter holder must be filled before the flow emits, since the !! throws on
            // null.
            loonaLexLgAdapter.element!!.notifyDataSetChanged()
        } else {
            if (type==0){
            loonLanguageList.clear()
            loonLanguageList.add(selectLoonaSettingLanguage.element)
            loonaLexLgAdapter.element!!.notifyDataSetChanged()
            } else if (type==1){
                close.visibility = View.VISIBLE
            }
        }
        // With four or more rows, say five languages, the list is widened to dp_370; with three or
        // fewer its width is left unchanged.
        if (loonLanguageList.size >= 4) {
            ViewLayoutUtils.setLayoutWidth(
                recyclerView,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_370)
            )
        }
    }
}
