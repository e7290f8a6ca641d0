// Stand-in for RxHttp's CallFactory (library not served): anything that can make an okhttp Call.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
