/*
 * Adapts a single RxHttp await into a cold Flow emitting one value.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

internal fun <T> Await<T>.awaitFlow(): Flow<T> = flow {
    emit(await())
}
