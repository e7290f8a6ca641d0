/*
 * When invoked, sends the held activity back a page with the finishState given at construction.
 */
package com.lanbera.cutedogbot.game.control.activity

internal class ControlRemoteNewActivityFinishAction(
    private val activity: ControlRemoteNewActivity,
    private val finishState: Int
) : () -> Unit {
    override fun invoke() {
        activity.goBackPage(finishState)
    }
}
