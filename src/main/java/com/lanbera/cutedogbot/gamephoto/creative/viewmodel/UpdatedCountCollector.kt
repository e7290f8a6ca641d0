/*
 * Counts a successful update: a non-null row count above zero increments the view model's shared
 * number, while null or zero does not.
 */
package com.lanbera.cutedogbot.gamephoto.creative.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updated 计数收集器
 */
class UpdatedCountCollector(private val model: FreedomCreationViewModel) : FlowCollector<Int?> {
    
    override suspend fun emit(value: Int?) {
        if (value != null && value > 0) {
            model.number++
        }
    }
}
