/*
 * Handles a plain Int result by callback: a positive value adds the action to the shared list, and
 * the callback then receives whether the value was positive.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction

internal class UpdateSelectCountCallback constructor(
    private val selectRecordList: MutableList<FreedomAction>,
    private val action: FreedomAction,
    private val result: (Boolean) -> Unit
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it > 0) {
            selectRecordList.add(action)
        }
        result.invoke(it > 0)
    }
}
