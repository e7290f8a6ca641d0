/*
 * Fetches the voice timbre list for the stored device serial number and the given language, then
 * hands the parsed result to VoiceTimbreListCollector. The collector receives the same shared Ref
 * boxes, binding and list that the timbre listeners take. On failure the error is logged, the
 * loading indicator is closed and a toast is shown. The dialog close check runs afterwards in both
 * cases.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.databinding.LoonaSettingTimbreDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonaTimbreAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class LoonaTimbreListRequest(
    private val model: BaseViewModel,
    private val showDialog: Boolean,
    private val lexLanguage: String,
    private val topActivity: BaseActivity<*, *>,
    private val ttsVoice: Ref.ObjectRef<String>,
    private val lastPosition: Ref.IntRef,
    private val settingTimbreDialogBinding: LoonaSettingTimbreDialogBinding,
    private val loonTimbreList: List<LoonaTimbreBean.ListDTO>,
    private val loonaTimbreAdapter: Ref.ObjectRef<LoonaTimbreAdapter?>
) {
    suspend operator fun invoke() {
        val insetData = mutableMapOf<String, Any>()
        // Throws if no serial number is stored, before any request is made and outside the flow's
        // catch, so that error reaches the caller.
        insetData["sn"] = MmkvManager.getApSN()!!
        insetData["voice_language"] = lexLanguage
        val insertedBody = ApiHelper.insetLanguage(insetData)
        val requestUrl = ApiUrl.newBaseUrl.plus("api/v1/robot/voicetimbrelist")
        val await = RxHttp
            .postForm(requestUrl)
            .addHeader("Cookie", HttpManager.getToken())
            .add("param", insertedBody)
            .toParser(object : ResponseParser<LoonaTimbreBean>() {})

        flow {
            emit(await.await())
        }.catch {
            val message = it.getErrorMsg()
            XLog.e("msg==$message    code==${it.getErrorCode()}    requestUrl==$requestUrl")
            topActivity.dismissLoading()
            ToastUtils.showDownFailed(message)
        }.collect(
            VoiceTimbreListCollector(
                topActivity,
                ttsVoice,
                lastPosition,
                settingTimbreDialogBinding,
                loonTimbreList,
                loonaTimbreAdapter
            )
        )
        // Reached after either outcome, because the catch block above does not rethrow.
        model.isCloseDialog(showDialog)
    }
}
