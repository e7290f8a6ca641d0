/*
 * Suspends until the await yields a DisPlayBean and emits it; an exception from await() escapes
 * without emitting.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.DisPlayBean
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

internal suspend fun FlowCollector<DisPlayBean>.emitAwaitedDisplay(await: Await<DisPlayBean>) {
    emit(await.await())
}
