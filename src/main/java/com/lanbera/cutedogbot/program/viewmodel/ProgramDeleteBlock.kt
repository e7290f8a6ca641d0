/*
 * Removes a program's local source folder and zip, then deletes its database row and emits whether
 * any row went.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDeleteBlock(private val model : ProgramHomeViewModel, private val program: GraphicalProgram) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // File deletion errors are only printed, so the row is still deleted when the files
        // remain.
        try {
            FileTricks.delFile(
                File(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + model.getFileName(program)),
                true
            )
            FileTricks.delFile(Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + model.getFileName(program) + ".zip")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ret = model.mDataManager
            .deleteUserGraphicalProgramsOfLocalOne(program) > 0
        collector.emit(ret)
    }

}
