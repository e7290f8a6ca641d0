/*
 * Redraws every row of the activity's action adapter, if one exists.
 */
package com.lanbera.cutedogbot.gamephoto.creative

suspend fun notifyActionAdapterChanged(activity: ControlIntranetActivity) {
    activity.actionAllAdapter?.notifyDataSetChanged()
}
