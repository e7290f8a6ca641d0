/*
 * Sends device commands through CommDataFactory and loads the current user's robots over HTTP for
 * the UI. postUserRobot shows a dialog, runs the request in viewModelScope, publishes the parsed
 * UserRobots or null to userDataRobotEvent, then closes the dialog.
 */
package com.lanbera.cutedogbot.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.account.bean.UserRobots
import com.lanbera.cutedogbot.base.viewmodel.BaseMainGameViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AppsViewModel : BaseMainGameViewModel() {
    /**
     * Receives the user's robot data on success and null when the request fails.
     */
    val userDataRobotEvent = SingleLiveEvent<UserRobots?>()


    /**
     * 开启对应的模块
     */
    fun sendCommand(cmdId: Int, openStatus: Int = 1) {
        XLog.i("当前选择的游戏是$cmdId  类型$openStatus")
        // The open status is wrapped as a single-int payload; with the default, the payload is 1.
        CommDataFactory.sendCommand(cmdId, CommDataFactory.assembleOneIntCommand(openStatus))
    }

    /**
     * 开启本地控制模块
     */
    fun intLocalControl() {
        CommDataFactory.sendControlCommand(1)
    }

    fun sendSwitchGameModel(isOpen: Int) {
        // The payload is always 1; isOpen goes in as the first argument.
        CommDataFactory.sendContinueCommand(isOpen, CommDataFactory.assembleOneIntCommand(1))
    }

    /**
     * 获取这个用户拥有的机器数据
     */
    fun postUserRobot() {
        isShowDialog(true);
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            var requestUrl = ApiUrl.getNewBaseUrl() + "api/v1/robotinfo/userrobot"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<UserRobots>() {})
            // The request runs inside a flow so that catch turns any failure into a null event
            // instead of an exception.
            flow { emit(await.await()) }
                .catch {
                    XLog.e("msg==${it.getErrorMsg()}    code==${it.getErrorCode()}    requestUrl==$requestUrl")
                    userDataRobotEvent.value = null
                }
                .collect { bandingList ->
                    userDataRobotEvent.value = bandingList
                }
            // This runs after either branch, because catch handles the error.
            isCloseDialog(true);
        }
    }


    /**
     * 是否为游戏模式
     */
    fun containsModel(model: Int): Boolean {
        return CommDataFactory.gameModelList.contains(model)
    }
}
