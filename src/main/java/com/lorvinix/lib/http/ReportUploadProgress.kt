package com.lorvinix.lib.http

import rxhttp.wrapper.entity.Progress

/**
 * Passes only the percentage of an upload Progress to the given callback.
 */
suspend fun Progress.reportUploadProgress(prgress: (Int) -> Unit) {
    val progress = this.progress
    val currentSize = this.currentSize
    val totalSize = this.totalSize
    prgress(progress)
}
