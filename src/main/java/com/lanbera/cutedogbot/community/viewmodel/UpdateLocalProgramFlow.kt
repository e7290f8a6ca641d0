/*
 * Copies a graphical program into local storage as a cold flow that emits one Boolean when
 * collected. A companion catch step turns any failure into false.
 */
package com.lanbera.cutedogbot.community.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun CommunityDetailViewModel.updateLocalProgramFlow(
    programBean: GraphicalProgram,
    list: List<GraphicalProgram>
): Flow<Boolean> {
    return flow {
        // The caller's programBean is changed in place, so the insert below stores it under the
        // new name and id.
        val name = copyRename(programBean, list)
        programBean.gui_name = name
        programBean.gui_id = mDataManager.getNewGraphicalProgramId1()
        val result = mDataManager.insertGraphicalProgramsOfLocal(programBean)
        // A null insert result throws here, and the catch step then emits false; an empty result
        // emits false.
        emit(result!!.size > 0)
    }
}

// Logs a failed copy and reports it as an unsuccessful result.
internal fun Flow<Boolean>.catchUpdateLocalProgramError(): Flow<Boolean> =
    catch { e ->
        XLog.e("\u4e0b\u8f7d\u7f16\u7a0b" + e.message)
        emit(false)
    }
