/*
 * Wraps a pending Await in a cold Flow that awaits and emits one value each time it is collected.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

internal class PostThumbApiFlowBody(
    private val await: Await<Any>
) {
    fun asFlow(): Flow<Any> = flow {
        emit(await.await())
    }
}
