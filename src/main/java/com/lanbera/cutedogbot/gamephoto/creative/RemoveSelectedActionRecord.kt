/*
 * Hides the long-click background, then, if the stored position is below the list size, removes
 * that action, redraws, and resets the position to -1.
 */
package com.lanbera.cutedogbot.gamephoto.creative

suspend fun removeSelectedActionRecord(activity: ControlIntranetActivity) {
    activity.hideLongClickBg()
    if (activity.mSelectRecordList.size > activity.longClickPosition) {
        activity.mSelectRecordList.removeAt(activity.longClickPosition)
        activity.actionAllAdapter?.notifyDataSetChanged()
        activity.longClickPosition = -1
        activity.hideSeverUsePop()
    }
}
