// Stand-in for the app's cloud backend (the real one can't be had here): a small HTTP server on loopback
// that answers the app's api/v1/... form POSTs from in-memory state (Backend.kt), stores COS uploads under
// /files/ and serves them back there, takes analytics under /point/ and serves plain pages under /web/ (the skill
// guide with its links).
// Start: BackendServer(port).start() (0 = a free port), or main with the port as its argument.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class BackendServer(port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    /** The address the app is pointed at, without a trailing "/" (as ApiUrl stores it). */
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val backend = Backend { baseUrl }

    init {
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Throwable) {
                e.printStackTrace()
                send(ex, 500, "text/plain", (e.toString()).toByteArray())
            } finally {
                ex.close()
            }
        }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
    }

    fun start(): BackendServer {
        server.start()
        log("listening on $baseUrl")
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        when {
            path.startsWith("files/") -> handleFile(ex, path.removePrefix("files/"))
            path.startsWith("api/v1/") -> handleApi(ex, path.removePrefix("api/v1/"))
            path.startsWith("point/datapoint/") -> handlePoint(ex, path)
            // the skill guide's back and voice-list links, at the addresses WebViewActivity acts on
            path == "web/skill/skillguide.html" -> send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>Skill guide</h3>" +
                "<p><a id=\"back\" href=\"$SKILL_WEB/backbtn\">Back</a> <a id=\"voice\" href=\"$SKILL_WEB/jumpVoiceList\">Voice commands</a></p></body></html>").toByteArray())
            path.startsWith("web/") -> send(ex, 200, "text/html; charset=utf-8",
                "<html><body><h3>${path.removePrefix("web/")}</h3><p>Page served by the backend stand-in.</p></body></html>".toByteArray())
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun handleFile(ex: HttpExchange, key: String) {
        when (ex.requestMethod) {
            "PUT" -> {
                val data = ex.requestBody.readBytes()
                val err = backend.putFile(key, data, ex.requestHeaders.getFirst("Authorization"),
                    ex.requestHeaders.getFirst("x-cos-security-token"))
                if (err != null) send(ex, 403, "text/plain", err.toByteArray())
                else {
                    // The ETag is the hex of the array's hash code, whereas COS gives the
                    // content's MD5 as the ETag of a simple upload.
                    ex.responseHeaders.add("ETag", "\"" + Integer.toHexString(data.contentHashCode()) + "\"")
                    send(ex, 200, "text/plain", ByteArray(0))
                }
            }
            else -> {
                val data = backend.files[key]
                if (data == null) send(ex, 404, "text/plain", "no such file".toByteArray())
                else send(ex, 200, "application/octet-stream", data)
            }
        }
    }

    private fun handleApi(ex: HttpExchange, api: String) {
        val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
        val form = parseForm(body)
        val param = form["param"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
        val token = ex.requestHeaders.getFirst("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("PHPSESSID=") }?.removePrefix("PHPSESSID=")
        val answer = backend.call(api, Req(param, token))
        log("${ex.requestMethod} api/v1/$api ${param.entrySet().filter { it.key != "password" }.joinToString { "${it.key}=${it.value}" }} -> ${answer["result"]}")
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun handlePoint(ex: HttpExchange, path: String) {
        val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
        val token = ex.requestHeaders.getFirst("X-app-token")
        val answer = backend.point(path, body, token)
        send(ex, if (answer == null) 401 else 200, "application/json; charset=utf-8", gson.toJson(answer ?: mapOf("code" to 401, "msg" to "bad token")).toByteArray())
    }

    private fun send(ex: HttpExchange, code: Int, type: String, data: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (data.isEmpty()) -1 else data.size.toLong())
        if (data.isNotEmpty()) ex.responseBody.use { it.write(data) }
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        private const val SKILL_WEB = "https://web.robot.example/web/skill"

        fun log(msg: String) = println("[backend] $msg")

        fun parseForm(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
            val i = it.indexOf('=')
            URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            BackendServer(args.firstOrNull()?.toInt() ?: 8787).start()
            Thread.currentThread().join()
        }
    }
}
