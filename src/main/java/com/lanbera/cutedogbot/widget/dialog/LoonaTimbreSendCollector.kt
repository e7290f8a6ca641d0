/*
 * Once bind info arrives, schedules message 0x000A on the monitor handler and sends the chosen
 * timbre to the device as a JSON string. The payload holds the locale, the voice, the bind token
 * and timestamp, and the user id.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks

import java.util.HashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class LoonaTimbreSendCollector(
    private val lexLanguage: String,
    private val ttsVoice: Ref.ObjectRef<String>,
) : FlowCollector<CuteBindApp> {
    override suspend fun emit(value: CuteBindApp) {
        // The delay is 15 * 1000 = 15000 ms.
        MonitorDeviceUtils.handler.sendEmptyMessageDelayed(0x000A, 15 * 1000)
        val jsonObjectTimbre = HashMap<String, Any?>()
        jsonObjectTimbre["locale"] = lexLanguage
        // The voice is read at emit time, so a change to the Ref made before collection is what
        // gets sent.
        jsonObjectTimbre["voice"] = ttsVoice.element
        // A null token or timestamp becomes an empty string, so both keys are always present.
        jsonObjectTimbre["token"] = value.bind_token.orEmpty()
        jsonObjectTimbre["timestamp"] = value.timestamp.orEmpty()
        jsonObjectTimbre["user_id"] = MmkvManager.getUserId().toString()
        CommDataFactory.sendLoonaTimbreVoice(JsonTricks.getSimpleString(jsonObjectTimbre))
    }
}
