/*
 * Queues analytics events in a local database and uploads them in batches, and also posts
 * registration status and medal unlocks to the main API. getLoonaApi stores the analytics token
 * and base URL in HttpManager and then calls postDataPointCount, which loads the batch threshold
 * into pointCount and HttpManager.pointCount. Both postDataPointApp overloads add common device
 * and user fields, insert an AppPointEntity and may call postAppDataPointJson. That method runs
 * under mutexLock, picks a batch, uploads it, deletes the sent rows and calls itself again to
 * drain what remains. The HttpManager fields are the state shared by all of these steps.
 */
package com.lanbera.cutedogbot.app

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.DBManager
import com.lanbera.cutedogbot.room.apppoint.AppPointEntity
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.JsonTricks
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AppViewModel : ViewModel() {

    /**
     * Batch threshold copied from the server; 0 means it is not loaded yet, and the two-argument
     * postDataPointApp reloads it in that case, while the upload reads HttpManager.pointCount
     * instead.
     */
    var pointCount = 0
    /**
     * Holds each postAppDataPointJson run from reading the row count through to deleting the sent
     * rows, so two runs never pick up and send the same rows.
     */
    var mutexLock = Mutex()

    /**
     * 新手引导开始的时间 (ms)，0 = 没有记录；引导结束时用来计算引导时长
     */
    var guideTime: Long = 0

    /**
     * 上传用户引导状态 (RegStatus 的 json)
     */
    fun postUpDregStatus(regStatus: String) {
        // Nothing is reported back: the response is discarded by the empty collect, and failures
        // are only logged.
        viewModelScope.launch {
            val paramData = ApiHelper.insetLanguage(mutableMapOf<String, Any?>("reg_status" to regStatus))
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/user/updRegStatus"
            flow {
                val postFormRequest = RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", paramData)
                    .toParser(object : ResponseParser<Any>() {})
                emit(postFormRequest.await())
            }.catch { throwable ->
                XLog.e("msg==${throwable.errorMsg}    code==${throwable.errorCode}    requestUrl==$requestUrl")
            }.collect { }
        }
    }

    /**
     * 勋章解锁 接口
     */
    fun postAppUnLock(
        param: Map<String, Any?>,
        success: (result: Any) -> Unit,
        error: (msg: String, code: Int) -> Unit
    ) {
        // Exactly one of success or error is called for each request, unless the coroutine is
        // cancelled with the ViewModel's scope.
        viewModelScope.launch {
            val paramData = ApiHelper.insetLanguage(param)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/medal/appunlock"
            flow {
                val postFormRequest = RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", paramData)
                    .toParser(object : ResponseParser<Any>() {})
                emit(postFormRequest.await())
            }.catch { throwable ->
                val errorMsg = throwable.errorMsg
                val errorCode = throwable.errorCode
                XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
                error(errorMsg, errorCode)
            }.collect { success(it) }
        }
    }

    /**
     * 获取 token 和 url
     */
    fun getLoonaApi() {
        XLog.i("getLoonaApi   getLoonaApi")
        viewModelScope.launch {
            // No request fields of its own; only what ApiHelper.insetLanguage builds from null is
            // sent.
            val paramData = ApiHelper.insetLanguage(null)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/apperror/getLoonaapi"
            flow {
                val postFormRequest = RxHttp.postForm(requestUrl)
                    .addHeader("Cookie", HttpManager.token)
                    .add("param", paramData)
                    .toParser(object : ResponseParser<Map<String, Any>>() {})
                emit(postFormRequest.await())
            }.catch { throwable: Throwable ->
                val errorMsg = throwable.errorMsg
                val errorCode = throwable.errorCode
                XLog.e("msg==$errorMsg    code==$errorCode    requestUrl==$requestUrl")
                XLog.i("getLoonaApi   getLoonaApiErr")
            }.collect { data ->
                val token = data["token"]
                val domain = data["domain"]
                if (token is String && !TextUtils.isEmpty(token)) {
                    HttpManager.pointToken = token
                }
                if (domain is String && !TextUtils.isEmpty(domain)) {
                    HttpManager.pointBaseUrl = domain
                }
                // Runs after every successful response, even if neither value changed, using
                // whatever pointBaseUrl holds at that moment.
                postDataPointCount()
                XLog.i("getLoonaApi   getLoonaApi  success  pointToken==$token    pointBaseUrl==$domain")
            }
        }
    }


    //初始化加载 数据打点统计的 配置
    fun postDataPointCount() {
        viewModelScope.launch {
            XLog.i("postPointJsonRequest    param==null")
            // The analytics service is called with the X-app-token header rather than the Cookie
            // used for the main API.
            val requestUrl = HttpManager.pointBaseUrl + "/datapoint/appcount"
            flow {
                val postFormRequest = RxHttp.postJson(requestUrl)
                    .addHeader("X-app-token", HttpManager.pointToken)
                    .toParser(object : ResponseParser<String>() {})
                emit(postFormRequest.await())
            }.catch { throwable: Throwable ->
                val errorMsg = throwable.errorMsg
                val errorCode = throwable.errorCode
                XLog.e("msg==$errorMsg    code==$errorCode ")
                // Failure resets only the local pointCount to 0, so the next two-argument
                // postDataPointApp tries to reload it; HttpManager.pointCount keeps its value.
                pointCount = 0
            }.collect { data ->
                if (data is String && !TextUtils.isEmpty(data)) {
                    val map = JsonTricks.jsonToMap(
                        data,
                        object : TypeToken<Map<*, *>>() {}.type
                    )
                    val count: Any? = map?.get("count")
                    // Only an Int count is accepted; any other type leaves both thresholds
                    // unchanged.
                    if (count is Int) {
                        pointCount = count
                        HttpManager.pointCount = count
                    }
                }
            }
        }
    }


    //保存打点数据
    fun postDataPointApp(param: MutableMap<String, Any>) {
        // Events from a logged-out user are dropped, not stored.
        if (!UserInfoUtils.isLogin) {
            return
        }
        // Only top-level values are checked: a NaN inside a nested property map still passes.
        if (param.containsValue(Double.NaN)) {
            XLog.i("xxxxxxxxxxxxxxxxxxxxx")
            return
        }
        if (!param.containsKey("property")) {
            param["property"] = Any()
        }
        // These common fields overwrite any same-named keys the caller set, and they are written
        // into the caller's own map.
        param["timestamp"] = System.currentTimeMillis()    //时间戳
        param["userid"] = UserInfoUtils.getUserId()  //用户 id
        param["platform"] = "android"  //平台
        param["system"] = Build.VERSION.SDK_INT        //机器的操作系统版本
        param["device"] = Build.MODEL                  //机器的型号
        var sn = MmkvManager.getApSN()
        // An sn that TextUtils.isEmpty reports as empty is replaced by an empty string before the
        // !! assertion below.
        if (TextUtils.isEmpty(sn)) {
            sn = ""
        }
        param["sn"] = sn!!          //机器的 sn
        param["version"] = AppUtils.getAppVersionName(App.instance)    //app 版本号
        param["store"] = AppUtils.getAppFlavorName(App.instance)      //app 应用市场
        // The insert runs inside the log string, so removing the log line would also remove the
        // insert. An upload check follows each stored event, but with type 0 it sends only once
        // stored rows reach the threshold.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val appPointEntity = AppPointEntity(param)
                XLog.i(
                    "postDataPointApp   addDataAppPointData" +
                            "==${DBManager.getInstance().addDataAppPointData(appPointEntity)}" +
                            "      mutexLock.isLocked==${mutexLock.isLocked}"
                )
                postAppDataPointJson()
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("postDataPointApp  e.message==${e.message}")
            }
        }
    }

    //type 1:  保存后立即触发上传
    fun postDataPointApp(param: MutableMap<String, Any>, type: Int) {
        // Unlike the one-argument overload, this one has no NaN check and no try/catch, and it
        // reloads the threshold when it is missing.
        if (!UserInfoUtils.isLogin) {
            return
        }
        if (!param.containsKey("property")) {
            param["property"] = Any()
        }
        param["timestamp"] = System.currentTimeMillis()    //时间戳
        param["userid"] = UserInfoUtils.getUserId()  //用户 id
        param["platform"] = "android"  //平台
        param["system"] = Build.VERSION.SDK_INT        //机器的操作系统版本
        param["device"] = Build.MODEL                  //机器的型号
        var sn = MmkvManager.getApSN()
        if (TextUtils.isEmpty(sn)) {
            sn = ""
        }
        param["sn"] = sn!!          //机器的 sn
        param["version"] = AppUtils.getAppVersionName(App.instance)    //app 版本号
        param["store"] = AppUtils.getAppFlavorName(App.instance)      //app 应用市场
        // The reload is asynchronous, so this event's upload check may still see the old or the
        // default HttpManager.pointCount.
        if (pointCount == 0) {    //没有加载 pointCount
            if (!TextUtils.isEmpty(HttpManager.pointBaseUrl)) {
                postDataPointCount()    //地址存在，只是没有加载
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The insert again happens inside the log call.
            val appPointEntity = AppPointEntity(param)
            //添加参数
            XLog.i(
                "postDataPointApp     " +
                        "addDataAppPointData==${DBManager.getInstance().addDataAppPointData(appPointEntity)}" +
                        "     mutexLock.isLocked==${mutexLock.isLocked}"
            )
            // Calls with the default type 0, so even here rows are sent only once the threshold is
            // reached.
            if (type == 1) {
                postAppDataPointJson()
            }
        }
    }


    //上传打点参数
    fun postAppDataPointJson(type: Int = 0) {
        XLog.i(
            "postAppDataPointJson    " +
                    "HttpManager.pointBaseUrl==${HttpManager.pointBaseUrl}" +
                    "    mutexLock.isLocked==${mutexLock.isLocked}" +
                    "   type==$type" +
                    "     HttpManager.pointCount==${HttpManager.pointCount}"
        )
        viewModelScope.launch(Dispatchers.IO) {
            // The flow below is collected inside this lock, so the lock stays held until the
            // response arrives and the delete finishes.
            mutexLock.withLock {
                val appPointDataCount = DBManager.getInstance().getAppPointDataCount()
                if (appPointDataCount <= 0) {
                    XLog.i("postAppDataPointJson    HttpManager.pointBaseUrl==${HttpManager.pointBaseUrl}    appPointDataCount==$appPointDataCount   type==$type")
                    return@withLock
                }
                // With no loaded threshold, 20 is used and written back to HttpManager.pointCount.
                if (HttpManager.pointCount <= 0) {
                    HttpManager.pointCount = 20
                }
                var mutableList: List<AppPointEntity>? = null
                // Batch size, for example: threshold 20 with 35 rows sends 35; threshold 20 with
                // 80 rows sends 50; threshold 60 with 70 rows sends 60. Below the threshold, type
                // 0 sends nothing, and type 1 sends every stored row.
                if (appPointDataCount >= HttpManager.pointCount) {    //对应条数足够
                    //每次最多取 50 条，除非指定的条数更多
                    val number = if (HttpManager.pointCount >= 50) {
                        HttpManager.pointCount
                    } else if (appPointDataCount >= 50) {
                        50
                    } else {
                        appPointDataCount
                    }
                    mutableList = DBManager.getInstance().getLimitDataTypePointData(0, number)
                } else if (type == 1) {
                    mutableList = DBManager.getInstance()
                        .getLimitDataTypePointData(0, appPointDataCount)
                }
                if (mutableList.isNullOrEmpty()) {
                    XLog.i("postAppDataPointJson    HttpManager.pointBaseUrl==${HttpManager.pointBaseUrl}    type==$type     appPointDataCount==$appPointDataCount    mutableList==为空了")
                    return@withLock
                }
                XLog.i(
                    "postAppDataPointJson    " +
                            "HttpManager.pointBaseUrl==${HttpManager.pointBaseUrl}" +
                            "    appPointDataCount==$appPointDataCount" +
                            "    mutableList==${mutableList.size}" +
                            "    type==$type"
                )
                // Without a base URL, the rows stay stored and getLoonaApi fetches the
                // configuration; no upload starts from there, so the next stored event triggers
                // the next attempt.
                if (TextUtils.isEmpty(HttpManager.pointBaseUrl)) {
                    getLoonaApi()
                    return@withLock
                }

                // Only each entity's eventParams is sent, as one JSON array.
                val eventParamsList = mutableListOf<Map<String, Any>>()
                for (entity in mutableList) {
                    eventParamsList.add(entity.eventParams)
                }
                val param = JsonTricks.getSimpleString(eventParamsList)
                // The exact rows sent are captured here, so rows inserted during the request are
                // not deleted by mistake.
                val entities = mutableList.toTypedArray()    //上传成功后要删除的数据
                XLog.i("postPointJsonRequest    param==$param")
                val requestUrl = HttpManager.pointBaseUrl + "/datapoint/app"
                flow {
                    val postJsonArrayRequest = RxHttp.postJsonArray(requestUrl)
                        .addHeader("X-app-token", HttpManager.pointToken)
                        .addAll(param)
                        .toParser(object : ResponseParser<Any>() {})
                    emit(postJsonArrayRequest.await())
                }.catch { throwable: Throwable ->
                    val errorMsg = throwable.errorMsg
                    val errorCode = throwable.errorCode
                    // On failure nothing is deleted, so the same rows are retried on a later call.
                    XLog.e("msg==$errorMsg    code==$errorCode ")
                }.collect {
                    // The delete happens inside the log string.
                    XLog.i("postDataPointApp    success    deleteCount==${DBManager.getInstance().deleteDataAppPointData(*entities)}")
                    // Starts a new coroutine, which waits for this lock to be released, so the
                    // non-reentrant Mutex does not deadlock. Type 1 sends the remaining rows even
                    // below the threshold, and this repeats until no rows are left or a request
                    // fails.
                    postAppDataPointJson(1)    //当前接口数据处理完跟着继续执行一次
                }
            }
        }
    }


}
