/*
 * Sends a request to raise the view count of one help problem, showing a dialog while it runs. The
 * id is packed into a map, passed through ApiHelper.insetLanguage, and posted as a single "param"
 * form field with the token as a Cookie header. A failure is logged and shown as a toast instead
 * of being thrown.
 */
package com.lanbera.cutedogbot.help.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ProblemDetailViewModel : BaseViewModel() {

    fun addViewCount(pro_id: Int) {

        val map = HashMap<String, Any>()
        map["pro_id"] = pro_id
        //显示dialog
        isShowDialog(true)
        viewModelScope.launch {
            val baseUrl = ApiUrl.getNewBaseUrl()
            val url = "${baseUrl}api/v1/Coursehelp/addViewCount"
            val param = ApiHelper.insetLanguage(map)
            val toParser = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser<HelpSupportBean>(object : ResponseParser<HelpSupportBean>() {})
            // On failure catch emits nothing, so collect below receives no value and execution
            // falls through to isCloseDialog.
            val flow: Flow<HelpSupportBean> = flow { emit(toParser.await()) }.catch {
                val errorMsg = it.getErrorMsg()
                XLog.e("msg==" + errorMsg + "    code==" + it.getErrorCode() + "    requestUrl==" + url)
                ToastUtils.showFailed(errorMsg)
            }
            flow.collect {
                XLog.e("使用帮助详情页增加访问数成功")
            }
            // This is reached after success and after a caught error, so the dialog opened before
            // launch is closed either way.
            isCloseDialog(true)
        }
    }
}
