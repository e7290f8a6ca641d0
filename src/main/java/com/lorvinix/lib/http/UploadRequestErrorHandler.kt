/*
 * Forwards a flow failure to the error callback as its localized message and numeric code.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.flow.FlowCollector

class UploadRequestErrorHandler(private val error: (String, Int) -> Unit) {

    suspend fun FlowCollector<String>.handle(e: Throwable) {
        error(e.errorMsg,e.errorCode)
    }
}
