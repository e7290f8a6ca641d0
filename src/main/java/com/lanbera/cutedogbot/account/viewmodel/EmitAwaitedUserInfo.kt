/*
 * Awaits one UserInfo from the request and emits it; a failed await throws instead of emitting.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<UserInfo>.emitAwaitedUserInfo(await: Await<UserInfo>) {
    emit(await.await())
}
