// Stand-in for AWS Kinesis Video Streams (a cloud service, not rebuilt): on loopback, the control plane the
// served SDK client calls over HTTPS (describeSignalingChannel, getSignalingChannelEndpoint, get-ice-server-config)
// and a websocket signalling channel where it answers as the channel's master (the robot's camera): an SDP offer
// gets its answer and one ICE candidate back. Media is not relayed.
// start() points the SDK at it by the SDK's own means: its region override file maps region "local" (the backend
// stand-in's answer) to this address, and the stand-in's certificate (ssl/kvs.p12, for 127.0.0.1) is trusted.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class KvsStandIn(private val masterId: String) {
    private val ssl: SSLContext = sslContext()
    private val platformSockets = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val ws = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /** Channels described or created, by name. */
    val channels = LinkedHashMap<String, String>()
    /** Signed websocket URLs the viewers opened, and the messages they sent, in order. */
    val connections = CopyOnWriteArrayList<String>()
    val received = CopyOnWriteArrayList<JsonObject>()

    init {
        https.httpsConfigurator = HttpsConfigurator(ssl)
        https.createContext("/") { ex ->
            val body = runCatching { JsonParser.parseString(String(ex.requestBody.readBytes())).asJsonObject }.getOrNull() ?: JsonObject()
            // Only the scheme prefix of the Authorization header is looked at and the SigV4
            // signature is never checked, whereas Kinesis Video Streams rejects a request whose
            // signature does not match.
            val signed = ex.requestHeaders.getFirst("Authorization")?.startsWith("AWS4-HMAC-SHA256") == true
            val answer = if (!signed) null else controlPlane(ex.requestURI.path, body)
            val out = (answer ?: JsonObject().apply { addProperty("message", "not found") }).toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(if (answer == null) 404 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
    }

    val endpoint: String get() = "127.0.0.1:${https.address.port}"

    fun start(): KvsStandIn {
        https.start()
        Thread({ while (!ws.isClosed) runCatching { ws.accept() }.getOrNull()?.let { s -> Thread { session(s) }.apply { isDaemon = true }.start() } }, "kvs signalling").apply { isDaemon = true }.start()
        val regions = File.createTempFile("kvs-regions", ".xml").apply { deleteOnExit() }
        regions.writeText("<XmlResponse><Regions><Region><Name>local</Name><Domain>amazonaws.com</Domain><Endpoint>" +
            "<ServiceName>kinesisvideo</ServiceName><Http>false</Http><Https>true</Https><Hostname>$endpoint</Hostname>" +
            "</Endpoint></Region></Regions></XmlResponse>")
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.path)
        com.amazonaws.regions.RegionUtils.init()
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        return this
    }

    fun stop() {
        https.stop(0)
        ws.close()
        HttpsURLConnection.setDefaultSSLSocketFactory(platformSockets)
    }

    @Synchronized
    private fun controlPlane(path: String, body: JsonObject): JsonObject? = when (path) {
        "/describeSignalingChannel", "/createSignalingChannel" -> {
            val name = body.get("ChannelName")?.asString ?: return null
            // An unknown name is created here even on describeSignalingChannel, whereas Kinesis
            // Video Streams answers a describe of a missing channel with
            // ResourceNotFoundException.
            val arn = channels.getOrPut(name) { "arn:aws:kinesisvideo:local:000000000000:channel/$name/${channels.size + 1}" }
            if (path == "/createSignalingChannel") JsonObject().apply { addProperty("ChannelARN", arn) }
            else JsonObject().apply { add("ChannelInfo", JsonObject().apply { addProperty("ChannelARN", arn); addProperty("ChannelName", name) }) }
        }
        "/getSignalingChannelEndpoint" -> {
            if (body.get("ChannelARN")?.asString !in channels.values) null
            else JsonObject().apply {
                add("ResourceEndpointList", com.google.gson.JsonArray().apply {
                    add(JsonObject().apply { addProperty("Protocol", "WSS"); addProperty("ResourceEndpoint", "ws://127.0.0.1:${ws.localPort}") })
                    add(JsonObject().apply { addProperty("Protocol", "HTTPS"); addProperty("ResourceEndpoint", "https://$endpoint") })
                })
            }
        }
        "/v1/get-ice-server-config" -> JsonObject().apply {
            add("IceServerList", com.google.gson.JsonArray().apply {
                add(JsonObject().apply {
                    add("Uris", com.google.gson.JsonArray().apply { add("turn:127.0.0.1:3478?transport=udp") })
                    // Username and password are the caller's ClientId and the channel count, not
                    // TURN credentials issued by the service.
                    addProperty("Username", body.get("ClientId")?.asString ?: ""); addProperty("Password", channels.size.toString()); addProperty("Ttl", 300)
                })
            })
        }
        else -> null
    }

    /** One viewer: websocket handshake, then text frames; each offer is answered by the master. */
    private fun session(socket: Socket) = socket.use { s ->
        val input = s.getInputStream()
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        // The signed query of the URL is only recorded, never verified, whereas Kinesis Video
        // Streams refuses a websocket connection with a bad signature.
        connections.add(head.first().split(" ")[1])
        val key = head.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(":").trim()
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        s.getOutputStream().write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        while (true) {
            val (op, data) = frame(input) ?: return@use
            if (op == 8) return@use
            if (op != 1) continue
            val msg = JsonParser.parseString(String(data)).asJsonObject
            received.add(msg)
            if (msg.get("action")?.asString != "SDP_OFFER") continue
            val offer = JsonParser.parseString(String(Base64.getUrlDecoder().decode(msg.get("messagePayload").asString))).asJsonObject
            // The master's answer sends the offer's own SDP straight back, where a real peer would
            // build its own answer.
            val answer = JsonObject().apply { addProperty("type", "answer"); addProperty("sdp", offer.get("sdp").asString) }
            val ice = JsonObject().apply { addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host"); addProperty("sdpMid", "0"); addProperty("sdpMLineIndex", 0) }
            send(s, "SDP_ANSWER", answer)
            send(s, "ICE_CANDIDATE", ice)
        }
    }

    private fun send(s: Socket, type: String, payload: JsonObject) {
        val text = JsonObject().apply {
            addProperty("messageType", type); addProperty("senderClientId", masterId)
            addProperty("messagePayload", Base64.getEncoder().encodeToString(payload.toString().toByteArray()))
        }.toString().toByteArray()
        val head = if (text.size < 126) byteArrayOf(0x81.toByte(), text.size.toByte())
        else byteArrayOf(0x81.toByte(), 126, (text.size shr 8).toByte(), text.size.toByte())
        synchronized(s) { s.getOutputStream().apply { write(head + text); flush() } }
    }

    private fun line(input: InputStream): String? {
        val b = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (b.isEmpty()) null else b.toString()
            if (c == '\n'.code) return b.toString().trimEnd('\r')
            b.append(c.toChar())
        }
    }

    private fun frame(input: InputStream): Pair<Int, ByteArray>? {
        fun byte(): Int = input.read().also { if (it < 0) throw java.io.EOFException() }
        return runCatching {
            val op = byte() and 0x0F
            val b = byte()
            var len = (b and 0x7F).toLong()
            if (len == 126L) len = ((byte() shl 8) or byte()).toLong()
            else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or byte().toLong() } }
            val mask = if (b and 0x80 != 0) ByteArray(4) { byte().toByte() } else null
            val data = ByteArray(len.toInt()) { byte().toByte() }
            if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
            op to data
        }.getOrNull()
    }

    private fun sslContext(): SSLContext {
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("kvs.keystore", "stubs/server/ssl/kvs.p12")).use { ks.load(it, PASSWORD) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, PASSWORD) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }
    }

    companion object {
        private val PASSWORD = "kvsstandin".toCharArray()
    }
}
