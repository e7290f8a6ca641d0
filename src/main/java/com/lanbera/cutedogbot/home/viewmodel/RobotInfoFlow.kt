/*
 * Wraps a pending robot info request in a flow that awaits it on collection and emits once.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.setting.account.bean.RobotInfo

import kotlinx.coroutines.flow.flow

import rxhttp.wrapper.coroutines.Await

fun robotInfoFlow(await: Await<RobotInfo>) = flow<RobotInfo> {
    val robotInfo = await.await()
    emit(robotInfo)
}
