// Stand-in for RxHttp's RxHttpPlugins (library not served): holds the OkHttpClient every request uses.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    var isDebug = false
        private set

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    fun setDebug(debug: Boolean): RxHttpPlugins {
        isDebug = debug
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }
}
