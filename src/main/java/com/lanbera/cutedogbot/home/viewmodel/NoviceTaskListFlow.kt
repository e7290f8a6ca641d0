/*
 * Wraps a pending novice task list request in a flow that awaits it on collection and emits once.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean

import kotlinx.coroutines.flow.flow

import rxhttp.wrapper.coroutines.Await

fun noviceTaskListFlow(await: Await<List<LoonaChangeBean>>) = flow<List<LoonaChangeBean>> {
    val noviceTaskList = await.await()
    emit(noviceTaskList)
}
