/*
 * Refreshes the activity's action list adapter, if one is set, by redrawing all its items.
 */
package com.lanbera.cutedogbot.game.control.activity

internal class ControlRemoteNewActivityUpdateSelectActionTask(
    private val activity: ControlRemoteNewActivity
) {
    suspend fun run() {
        activity.actionAllAdapter?.notifyDataSetChanged()
    }
}
