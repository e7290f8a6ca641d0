/*
 * Awaits the server lookup request and emits the parsed ServerHostBean; a failure is thrown into
 * the flow.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.ServerHostBean

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<ServerHostBean>.emitServerHostResult(await: Await<ServerHostBean>) {
    emit(await.await())
}
