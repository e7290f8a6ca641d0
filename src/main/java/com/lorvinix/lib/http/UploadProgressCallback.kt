/*
 * Adapts the RxHttp progress callback to a channel by wrapping each update in ProgressT and
 * sending it to the scope.
 */
package com.lorvinix.lib.http

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

class UploadProgressCallback(private val scope: ProducerScope<ProgressT<String>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // trySend never blocks the upload thread, and any update that is refused is discarded.
        scope.trySend(ProgressT(progress, currentSize, totalSize))
    }
}
