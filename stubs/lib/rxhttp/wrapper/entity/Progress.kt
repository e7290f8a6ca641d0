// Stand-in for RxHttp's Progress / ProgressT (library not served).
package rxhttp.wrapper.entity

open class Progress(val progress: Int, val currentSize: Long, val totalSize: Long) {
    override fun toString() = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

/** A progress step, or (made with a result) the final answer of the request. */
class ProgressT<T> : Progress {
    var result: T? = null
        private set
    var isResult = false
        private set

    constructor(progress: Int, currentSize: Long, totalSize: Long) : super(progress, currentSize, totalSize)

    constructor(result: T) : super(100, -1, -1) {
        this.result = result
        isResult = true
    }
}
