/*
 * Checks each program emitted by a lookup for a name clash with the program being edited, then
 * passes the outcome to the view model's needSave.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils

import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.room.program.GraphicalProgram

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RenameResultCollector(
    private val viewModel: GraphicalProgramViewModel,
    private val name: String,
    private val isRepeat: Ref.BooleanRef,
    private val graphicalJsData: GraphicalJsData,
    private val isNameChanged: Ref.BooleanRef
) : FlowCollector<GraphicalProgram> {
    override suspend fun emit(value: GraphicalProgram) {
        // A program with an empty gui_name skips the clash test, but needSave still runs with
        // isRepeat left as it was.
        if (!TextUtils.isEmpty(value.gui_name)) {
            // Another program (not the one being edited) already uses this name
            if (!(viewModel.mGraphicalProgram != null && value.gui_id == viewModel.mGraphicalProgram!!.gui_id)
            ) {
            if (value.gui_name == name) {
                isRepeat.element = true
            }
            }
        }
        // needSave runs once per emitted program, and isRepeat is a shared ref, so once one
        // emission sets it true it stays true for later emissions.
        viewModel.needSave(graphicalJsData, isNameChanged.element, isRepeat.element, name)
    }
}
