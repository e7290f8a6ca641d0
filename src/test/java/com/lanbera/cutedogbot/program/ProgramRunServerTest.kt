package com.lanbera.cutedogbot.program

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanbera.cutedogbot.program.andserver.CoreService
import com.lanbera.cutedogbot.program.andserver.util.ProgramNetUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.utlis.Constant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The editor's server: CoreService starts AndServer on its port and tells ServerManager (by broadcast) the
 * address it serves on; the program zip is then fetched from /down/downloadFile as the robot does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramRunServerTest {

    @Test
    fun coreServiceServesTheProgramAndReportsItsStart() {
        val zip = ByteArray(1500) { (it % 97).toByte() }
        File(Constant.GRAPHICAL_MUTUAL_SOURCE).mkdirs()
        File(Constant.GRAPHICAL_MUTUAL_SOURCE, "run.zip").writeBytes(zip)
        Constant.PROGRAM_PUBLISH_PATH = "run.zip"
        val service = Robolectric.buildService(CoreService::class.java).create().startCommand(0, 1)
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            var up = false
            repeat(200) {
                if (!up) {
                    shadowOf(Looper.getMainLooper()).idle()
                    up = try {
                        java.net.Socket("127.0.0.1", CoreService.PORT).close(); true
                    } catch (e: java.io.IOException) {
                        Thread.sleep(25); false
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            // with a LAN address the start is reported with it (a machine with none has nothing to report)
            ProgramNetUtils.getLocalIPAddress()?.let { ip ->
                // the port answers a moment before the server's start callback reaches the main thread
                repeat(200) {
                    if (shadowOf(app).broadcastIntents.none { it.getIntExtra("CMD_KEY", 0) == 1 }) {
                        Thread.sleep(25)
                        shadowOf(Looper.getMainLooper()).idle()
                    }
                }
                val start = shadowOf(app).broadcastIntents.single { it.getIntExtra("CMD_KEY", 0) == 1 }
                assertEquals(ip.hostAddress, start.getStringExtra("MESSAGE_KEY"))
            }
            val c = URL("http://127.0.0.1:${CoreService.PORT}/down/downloadFile?fileName=run.zip").openConnection() as HttpURLConnection
            assertEquals(200, c.responseCode)
            assertArrayEquals(zip, c.inputStream.readBytes())
        } finally {
            service.destroy()
            Constant.PROGRAM_PUBLISH_PATH = ""
        }
    }
}
