/*
 * Saves a chosen FreedomAction through the activity's view model and, when that reports changed
 * rows, removes the long-pressed item from the activity's list on the main thread. When
 * oldSelectNum is at least 6, it also takes the first entry from getActionSelectListPassNum,
 * stamps it with the current time, marks it as server use, adds it to the list and saves it.
 */
package com.lanbera.cutedogbot.game.control.activity

import androidx.lifecycle.lifecycleScope
import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ControlRemoteNewActivityInitClickHandler(
    private val activity: ControlRemoteNewActivity,
    private val itemBean: FreedomAction
) {
    suspend fun run() {
        val controlViewModel = activity.mViewModel
        controlViewModel.updateFreedomCreation2(itemBean) { count ->
            if (count > 0) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.hideLongClickBg()
                    activity.mSelectRecordList.removeAt(activity.longClickPosition)
                    activity.actionAllAdapter?.notifyDataSetChanged()
                    // Reset so that no item counts as long-pressed any more.
                    activity.longClickPosition = -1
                    activity.hideSeverUsePop()
                }
            }
        }

        // Below 6 selections, no replacement entry is fetched.
        if (activity.oldSelectNum < 6) {
            return
        }

        var itemPassBean: FreedomAction? = null
        activity.mViewModel.getActionSelectListPassNum {
            if (!it.isNullOrEmpty()) {
                itemPassBean = it[0]
                itemPassBean?.actionAddTime = System.currentTimeMillis()
                itemPassBean?.isSeverUse = true
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.mSelectRecordList.add(itemPassBean!!)
                    activity.actionAllAdapter?.notifyDataSetChanged()
                }
            }
        }
        // itemPassBean is non-null here only if the callback above has already run.
        if (null != itemPassBean) {
            controlViewModel.updateFreedomCreation2(itemPassBean!!) {
            }
        }
    }
}
