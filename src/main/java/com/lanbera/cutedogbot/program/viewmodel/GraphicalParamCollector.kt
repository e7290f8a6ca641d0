/*
 * Stores each integer received from a flow as the view model's program id and logs it with the
 * current edit mode.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import kotlinx.coroutines.flow.FlowCollector

class GraphicalParamCollector(private val t:GraphicalProgramViewModel):FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        t.mGraphicalProgramId = value
        XLog.d("mGraphicalProgramId = %d ,mEditMode = %s", t.mGraphicalProgramId, t.mEditMode);
    }
}
