/*
 * Runs the awaited request only when collected, emitting its one result.
 */
package com.lanbera.cutedogbot.http

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

fun <T : Any> postIsDisplayFlow(await: Await<T>): Flow<T> = flow {
    emit(await.await())
}
