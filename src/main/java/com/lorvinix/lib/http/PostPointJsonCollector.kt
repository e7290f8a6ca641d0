/*
 * Collector that hands each emitted value to success and requires it to be non-null.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector

class PostPointJsonCollector<T>(private val success: (value: T) -> Unit) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        success(value!!)

    }

}
