/*
 * Posts a form request for user community posts, turns the parsed MyGptGameBean into a one-shot
 * flow and posts its list to the model's communityHomeList. catch routes errors to
 * handleUserCommunityError and ends the flow quietly.
 */
package com.lanbera.cutedogbot.game.chatgpt.viewmodel

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun BaseViewModel.requestUserCommunity(
    showDialog: Boolean,
    paramMap: MutableMap<String, Any>,
    model: ChatGptDetailViewModel,
) {
    val newParam = ApiHelper.insetLanguage(paramMap)
    val url = ApiUrl.newBaseUrl + "api/v1/community/userCommunity"
    // The token goes in the Cookie header, and the map from insetLanguage is sent as one field
    // named param.
    RxHttp.postForm(url)
        .addHeader("Cookie", HttpManager.getToken())
        .add("param", newParam)
        .toParser(MyGptGameParser())
        .awaitFlow()
        .catch { e ->
            model.handleUserCommunityError(url, e)
        }
        .collect { bean: MyGptGameBean ->
            XLog.d("userCommunity")
            // A null list posts nothing, so communityHomeList keeps its old value.
            bean.list?.let { list ->
                list.forEach { t ->
                    Blog.getComPicList(t)
                }
                model.communityHomeList.postValue(list)
            }
        }
    // Reached after success or a caught failure; called on the receiver, while results go to
    // model.
    isCloseDialog(showDialog)
}
