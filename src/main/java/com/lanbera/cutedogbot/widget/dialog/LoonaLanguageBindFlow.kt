/*
 * Awaits a single CuteBindApp result and emits it once to the given collector; any await exception
 * propagates to the caller.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class LoonaLanguageBindFlow(private val await: Await<CuteBindApp>) {
    suspend fun collect(collector: FlowCollector<CuteBindApp>) {
        val cuteBindApp = await.await()
        collector.emit(cuteBindApp)
    }
}
