/*
 * Suspends until the RobotInfo request completes, then emits its result into this collector.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotInfo

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<RobotInfo>.emitAwaitedRobotInfo(await:Await<RobotInfo>){
    emit(await.await())
}
