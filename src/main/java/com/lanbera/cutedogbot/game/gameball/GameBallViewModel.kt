/*
 * Backs the game-ball screen by sending ball control action ids through CommDataFactory and by
 * running three novice-task HTTP calls. Each call shows a dialog and launches in viewModelScope.
 * It then posts a form whose only field "param" holds the JSON built by ApiHelper.insetLanguage,
 * sends HttpManager.token as the Cookie header, and awaits the parsed reply inside a flow. Results
 * go to the two SingleLiveEvents, and the dialog is closed once the flow ends, including when the
 * request fails, because catch absorbs the error.
 */
package com.lanbera.cutedogbot.game.gameball

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.base.viewmodel.BaseMainGameViewModel
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.JsonTricks
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 游戏大球Controller
 */
class GameBallViewModel constructor() :
    BaseMainGameViewModel() {

    //新手任务列表 LiveData
    val noviceTaskListEvent = SingleLiveEvent<List<LoonaChangeBean>?>()
    //完成新手任务LiveData
    val cptNoviceTaskEvent = SingleLiveEvent<Map<*,*>?>()

    fun sendCommendMode(actionId: Int) {
        //发送大球控制命令
        CommDataFactory.sendGameBallCommand(actionId)
    }

    /**
     * 完成新手任务
     */
    fun postCptNoviceTask(task_id:Int = 0,type: Int) {
        // The same flag is passed to isShowDialog and isCloseDialog. This call uses true, while
        // the other two requests use false.
        isShowDialog(true)
        viewModelScope.launch {
            // When the caller omits task_id, it is sent as 0.
            val paramMap = mutableMapOf<String, Any>().also {
                it["task_id"] = task_id
                it["type"] = type
            }
            val jsonBody = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/novicetask/cptnovicetask"
            val response =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", jsonBody)
                    .toParser(object : ResponseParser<String>() {})
            // Wrapping the await in a flow lets catch log a failed request with its URL, so the
            // coroutine goes on to close the dialog.
            flow {
                emit(response.await())
            }.catch { e ->
                XLog.e(
                    "msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==" + requestUrl
                )
            }.collect {
                //成功解析
                val toMap = JsonTricks.jsonToMap(it, object :
                    TypeToken<MutableMap<*, *>?>() {}.type)
                // On failure nothing is posted here, so observers receive no event. The assignment
                // runs on the main thread because viewModelScope uses the main dispatcher.
                cptNoviceTaskEvent.value = toMap
            }
            isCloseDialog(true)
        }
    }

    /**
     * App自己解锁任务
     * @param type Int App的类型
     */
    fun postAppUnLockTask(type:Int = 2) {
        isShowDialog(false)
        viewModelScope.launch {
            val paramMap = mutableMapOf<String, Any>().also {
                it["type"] = type
            }
            val jsonBody = ApiHelper.insetLanguage(paramMap)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/novicetask/appunlocktask"
            val response =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", jsonBody)
                    .toParser(object : ResponseParser<Any>() {})
            // The parsed reply is awaited only for its success or failure; the collector ignores
            // the value.
            flow {
                emit(response.await())
            }.catch { e ->
                XLog.e(
                    "msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==" + requestUrl
                )
            }.collect {
                //成功解析
            }
            isCloseDialog(false)
        }
    }

    /**
     * 获取新手任务列表
     */
    fun postNoviceTaskList() {
        isShowDialog(false)
        viewModelScope.launch {
            // Passing null sends only what insetLanguage adds, with no task-specific fields.
            val jsonBody = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/novicetask/novicetasklistV2"
            val response =
                RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", jsonBody)
                    .toParser(object : ResponseParser<List<LoonaChangeBean>>() {})
            flow {
                emit(response.await())
            }.catch { e ->
                XLog.e(
                    "msg==" + e.errorMsg + "    code==" + e.errorCode + "    requestUrl==" + requestUrl
                )
                // Unlike the task-completion call, a failure here posts null, so observers can
                // react to it.
                noviceTaskListEvent.value = null
            }.collect {
                //成功解析
                noviceTaskListEvent.value = it
            }
            isCloseDialog(false)
        }
    }
}
