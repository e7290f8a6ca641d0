/*
 * Awaits the delete request and emits its result, of whatever type, into the given flow collector.
 */
package com.lanbera.cutedogbot.program.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

/**
 * 等待删除网络图形化请求结果
 */
internal suspend inline fun Await<*>.deleteNetWorkProgramNestAwait(collector: FlowCollector<Any?>) {
    collector.emit(this.await())
}
