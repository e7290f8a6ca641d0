/*
 * Fetches the user's bound voice package from the cutebindapp endpoint and resolves the TTS voice
 * name into the caller-owned ttsVoice reference. A flow wraps the request so catch can log, hide
 * loading and toast failures, while collect records the language and picks the voice. Afterwards
 * the view model is always told whether to close the dialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.utlis.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun loonaCuteBindRequest(
    model: BaseViewModel,
    showDialog: Boolean,
    topActivity: BaseActivity<*, *>,
    lexLanguage: String,
    ttsVoice: Ref.ObjectRef<String>,
) {
    topActivity.showLoading("")
    val newMap = ApiHelper.insetLanguage(null)
    //查询当前用户音色包
    val loginUrl = ApiUrl.newBaseUrl + "api/v1/user/cutebindapp"
    val await = RxHttp.postForm(loginUrl)
        .addHeader("Cookie", HttpManager.token)
        .add("param", newMap)
        .toParser(CuteBindAppParser())
    // Awaiting inside flow sends request exceptions to catch, which swallows them. On failure
    // collect is skipped, but execution still reaches isCloseDialog.
    flow { emit(await.await()) }
        .catch {
            it.errorMsg.let { msg ->
                XLog.e("msg==${msg}" + "    code==${it.errorCode}"+"    requestUrl==${loginUrl}")
                topActivity.dismissLoading()
                ToastUtils.showDownFailed(msg)
            }
        }
        .collect { resultList ->
            GlobalData.lexLanguage = lexLanguage
            if (resultList.userVoiceTimbre == null){
                ttsVoice.element = "datao1.ZhiYu"
            }else{
                // The general person is set first; for en-le the English setter runs after it, so
                // it applies last.
                resultList.userVoiceTimbre?.setTTSPerson()
                if (lexLanguage == "en-le") {
                    resultList.userVoiceTimbre?.setEnTTSPerson()
                }
                if (resultList.userVoiceTimbre?.timbreType != null) {
                    ttsVoice.element = resultList.userVoiceTimbre?.timbreType!!
                }else{
                    // This fallback applies when no timbreType is bound: en-le yields Amy, while
                    // ko-kr and every other language yield datao1.ZhiYu, e.g. zh-cn gives
                    // datao1.ZhiYu.
                    ttsVoice.element = when(lexLanguage){
                        "en-le" -> {
                            "Amy"
                        }
                        "ko-kr" -> {
                            "datao1.ZhiYu"
                        }
                        else ->   {
                            "datao1.ZhiYu"
                        }
                    }

                }
            }
        }
    model.isCloseDialog(showDialog)

}
