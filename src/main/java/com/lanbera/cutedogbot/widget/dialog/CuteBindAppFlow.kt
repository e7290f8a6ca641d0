/*
 * Suspends until the parsed bind-app response arrives, emits it once, and lets any failure
 * propagate to the flow's downstream catch.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

class CuteBindAppFlow(private val await: Await<CuteBindApp>) {

    suspend operator fun invoke(flowCollector: FlowCollector<CuteBindApp>) {
        flowCollector.emit(await.await())
    }
}
