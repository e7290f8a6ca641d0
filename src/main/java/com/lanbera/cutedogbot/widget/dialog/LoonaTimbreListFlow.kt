/*
 * Wraps a pending RxHttp await in a cold flow that emits its one result when collected, so
 * failures surface as flow exceptions.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import rxhttp.wrapper.coroutines.Await

fun loonaTimbreListFlow(await: Await<LoonaTimbreBean>): Flow<LoonaTimbreBean> {
    return flow {
        emit(await.await())
    }
}
