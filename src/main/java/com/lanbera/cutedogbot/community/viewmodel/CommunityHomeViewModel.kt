/*
 * Fetches one page of community blog posts and publishes it through communityHomeList.
 * getCommunityHomeList builds the form fields, opens the loading dialog, and in viewModelScope
 * posts them as one param field with the session cookie, parsing the reply as Community. On
 * success each blog goes through Blog.getComPicList before the list is published; on failure the
 * message goes to requestFailed and a toast.
 */
package com.lanbera.cutedogbot.community.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.community.bean.Community
import com.lanbera.cutedogbot.http.ApiHelper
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

class CommunityHomeViewModel : BaseGameViewModel() {
    var communityHomeList: SingleLiveEvent<List<Blog>?> = SingleLiveEvent()
    fun getCommunityHomeList( page:Int, length:Int, com_mark:String, order:Int){
        val map= HashMap<String,Any?>()
        map["page"] = page
        map["length"] = length
        // When com_mark is empty the key is left out of the request entirely rather than sent
        // blank.
        if(!TextUtils.isEmpty(com_mark)){
            map["com_mark"] = com_mark
        }
        map["order"] = order

        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val apiUrl = ApiUrl.newBaseUrl + "api/v1/community/communitylist"
            val communityBeanParser = RxHttp.postForm(apiUrl)
                .addHeader("Cookie",HttpManager.token)
                .add("param", param).toParser<Community>(object:ResponseParser<Community>(){})
            // Wrapping await in a flow lets catch absorb network and parse errors, so the
            // coroutine still reaches isCloseDialog after a failure.
            flow {
                emit(communityBeanParser.await())
            }.catch { e ->
               var msg =  getErrorMsg(e)
                val code = getErrorCode(e)
                XLog.e("msg=="+msg+"    code=="+code+"    requestUrl=="+apiUrl)
                requestFailed.value = msg
                ToastUtils.showFailed(msg)
                XLog.d("getCommunityHomeList err code=="+code+"  msg=="+msg)
            }.collect { bean->
                XLog.d("getCommunityHomeList")
                // A null list skips the picture preprocessing, but communityHomeList still
                // receives null below.
                bean.list?.let {
                    for (bean in it) {
                        bean?.let {
                            Blog.getComPicList(it)
                        }
                    }
                }
                communityHomeList.value = bean.list
            }
            isCloseDialog(false)
        }
    }

}
