/*
 * Posts the given user info changes with the session token, sends a failure to
 * PostUpdateUserInfoErrorHandler and the decoded UserInfo to PostUpdateUserInfoCollector, then
 * calls isCloseDialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.utlis.JsonTricks

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun postUpdateUserInfoRequest(model: BaseViewModel, showDialog:Boolean, paramMap:Map<*,*>,mainModel:MainViewModel)
{
     //获取请求url
     val url =ApiUrl.newBaseUrl+ "api/v1/user/updateUserInfo"
    val paramStr= ApiHelper.insetLanguage(paramMap as Map<String, *>)
    val await = RxHttp.postForm(url)
       .addHeader("Cookie",HttpManager.getToken())
       .add("param",paramStr)
        .toParser(UpdateUserInfoParser())
    // The flow emits the awaited response once, and catch ends it after the handler runs, so
    // isCloseDialog still runs after a failed request.
    flow { emit(await.await()) }
        .catch {
            PostUpdateUserInfoErrorHandler(mainModel, url).onError(it)
        }
        .collect(PostUpdateUserInfoCollector(mainModel))
    model.isCloseDialog(showDialog)
}
