/*
 * Passes each emitted insert count straight to resultTag, for example 0 after a logged failure.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入本地程序
 */
internal class InsertLocalProgramResultCollector(private val resultTag: (code: Int) -> Unit) :
    FlowCollector<Int> {

    override suspend fun emit(code: Int) {
        resultTag.invoke(code)
    }

}
