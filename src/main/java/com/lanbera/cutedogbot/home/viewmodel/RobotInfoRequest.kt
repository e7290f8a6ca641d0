/*
 * Posts a robot info form with the session token as a cookie, runs it through robotInfoFlow,
 * robotInfoError and robotInfoCollector, then calls isCloseDialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager

import kotlinx.coroutines.flow.catch

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun postRobotInfoRequest(model: BaseViewModel, showDialog:Boolean,mainModel:MainViewModel)
{
    //获取请求url
    val url =ApiUrl.newBaseUrl+ "api/v1/robot/robotInfo"
    val paramStr= ApiHelper.insetLanguage(null as Map<String, Any>?)
    val await = RxHttp.postForm(url)
        .addHeader("Cookie",HttpManager.getToken())
        .add("param",paramStr)
        .toParser(RobotInfoParser())
    // catch consumes the failure after robotInfoError runs, so the function returns normally and
    // isCloseDialog is reached on success and failure alike.
    robotInfoFlow(await)
        .catch {
            robotInfoError(it,url)
        }
        .collect(robotInfoCollector(mainModel))
    model.isCloseDialog(showDialog)
}
