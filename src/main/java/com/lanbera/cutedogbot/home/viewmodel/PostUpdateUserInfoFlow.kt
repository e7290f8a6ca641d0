/*
 * Suspends until the request yields user info, then emits it; if awaiting throws, nothing is
 * emitted.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<UserInfo>.awaitAndEmit(await: Await<UserInfo>) {
    emit(await.await())
}
