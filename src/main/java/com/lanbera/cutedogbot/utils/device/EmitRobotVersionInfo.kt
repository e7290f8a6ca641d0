/*
 * Suspends on the RxHttp request for its RobotVersionInfoBean and hands the result to a collector,
 * such as RobotVersionCollector.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.setting.account.bean.RobotVersionInfoBean

import kotlinx.coroutines.flow.FlowCollector

import rxhttp.wrapper.coroutines.Await

private suspend fun Await<RobotVersionInfoBean>.emitRobotVersionInfo(emitter: FlowCollector<RobotVersionInfoBean>){
    emitter.emit(this.await())
}
