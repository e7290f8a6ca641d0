/*
 * ViewModel for the ChatGPT game screen: it loads a page of community blogs over HTTP, sends
 * commands through the socket command factory, and forwards incoming device data to observers. The
 * request runs in viewModelScope, and its awaited result is wrapped in a flow, so a failure goes
 * to requestFailed and a toast while a success fills communityHomeList. monitorSocketReceiveData
 * must be called before gameReceiveData gets any values.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lanbera.cutedogbot.socket.bean.ReceiveDataBean
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ChatGptViewModel : BaseGameViewModel() {

    /**
     * Receives the parsed list as it is, so observers may get null when the response has no list.
     */
    var communityHomeList = SingleLiveEvent<List<MyGptGameBean.MyChatGptBlog>?>()

    var gameReceiveData = MutableLiveData<ReceiveDataBean?>()

    /**
     * 获取社区主页内容
     */
    fun getCommunityHomeList(page: Int, length: Int, com_mark: String, order: Int) {
        val areaMap = HashMap<String, Any>()
        areaMap["page"] = page
        areaMap["length"] = length
        // An empty com_mark sends no key at all rather than an empty value.
        if (!TextUtils.isEmpty(com_mark)) {
            areaMap["com_mark"] = com_mark
        }
        areaMap["order"] = order
        // This screen always sends com_type as 5.
        areaMap["com_type"] = 5

        isShowDialog(false)
        viewModelScope.launch {
            // The whole map goes out as one form field named param.
            val enParam = ApiHelper.insetLanguage(areaMap)
            val url = ApiUrl.newBaseUrl + "api/v1/community/communitylist"

            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", enParam)
                .toParser(object : ResponseParser<MyGptGameBean>() {})

            // Wrapping the await in a flow lets catch handle request or parse errors without a try
            // block.
            flow { emit(await.await()) }
                .catch {
                    val msg = it.getErrorMsg()
                    val code = it.getErrorCode()
                    XLog.e("msg==${msg}    code==${code}    requestUrl==${url}")
                    requestFailed.value = msg
                    ToastUtils.showFailed(msg)
                    XLog.d("getCommunityHomeList err code==$code  msg==$msg")
                }
                .collect {
                    XLog.d("getCommunityHomeList")
                    // Each non-null blog goes through Blog.getComPicList before the list is
                    // published.
                    it.list?.forEach { blog ->
                        if (blog != null) {
                            Blog.getComPicList(blog)
                        }
                    }
                    communityHomeList.value = it.list
                }

            // Runs after both success and failure, because catch consumes the error.
            isCloseDialog(false)
        }
    }

    //发送命令
    fun sendCommendMode(actionId: Int) {
        showLoading()
        CommDataFactory.sendChatGptCommand(actionId)
    }

    //发送命令
    fun sendCommendContentMode(actionId: Int, content: String) {
        showLoading()
        CommDataFactory.sendChatGptCommand(actionId, content)
    }


    fun monitorSocketReceiveData() {
        val disposable =
            MonitorDeviceUtils.monitorDeviceData().subscribe({ r ->
                r.body?.let {
                    // Only data with a non-null body is forwarded.
                    gameReceiveData.value = r
                }

            }, { t ->
                XLog.e("ChatGptViewModel   throwable==${t.message}")
                t.printStackTrace()
            })
        // Each call adds another subscription, so calling this twice delivers each message twice.
        addDisposable(disposable)
    }

}
