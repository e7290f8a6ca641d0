/*
 * Builds one shared OkHttp client that uses mutual TLS from bundled asset files, and hands it to
 * RxHttp. The client is built lazily on first access, so App.instance must exist before init runs.
 * It trusts the server certificate asset, presents the client keystore and uses 10-second connect,
 * read and write timeouts.
 */
package com.lorvinix.lib.http

import android.app.Application
import com.elvishew.xlog.XLog
import com.lorvinix.lib.App
import java.io.InputStream
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

object RxHttpManager {

    private const val CLIENT_PRI_KEY = "ssl/app_socket.bks"
    private const val CLIENT_BKS_PASSWORD = "<CLIENT_BKS_PASSWORD>"
    private const val TRUSTSTORE_PUB_KEY = "ssl/http_server.crt"

    /**
     * 生成okHttpClient
     */
    val okHttpClient by lazy {
        // Trusted certificates go in as an array, and the client key as a password-protected BKS
        // stream.
        val factory = MyHttpsUtils.getSslSocketFactory(
            arrayOf<InputStream>(App.instance.assets.open(
                TRUSTSTORE_PUB_KEY)),
            App.instance.assets.open(CLIENT_PRI_KEY), CLIENT_BKS_PASSWORD)

        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        builder.sslSocketFactory(factory.sSLSocketFactory, factory.trustManager).hostnameVerifier { _, _ ->
            true
        }

        builder.build()
    }


    /**
     * 初始化RxHttp
     */
    fun init(context: Application) {
        // This first read of okHttpClient triggers the lazy build, and debug output stays off.
        RxHttpPlugins.init(okHttpClient)
            .setDebug(false)
    }

    /**
     * 验证HOST
     */
    val hostnameVerifier = HostnameVerifier { hostname, session ->
        val baseHost: String = ApiUrl.newBaseUrl.substring(
            ApiUrl.newBaseUrl.indexOf("//") + 2,
            ApiUrl.newBaseUrl.length - 1
        )
        XLog.e("$hostname" + "域名验证" + baseHost)

        if (baseHost == hostname) {
            true
        } else {
            false;
        }
    }

}
