/*
 * Handles a failed resource download. When isUpdate is set, it marks the program with syncState 4
 * and saves it through the view model, then reports failure through resultTag.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载网络图形化资源文件
 */
internal suspend inline fun Throwable.downZipFileNestError(
    collector: FlowCollector<String>,
    program: GraphicalProgram,
    viewModel: ProgramHomeViewModel,
    resultTag: (isSucceed: Boolean) -> Unit,
    isUpdate: Boolean
) {
    val msg = this.errorMsg
    val code = this.errorCode
    if (isUpdate) {
        //更新失败状态
        program.syncState = 4
        viewModel.updateLocalProgramNest(program)
    }
    //下载失败异常
    XLog.i("下载失败异常")
    // Reports false in every case, after the optional state update.
    resultTag.invoke(false)
}
