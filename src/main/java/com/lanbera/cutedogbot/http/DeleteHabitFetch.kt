/*
 * Awaits the wrapped request once and emits its single result to collector; if awaiting throws,
 * nothing is emitted.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class DeleteHabitFetch(private val await: Await<*>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(await.await())
    }
}
