package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramCopyCollector(
    private val model: ProgramHomeViewModel,
    private val call : (GraphicalProgram) -> Unit
) : FlowCollector<GraphicalProgram> {

    override suspend fun emit(value: GraphicalProgram) {
        XLog.e("复制编程结果" + value.localId)
        // A null or empty gui_name skips the upload, so call is never invoked for that value.
        if (!TextUtils.isEmpty(value.gui_name)) {
            // Kept on this phone first (state 1): the upload then updates its row, and a failed one is
            // retried at the next sync.
            value.localId = model.insertLocalProgramNestLong(value)?.firstOrNull() ?: return
            //begain upload
            model.uploadNetwork(value, 0) {
                call(it)
            }
        }
    }

}
