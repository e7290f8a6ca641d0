/*
 * Installs each program a flow emits on the view model. An unnamed program is replaced by a fresh
 * one, and a named one is adopted along with its id. initGraphicalProgramData runs afterwards in
 * both cases.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.FlowCollector

class GraphicalProgramCollector(private val model: GraphicalProgramViewModel) : FlowCollector<GraphicalProgram> {
    override suspend fun emit(value: GraphicalProgram) {
        if (TextUtils.isEmpty(value.gui_name)) {
            model.mGraphicalProgram =
                GraphicalProgram()
            // The fresh program takes the id after the stored one, so a stored id of 7 gives 8.
            model.mGraphicalProgram!!.gui_id = model.mGraphicalProgramId + 1
            model.mGraphicalProgram!!.syncState = 1
        } else {
            model.mGraphicalProgram = value
            model.mGraphicalProgramId = value.gui_id
            XLog.i("update : %s", JsonTricks.getSimpleString(model.mGraphicalProgram))
        }
        model.initGraphicalProgramData()
    }
}
