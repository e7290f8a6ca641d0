/*
 * Appends the holder's action to the activity's selection list and redraws the whole adapter; a
 * null holder throws.
 */
package com.lanbera.cutedogbot.gamephoto.creative

import com.lanbera.cutedogbot.room.control.FreedomAction
import kotlin.jvm.internal.Ref

suspend fun addSelectedActionRecord(activity: ControlIntranetActivity, itemPassBean: Ref.ObjectRef<FreedomAction>) {
    activity.mSelectRecordList.add(itemPassBean.element!!)
    activity.actionAllAdapter?.notifyDataSetChanged()
}
