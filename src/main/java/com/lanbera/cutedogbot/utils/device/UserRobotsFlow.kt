/*
 * Awaits the user-robots request and emits its single result; any exception from await is left to
 * propagate.
 */
package com.lanbera.cutedogbot.utils.device

import com.lanbera.cutedogbot.account.bean.UserRobots
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.coroutines.Await

suspend fun FlowCollector<UserRobots>.emitUserRobots(await: Await<UserRobots>){
    val result = await.await()
    emit(result)
}
