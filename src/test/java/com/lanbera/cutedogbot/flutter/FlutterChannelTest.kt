/*
 * A Robolectric test of FlutterMessageChannelManager on a Flutter engine created from a
 * FlutterEngineGroup with the "updateMain" entrypoint. The manager's method and binary channels
 * are attached to the engine's messenger, and a listener answers calls and collects incoming
 * bytes. From the Dart-side messenger the test invokes getUpdateInfo and checks the reply, sends
 * four bytes on the "BinaryCodec" channel and checks that the listener got them. It then registers
 * a Dart-side handler and checks that sendByteMessage reaches it. Each assertion follows its send
 * directly, so the test expects delivery to finish within the call.
 */
package com.lanbera.cutedogbot.flutter

import androidx.test.core.app.ApplicationProvider
import com.lorvinix.lib.App
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The native side of a Flutter screen on the engine stand-in: a method call from the Dart end reaches
 * the host's listener through FlutterMessageChannelManager and the host's reply comes back; bytes go
 * both ways on the binary channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FlutterChannelTest {

    @Test
    fun methodCallReachesHostAndReplyComesBack() {
        val engine = FlutterEngineGroup(ApplicationProvider.getApplicationContext()).createAndRunEngine(
            ApplicationProvider.getApplicationContext(),
            DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), "updateMain")
        )
        val manager = FlutterMessageChannelManager()
        // Both channels must be attached to the same messenger that dartSideMessenger talks to, or
        // the Dart-side sends below reach no handler.
        manager.initMethodChannel(engine.dartExecutor.binaryMessenger)
        manager.initBinaryMessage(engine.dartExecutor.binaryMessenger)
        val robotBytes = mutableListOf<ByteArray>()
        manager.setChannelListener(object : FlutterMessageChannelManager.MessageChannelListener {
            override fun messageChannel(call: MethodCall, result: MethodChannel.Result) {
                // Matching against the manager's getUpdateInfo property, while the Dart side sends
                // the literal "getUpdateInfo", checks that the two names agree; any other method
                // gets notImplemented.
                if (call.method == manager.getUpdateInfo) {
                    // The sn argument is echoed back, so the assertion proves the arguments
                    // crossed the channel as well as the method name.
                    result.success(mapOf("version" to "1.2.3", "asked" to call.argument<String>("sn")))
                } else {
                    result.notImplemented()
                }
            }

            override fun byteMessageChannel(message: ByteBuffer, reply: BasicMessageChannel.Reply<ByteBuffer>) {
                robotBytes.add(message.array())
            }
        })

        val dart = engine.dartExecutor.dartSideMessenger
        var answer: Any? = null
        MethodChannel(dart, "com.loona.MethodChannel").invokeMethod("getUpdateInfo", mapOf("sn" to "SN1"), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // The captured map equals the listener's reply, so the host's success value is what the
        // Dart end receives.
        assertEquals(mapOf("version" to "1.2.3", "asked" to "SN1"), answer)

        BasicMessageChannel(dart, "BinaryCodec", BinaryCodec.INSTANCE)
            .send(ByteBuffer.allocateDirect(4).put(byteArrayOf(1, 2, 3, 4)))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), robotBytes.single())

        var toDart: ByteArray? = null
        // This handler stands in for the Dart end of the binary channel and keeps the last bytes
        // it receives.
        BasicMessageChannel(dart, "BinaryCodec", BinaryCodec.INSTANCE).setMessageHandler { message, _ -> toDart = message.array() }
        manager.sendByteMessage(byteArrayOf(9, 8, 7))
        assertArrayEquals(byteArrayOf(9, 8, 7), toDart)
    }
}
