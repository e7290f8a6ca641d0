/*
 * Wraps a pending Await of a BlogUploadResponse in a cold Flow. Each collection awaits once and
 * emits the single result, and an await failure surfaces as a flow exception.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.lanbera.cutedogbot.community.bean.BlogUploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

internal class PostUploadCommunityFlowBody(
    private val await: Await<BlogUploadResponse>
) {
    fun asFlow(): Flow<BlogUploadResponse> = flow {
        emit(await.await())
    }
}
