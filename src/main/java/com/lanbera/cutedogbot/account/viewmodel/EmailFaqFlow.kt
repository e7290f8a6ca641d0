/*
 * Wraps a pending HTTP call in a cold flow that awaits it when collected and emits one map.
 */
package com.lanbera.cutedogbot.account.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

class EmailFaqFlow(
    private val await: Await<Map<String, Any>>
) {
    fun toFlow(): Flow<Map<String, Any>> = flow {
        emit(await.await())
    }
}
