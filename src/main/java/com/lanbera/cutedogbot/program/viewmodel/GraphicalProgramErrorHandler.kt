/*
 * Flow error action that logs the failure's cause and then emits an empty GraphicalProgram in
 * place of the missing one.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

class GraphicalProgramErrorHandler {
    suspend operator fun  FlowCollector<GraphicalProgram>.invoke(e : Throwable){
        XLog.e(e.cause)
        val defauGuiItem = GraphicalProgram()
        emit(defauGuiItem)
    }
}
