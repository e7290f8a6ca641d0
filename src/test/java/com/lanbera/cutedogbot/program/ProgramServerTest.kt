/*
 * Starts an AndServer web server on a free local port and checks the program zip it serves, both
 * when fetched directly over HTTP and when the robot downloads it over its control link. Each test
 * first calls publish(), which writes the zip where the server reads it, sets the global publish
 * path and starts the server. tearDown then stops the server and clears that path. For the robot
 * test, a TLS OkSocket link is built from the app's BKS key stores. Replies are split into a
 * command int and the rest, and queued for next() to wait on.
 */
package com.lanbera.cutedogbot.program

import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.socket.MyHeaderProtocol
import com.lanbera.cutedogbot.socket.bean.SendDataBean
import com.lanbera.cutedogbot.utils.ByteUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.Constant
import com.xuhao.didi.core.pojo.OriginalData
import com.xuhao.didi.socket.client.sdk.OkSocket
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions
import com.xuhao.didi.socket.client.sdk.client.OkSocketSSLConfig
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect
import com.yanzhenjie.andserver.AndServer
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.robot.RobotStandIn
import java.io.File
import java.io.FileInputStream
import java.nio.ByteOrder
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * The program download the robot makes: AndServer finds DownController through the generated
 * adapter register and serves the published zip, whole or by byte range, with its MD5 as ETag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramServerTest {
    /**
     * Asks the OS for a free port, then closes the probe socket so the web server can bind to that
     * port itself.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val server = AndServer.webServer(ApplicationProvider.getApplicationContext())
        .port(port)
        .timeout(10, TimeUnit.SECONDS)
        .build()

    @After
    fun tearDown() {
        // Stopping here rather than inside each test means the server is shut even when an
        // assertion fails midway.
        server.shutdown()
        // PROGRAM_PUBLISH_PATH is shared global state, so it is reset to keep the published name
        // from leaking into other tests.
        Constant.PROGRAM_PUBLISH_PATH = ""
    }

    /**
     * Retries only on refused connections, every 50 ms for up to 5 seconds, so a request sent
     * right after startup waits for the listener. Any other IO error propagates at once.
     */
    private fun get(path: String, range: String? = null): HttpURLConnection {
        val url = URL("http://127.0.0.1:$port$path")
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            try {
                val c = url.openConnection() as HttpURLConnection
                range?.let { c.setRequestProperty("Range", it) }
                // Reading responseCode sends the request now, so a refused connection shows up
                // inside this retry loop instead of in the caller.
                c.responseCode
                return c
            } catch (e: java.net.ConnectException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(50)
            }
        }
    }

    /**
     * 3000 bytes is enough for a mid-file range and a separate tail range that do not overlap.
     */
    private val zip = ByteArray(3000) { (it * 7 % 251).toByte() }

    private fun publish() {
        File(Constant.GRAPHICAL_MUTUAL_SOURCE).mkdirs()
        // Both program directories are created, but only the mutual-source directory receives the
        // zip that is served.
        File(Constant.GRAPHICAL_EXECUTE_SOURCE).mkdirs()
        File(Constant.GRAPHICAL_MUTUAL_SOURCE, "p1.zip").writeBytes(zip)
        Constant.PROGRAM_PUBLISH_PATH = "p1.zip"
        // The file and the publish path are both in place before startup, so the first request
        // already finds the zip.
        server.startup()
    }

    @Test
    fun servesThePublishedZipWholeAndByRange() {
        publish()

        val whole = get("/down/downloadFile?fileName=p1.zip")
        assertEquals(200, whole.responseCode)
        assertArrayEquals(zip, whole.inputStream.readBytes())
        val md5 = MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
        assertEquals(md5, whole.getHeaderField("ETag"))
        assertEquals("bytes", whole.getHeaderField("Accept-Ranges"))

        val part = get("/down/downloadFile?fileName=p1.zip", "bytes=100-199")
        assertEquals(206, part.responseCode)
        // Range ends are inclusive: bytes=100-199 is 100 bytes, which matches copyOfRange(100,
        // 200) with its exclusive end.
        assertEquals("bytes 100-199/3000", part.getHeaderField("Content-Range"))
        assertArrayEquals(zip.copyOfRange(100, 200), part.inputStream.readBytes())
        // A suffix range counts from the end: 3000 - 100 = 2900, so the server answers with bytes
        // 2900 to 2999.
        val tail = get("/down/downloadFile?fileName=p1.zip", "bytes=-100") // the last 100 bytes
        assertEquals("bytes 2900-2999/3000", tail.getHeaderField("Content-Range"))
        assertArrayEquals(zip.copyOfRange(2900, 3000), tail.inputStream.readBytes())

        // A range that starts past the 3000-byte length cannot be satisfied.
        assertEquals(416, get("/down/downloadFile?fileName=p1.zip", "bytes=5000-").responseCode)
        assertEquals(404, get("/down/nothing").responseCode)
    }

    private fun appSslFactory(): javax.net.ssl.SSLSocketFactory {
        // BKS key stores come from the BouncyCastle provider, which is registered only once across
        // tests.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        val key = KeyStore.getInstance("BKS")
        val trust = KeyStore.getInstance("BKS")
        // app_socket.bks is the client identity that the key manager presents; server_socket.bks
        // decides which server certificates are accepted.
        FileInputStream("src/main/assets/ssl/app_socket.bks").use { key.load(it, "<CLIENT_BKS_PASSWORD>".toCharArray()) }
        FileInputStream("src/main/assets/ssl/server_socket.bks").use { trust.load(it, "<TRUSTSTORE_BKS_PASSWORD>".toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(key, "<CLIENT_BKS_PASSWORD>".toCharArray()) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }.socketFactory
    }

    /** The run: the robot is told to enter program mode (1), then given the URL (3) and downloads the zip. */
    @Test
    fun robotDownloadsTheProgramItIsSent() {
        publish()
        val control = ServerSocket(0).use { it.localPort }
        val robot = RobotStandIn("127.0.0.1", control, "127.0.0.1", ServerSocket(0).use { it.localPort }).start()
        // Owner "42" matches the id sent in the command-1 JSON below.
        robot.state.ownerId = "42"
        val replies = LinkedBlockingQueue<Pair<Int, ByteArray>>()
        // NoneReconnect means a dropped link makes next() time out instead of reconnecting
        // quietly, and replies are read little-endian.
        val options = OkSocketOptions.Builder()
            .setReconnectionManager(NoneReconnect())
            .setReaderProtocol(MyHeaderProtocol())
            .setSSLConfig(OkSocketSSLConfig.Builder().setCustomSSLFactory(appSslFactory()).build())
            .setReadByteOrder(ByteOrder.LITTLE_ENDIAN)
            .setConnectTimeoutSecond(3)
            .build()
        val link = OkSocket.open(ConnectionInfo("127.0.0.1", control)).option(options)
        link.registerReceiver(object : SocketActionAdapter() {
            override fun onSocketConnectionSuccess(info: ConnectionInfo?, action: String?) {
                // Connecting enqueues a marker with command 0, so next(0) can wait for the link to
                // be up before anything is sent.
                replies.add(0 to ByteArray(0))
            }

            override fun onSocketReadResponse(info: ConnectionInfo?, action: String?, data: OriginalData) {
                val body = data.bodyBytes
                // The first 4 bytes of each body are the command number; the remaining bytes are
                // the payload that next() returns.
                replies.add(ByteUtils.bytesToInt(body, 0) to body.copyOfRange(4, body.size))
            }
        })
        // Waits up to 10 seconds per reply and drops replies for other commands. A timeout fails
        // the test with the command it was waiting for.
        fun next(command: Int): ByteArray {
            while (true) {
                val r = replies.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no reply $command")
                if (r.first == command) return r.second
            }
        }
        try {
            link.connect()
            next(0)
            link.send(SendDataBean(1, "{\"id\":\"42\",\"host\":\"api.example\"}"))
            next(1)
            link.send(SendDataBean(101200, ByteUtils.intToBytes(1)))
            // The reply payload holds two ints: the subcommand echoed back, then 0.
            assertEquals(listOf(1, 0), ByteUtils.bytes2Ints(next(101200)).toList())
            val url = "http://127.0.0.1:$port/down/downloadFile?fileName=p1.zip"
            link.send(SendDataBean(101200, ByteUtils.intToBytes(3) + "{\"url\":\"$url\"}".toByteArray()))
            assertEquals(listOf(3, 0), ByteUtils.bytes2Ints(next(101200)).toList())
            // This is checked right after the command-3 reply, so it relies on the download having
            // finished before the robot answers.
            assertArrayEquals(zip, robot.state.program)
        } finally {
            // Runs even on failure, so the link and the robot's sockets are released. The web
            // server is shut in tearDown.
            link.disconnect()
            robot.stop()
        }
    }
}
