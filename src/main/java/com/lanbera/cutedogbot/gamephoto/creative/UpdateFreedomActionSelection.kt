/*
 * Saves the chosen action through the view model; with six or more previous selections it also
 * fetches an action list, whose first entry the callback stores and appends, and saves that entry
 * when the holder is filled.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlin.jvm.internal.Ref

suspend fun updateFreedomActionSelection(activity: ControlIntranetActivity, itemBean: FreedomAction) {
    activity.mViewModel.updateFreedomCreation2(itemBean, LongClickRemoveCallback(activity))
    // For example, an oldSelectNum of 5 returns after the single save.
    if (activity.oldSelectNum < 6) {
        return
    }
    val itemPassBean: Ref.ObjectRef<FreedomAction> = Ref.ObjectRef<FreedomAction>()
    val addCallback = AddSelectedActionCallback(itemPassBean, activity)
    // The first two parameters keep their default values
    activity.mViewModel.getActionSelectListPassNum { addCallback(it) }
    if (itemPassBean.element != null) {
        activity.mViewModel.updateFreedomCreation2(itemPassBean.element!!, ActionUpdateNoOpCallback)
    }
}
