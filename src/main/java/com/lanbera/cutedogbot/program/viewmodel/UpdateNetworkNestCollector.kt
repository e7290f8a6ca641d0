/*
 * Copies the server bean's source path, update time and id into the local program, sets syncState
 * to 0, saves it, and reports success through resultSuccess.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 本地需要更新成同步状态
 * 成功
 */
class UpdateNetworkNestCollector(
    private var item: GraphicalProgram, private val resultSuccess: Ref.BooleanRef,
    private val viewModel: ProgramHomeViewModel
) : FlowCollector<GraphicalProgramBean> {
    override suspend fun emit(value: GraphicalProgramBean) {
        item.syncState = 0
        item.source_path = value.list.source_path
        item.gui_update_time = value.list.gui_update_time
        item!!.gui_id = value!!.list.gui_id;

        val count = viewModel.updateLocalProgramNest(item!!)
        // The caller reads this shared flag, which is true only if the local update changed at
        // least one row.
        resultSuccess!!.element = (count > 0)
    }
}
