// Stand-in for RxHttp's ProgressCallback (library not served).
package rxhttp.wrapper.callback

fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
