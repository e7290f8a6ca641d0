/*
 * Turns a pending code-check call into a cold flow that awaits it and emits its single result.
 */
package com.lanbera.cutedogbot.account.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

class PostCodeCheckFlow(
    private val await: Await<Any>
) {
    fun toFlow(): Flow<Any> = flow {
        emit(await.await())
    }
}
