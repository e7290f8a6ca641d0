/*
 * Suspends on an RxHttp Await for one String and forwards it to a flow collector.
 */
package com.lanbera.cutedogbot.game.bullfight

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class BullhistoryEmitter(private val await: Await<String>) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(await.await())
    }
}
