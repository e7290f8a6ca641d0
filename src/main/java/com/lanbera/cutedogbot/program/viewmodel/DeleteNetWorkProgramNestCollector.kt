/*
 * Collects a delete result and reports success to resultTag, ignoring the emitted value itself.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除网络图形化成功
 */
internal class DeleteNetWorkProgramNestCollector(private val resultTag: (isSucceed: Boolean) -> Unit) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        resultTag.invoke(true)
    }

}
