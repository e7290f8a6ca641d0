/*
 * Receives a CuteBindApp result and, when a language was chosen, stores it and sends a locale
 * message with the bind token over the socket layer. With no language, it instead hides the
 * activity's loading indicator and shows a failure toast.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

class LoonaLanguageBindCollector(
    private val loonaLanguage: LoonaSettingLanguage.LoonaLanguage?,
    private val topActivity: BaseActivity<*, *>
) : FlowCollector<CuteBindApp> {
    override suspend fun emit(value: CuteBindApp) {
        if (loonaLanguage != null) {
            // Records the requested language in the shared app data before the message is sent.
            AppDataManager.getIntance().lastLoonaLanguage = loonaLanguage
            // Schedules message 1 on the monitor handler 15 seconds later (1000 * 15 ms).
            MonitorDeviceUtils.handler.sendEmptyMessageDelayed(1, 1000 * 15)
            val hashMap: MutableMap<String, String> = HashMap()
            hashMap["locale"] = loonaLanguage.language
            // Null token or timestamp fields become empty strings, so every key is still present
            // in the JSON.
            hashMap["token"] = value.bind_token ?: ""
            hashMap["timestamp"] = value.timestamp ?: ""
            hashMap["user_id"] = MmkvManager.getUserId().toString()
            CommDataFactory.sendSettingLoonaLanguage(
                JsonTricks.getSimpleString(
                    hashMap
                )
            )
        } else {
            topActivity.dismissLoading()
            if (topActivity is SkillHomeActivity) {
                // Only SkillHomeActivity offers setLoonaLanguageHit, so other activities skip this
                // reset to 0.
                topActivity.setLoonaLanguageHit(0)
            }
            ToastUtils.showDownFailed(
                LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed)
            )
        }
    }
}
