/*
 * Posts a form request for a bind token. If a target language was given, it stores that language,
 * arms a 15-second monitor and sends a language-change command carrying the token to the device,
 * leaving the loading indicator up. Without a language, it hides loading, resets the calling
 * screen's language flag and shows a failure toast. A failed request hides loading and toasts the
 * error message instead.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.device.bean.CuteBindApp
import com.lanbera.cutedogbot.home.activity.MainActivity2
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.home.activity.VoiceCommandActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

import java.util.HashMap

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

private class LoonaLanguageSetter(
    private val topActivity: BaseActivity<*, *>,
    private val loonaLanguage: LoonaSettingLanguage.LoonaLanguage?
) {
    suspend operator fun invoke() {
        topActivity.showLoading("")
        val lanstr = ApiHelper.insetLanguage(null)
        val url: String = ApiUrl.getNewBaseUrl() + "api/v1/user/cutebindapp"

        // The token from HttpManager goes in as a Cookie header, and toParser only builds the
        // call; the request runs when await.await() is called inside the flow below.
        val await = RxHttp.postForm(url).addHeader("Cookie", HttpManager.getToken())
            .add("param", lanstr)
            .toParser(object : ResponseParser<CuteBindApp>() {})
        // Wrapping the await in a flow lets catch absorb network and parse errors, so collect only
        // ever receives a parsed CuteBindApp.
        flow { emit(await.await()) }
            .catch {
                val errorMsg = it.getErrorMsg()
                XLog.e(
                    "msg==" + errorMsg + "    code==" + it.getErrorCode() +
                            "    requestUrl==" + url
                )
                // Loading must be dismissed on failure because nothing later in this method hides
                // it on this path.
                topActivity.dismissLoading()
                ToastUtils.showDownFailed(errorMsg)

            }.collect { bean ->
                if (loonaLanguage != null) {
                    //启动15秒后台监听 是否没有得到MQTT的回复 来控制按钮的更新
                    AppDataManager.getIntance().lastLoonaLanguage = loonaLanguage
                    // Message 1 is posted to the monitor handler after 15000 ms; that delay is the
                    // whole window for the reply.
                    MonitorDeviceUtils.getHandler().sendEmptyMessageDelayed(1, 15000L)
                    val loonaLanguageMap: MutableMap<String, String> = HashMap()
                    loonaLanguageMap["locale"] = loonaLanguage.language
                    // Null token or timestamp become empty strings, so the map always carries four
                    // string values.
                    loonaLanguageMap["token"] = bean.bind_token ?: ""
                    loonaLanguageMap["timestamp"] = bean.timestamp ?: ""
                    loonaLanguageMap["user_id"] = MmkvManager.getUserId().toString()
                    // The map is serialised to JSON and sent to the device; loading stays visible
                    // here, unlike the other two paths.
                    CommDataFactory.sendSettingLoonaLanguage(
                        JsonTricks.getSimpleString(
                            loonaLanguageMap
                        )
                    )
                } else {
                    // With no language there is nothing to send, so each known screen type clears
                    // its own pending flag; any other activity type only gets the toast.
                    topActivity.dismissLoading()
                    when (topActivity) {
                        is SkillHomeActivity -> {
                            topActivity.loonaLanguageHit = 0
                        }
                        is MainActivity2 -> {
                            topActivity.questFragment?.loonaLanguage = false
                        }
                        is VoiceCommandActivity -> {
                            topActivity.loonaLanguage = false
                        }
                    }
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed))
                }
            }

    }

}
