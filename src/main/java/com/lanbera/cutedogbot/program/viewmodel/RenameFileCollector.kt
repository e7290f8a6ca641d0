/*
 * Checks a program returned after a rename against the expected name and reports through resultTag
 * whether they match.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.room.program.GraphicalProgram
import kotlinx.coroutines.flow.FlowCollector

/**
 * 重命名成功
 */
internal class RenameFileCollector(
    private val name: String,
    private val resultTag: (isSucceed: Boolean) -> Unit
) : FlowCollector<GraphicalProgram> {

    override suspend fun emit(value: GraphicalProgram) {
        // A null or empty gui_name reports false at once, even if name is empty too.
        if (value.gui_name.isNullOrEmpty()) {
            resultTag.invoke(false)
            return
        }
        if (value.gui_name == name) {
            resultTag.invoke(true)
        } else {
            resultTag.invoke(false)
        }
    }
}
