/*
 * Logs the failure and passes result a new, default GraphicalProgram rather than the failed one.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram

internal fun uploadOneLocalProgramError(e: Throwable, result: (GraphicalProgram) -> Unit) {
    XLog.e(e.message)
    result(GraphicalProgram())
}
