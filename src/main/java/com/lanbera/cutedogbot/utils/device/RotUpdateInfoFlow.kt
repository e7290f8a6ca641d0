/*
 * Suspends until the robot version request completes, then emits its RobotVersionInfoBean into
 * this collector.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<RobotVersionInfoBean>.emitAwaitedRobotVersionInfo(await: Await<RobotVersionInfoBean>) {
    emit(await.await())
}
