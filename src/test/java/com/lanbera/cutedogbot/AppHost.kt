package com.lanbera.cutedogbot

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.robot.RobotStandIn
import stubs.server.BackendServer
import stubs.server.KvsStandIn
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Starts the app in its host, as a person would: not a test (its name matches none of surefire's
 * default includes, so `mvn test` skips it). README: `mvn -B test -Phost [-Dapp.seconds=60]`.
 * It starts the backend and robot stand-ins on this machine, points the app at the backend through its
 * own server setting, starts the manifest's launcher activity, pumps the main looper in real time
 * (the app's log shows live), agrees to the privacy consent of a first start (its picture:
 * target/screens/consent.png) and ends with a picture of the screen in target/screens/host.png (in -Dbuild.dir
 * when given), in a 640x360 dp landscape window as the app's screens are.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
class AppHost {

    @Test
    fun run() {
        ShadowLog.stream = System.out
        val seconds = System.getProperty("app.seconds", "10").toLong()
        val server = BackendServer(System.getProperty("backend.port", "0").toInt()).start()
        val robot = RobotStandIn().start()
        KvsStandIn(robot.state.sn).start() // remote control's video signalling
        try {
            server.pointAppHere()
            Log.i("AppHost", "backend on ${server.baseUrl}, running for $seconds s")

            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var shown = start(launch)
            pump(seconds)
            // a first start asks for the privacy consent (and then the use of personal information):
            // drawn, then agreed to as a person would
            val consent = shown.findViewById<View>(R.id.cl_bg)
            if (consent != null && consent.isShown) {
                draw(shown, "consent")
                repeat(2) { if (consent.isShown) { shown.findViewById<View>(R.id.security_agree).performClick(); pump(3) } }
            }
            // where the launcher went (login or the main screen), started as Android would
            shadowOf(shown).nextStartedActivity?.let { shown = start(it); pump(3) }
            draw(shown, "host")
        } finally {
            robot.stop()
            server.stop()
        }
    }

    /** Writes the activity's window to screens/<name>.png in the build directory. */
    private fun draw(shown: Activity, name: String) {
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("build.dir", "target"), "screens/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Log.i("AppHost", "${shown.javaClass.simpleName} on screen, wrote $out")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

    /** Runs the paused main looper in step with the wall clock. */
    private fun pump(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        var last = System.nanoTime()
        while (System.nanoTime() < end) {
            Thread.sleep(20)
            val now = System.nanoTime()
            looper.idleFor(Duration.ofNanos(now - last))
            last = now
        }
    }
}
