// Stand-in for RxHttp's Await (library not served): a request that runs when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
