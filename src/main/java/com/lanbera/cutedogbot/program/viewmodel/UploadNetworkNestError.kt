/*
 * Handles a failed network step: logs the message, code and URL, shows a failure toast, sets
 * syncState to 2 and saves the program locally.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.utlis.ToastUtils

internal fun uploadNetworkNestError(
    e: Throwable,
    requestUrl: String,
    program: GraphicalProgram,
    result: (Boolean) -> Unit,
    model: ProgramHomeViewModel
) {
    val msg = e.getErrorMsg()
    val code = e.getErrorCode()
    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
    ToastUtils.showFailed(msg)
    program.syncState = 2
    // Result gets true only when the update affected at least one row.
    result(model.updateLocalProgramNest(program) > 0)
}
