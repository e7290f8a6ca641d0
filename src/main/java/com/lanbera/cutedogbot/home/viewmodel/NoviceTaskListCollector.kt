/*
 * Builds a flow collector that pushes each received novice task list into the view model's
 * noviceTaskListEvent.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean

import kotlinx.coroutines.flow.FlowCollector

fun noviceTaskListCollector(model:MainViewModel) = object : FlowCollector<List<LoonaChangeBean>> {
    override suspend fun emit(value: List<LoonaChangeBean>) {
        model.noviceTaskListEvent.value = value
    }
}
