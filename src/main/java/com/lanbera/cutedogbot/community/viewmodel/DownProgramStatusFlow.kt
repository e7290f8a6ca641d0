/*
 * Emits the single awaited value to the given collector. A failed await emits nothing and
 * rethrows.
 */
package com.lanbera.cutedogbot.community.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class DownProgramStatusFlow(private val await: Await<Any>) {
    suspend fun collect(collector: FlowCollector<Any>) {
        collector.emit(await.await())
    }
}
