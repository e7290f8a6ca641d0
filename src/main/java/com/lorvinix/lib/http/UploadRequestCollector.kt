/*
 * Calls success once per emitted value with a fixed completion string, ignoring the value itself.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector

class UploadRequestCollector<T>(private val success: (T) -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        success("上传完成" as T)
    }
}
