/*
 * Error action for the init flow that only logs the message; it emits nothing, so no web view data
 * follows the failure.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.program.bean.GraphicalJsData
import com.lanbera.cutedogbot.widget.dialog.program.sounddialog.BaseJsData
import kotlinx.coroutines.flow.FlowCollector

class GraphicalProgramInitErrorHandler {
    suspend operator fun FlowCollector<BaseJsData<GraphicalJsData>>.invoke(e: Throwable){
        XLog.e("图形化初始化获取数据异常"+e.message)
    }
}
