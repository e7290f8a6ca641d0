/*
 * Item-click callback that receives an integer result and does nothing.
 */
package com.lanbera.cutedogbot.gamephoto.creative

object ItemClickNoOpCallback : (Int) -> Unit {
    override fun invoke(result: Int) {
        // No-op callback
    }
}
