/*
 * Counts a successful delete: a non-null result above zero increments the view model's shared
 * number, while null or zero leaves it unchanged.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Deleted 计数收集器
 */
class DeletedCountCollector(private val model: FreedomCreationViewModel) : FlowCollector<Int?> {
    
    override suspend fun emit(value: Int?) {
        if (value != null && value > 0) {
            model.number++
        }
    }
}
