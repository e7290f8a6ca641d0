/*
 * Awaits the password login request and emits its UserInfo; a failure is thrown into the flow.
 */
package com.lanbera.cutedogbot.account.viewmodel

import com.lanbera.cutedogbot.account.bean.UserInfo

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<UserInfo>.emitLoginPwdResult(await: Await<UserInfo>) {
    emit(await.await())
}
