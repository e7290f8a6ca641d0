/*
 * Wraps an RxHttp Await as a cold Flow that emits the one GraphicalProgramBean it resolves to,
 * awaiting again on each collection.
 */
package com.lanbera.cutedogbot.program.viewmodel

import com.lanbera.cutedogbot.program.bean.GraphicalProgramBean
import kotlinx.coroutines.flow.flow
import rxhttp.wrapper.coroutines.Await

class UploadNestGraphicalFlow(private val await: Await<GraphicalProgramBean>) {
    fun toFlow() = flow { emit(this@UploadNestGraphicalFlow.await.await()) }
}
