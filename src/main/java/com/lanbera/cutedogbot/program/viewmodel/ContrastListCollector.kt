/*
 * Whatever value arrives, it reloads programs from the local database and then always hands true
 * to the callback.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ContrastListCollector(private val model : ProgramHomeViewModel, private val call : (Boolean) -> Unit) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // 直接从本地数据库拉数据
        model.getLocalProgramList()
        call(true)
    }
}
