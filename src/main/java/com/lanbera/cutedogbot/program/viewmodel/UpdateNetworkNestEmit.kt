/*
 * Awaits the request and emits its one bean, so a request failure is thrown into the flow.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<GraphicalProgramBean>.emitNetworkNestBean(api: Await<GraphicalProgramBean>) {
    emit(api.await())
}
