/*
 * Handles a failed request: logs it, sets syncState to 2, and saves the program locally.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlin.jvm.internal.Ref

fun ProgramHomeViewModel.updateNetworkNestError(
    e: Throwable,
    url: String,
    item: GraphicalProgram,
    resultSuccess: Ref.BooleanRef
) {
    XLog.e("msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==" + url)
    item.syncState = 2
    // Stores the time in whole seconds, so 12345 ms becomes 12.
    item.gui_update_time = System.currentTimeMillis() / 1000
    val count = updateLocalProgramNest(item)
    resultSuccess.element = (count > 0)
}
