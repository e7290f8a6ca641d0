/*
 * Copies each emitted LoonaChangeBean list into model.noviceTaskListEvent, replacing its value;
 * logNoviceError writes null to the same field when the request fails.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import kotlinx.coroutines.flow.FlowCollector

class NoviceTaskCollector<T>(private val model: MainViewModel) :
    FlowCollector<List<LoonaChangeBean>> {
    override suspend fun emit(value: List<LoonaChangeBean>) {
        model.noviceTaskListEvent.value = value
    }
}
