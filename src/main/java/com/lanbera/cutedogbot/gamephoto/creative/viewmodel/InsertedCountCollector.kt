/*
 * Counts a successful insert: when the returned list of row ids is non-empty, the view model's
 * shared number increments.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Inserted 计数收集器
 */
class InsertedCountCollector(private val model: FreedomCreationViewModel) : FlowCollector<List<Long>?> {
    
    override suspend fun emit(value: List<Long>?) {
        if (value?.size!! > 0) {
            model.number++
        }
    }
}
