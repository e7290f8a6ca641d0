/*
 * Wraps a program in a cold flow. A named program is emitted unchanged. An unnamed one is replaced
 * by whatever the data manager's flow emits for the view model's local id.
 */
package com.lanbera.cutedogbot.program.viewmodel

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * 将图形化程序转换为数据流
 */
class GraphicalProgramFlowLambda(private val model: GraphicalProgramViewModel) {

    suspend operator fun invoke(program: GraphicalProgram): Flow<GraphicalProgram> {
        return flow {
            //图形化名称不为空,直接抛给订阅者
            if(!TextUtils.isEmpty(program.gui_name)){
                emit(program)
                // Returning here keeps a named program from also triggering the local lookup.
                return@flow
            }
            //图形化名称为空,按本地id从本地获取数据并转发
            XLog.d("图形化编程本地id：getGraphicalProgramData ${model.mGraphicalProgramLocalId.toInt()}")
            val dataManager = model.mDataManager
            val flow = dataManager.getLocalGraphicalProgramByFlowLocalId(model.mGraphicalProgramLocalId.toInt())
            // emitAll forwards every value the local flow produces, so this flow may emit more
            // than once.
            emitAll(flow)
        }
    }
}
