/*
 * Logs a marker and hands the name and compression outcome to saveDataRoom, returning that flow
 * unchanged.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.Flow

fun GraphicalProgramViewModel.saveAfterCompress(programName: String, compressResult: Boolean):Flow<Boolean> {
    XLog.e("保存过程88888888")
    return saveDataRoom(programName, compressResult)
}
