/*
 * Wraps a pending request in a cold flow that emits its single awaited result; failures propagate
 * downstream.
 */
package com.lanbera.cutedogbot.community.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

class PostReportApiFlowProducer(private val await: Await<Any>) {
    fun produce(): Flow<Any> = flow {
        emit(await.await())
    }
}
