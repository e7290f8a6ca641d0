/*
 * Item-click handler that does nothing with the position it receives.
 */
package com.lanbera.cutedogbot.game.control.activity

object ControlRemoteNewActivityInitDataOnItemClickNoop : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
