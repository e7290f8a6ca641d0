/*
 * Int callback that reports value > 0 to result, first removing selectRecordList's entry at
 * viewModel.exitIndex on success.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import com.lanbera.cutedogbot.room.control.FreedomAction

private class UpdateSelectActionListCallback(
    private val currentAction: FreedomAction,
    private val selectRecordList: MutableList<FreedomAction>,
    private val viewModel: FreedomCreationViewModel,
    private val result: (Boolean) -> Unit
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Server-used actions keep their entry; value 0 removes nothing and reports false.
        if (value > 0 && !currentAction.isSeverUse) {
            selectRecordList.removeAt(viewModel.exitIndex)
        }
        result(value > 0)
    }
}
