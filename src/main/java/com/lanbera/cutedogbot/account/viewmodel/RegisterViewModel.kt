/*
 * Drives the registration screen: it fetches a server/country list, requests an email verification
 * code, registers the user, and seeds bundled graphical programs for a new user. Each network
 * method shows a loading dialog, launches in viewModelScope, and posts a form with the session
 * cookie and a "param" field built by ApiHelper.insetLanguage. The awaited parse is wrapped in a
 * flow so that a failure reaches catch. Results go to the view through the SingleLiveEvent fields,
 * or through a callback when programs are seeded.
 */
package com.lanbera.cutedogbot.account.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.account.bean.CountryBean
import com.lanbera.cutedogbot.account.bean.UserInfo
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.ToastUtils
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RegisterViewModel : BaseViewModel() {
    /**
     * Set to "1" when the code request succeeds; observers should treat it as a signal only,
     * because the string carries no server data.
     */
    var sendCode = SingleLiveEvent<String>()
    var registerSuccess = SingleLiveEvent<UserInfo>()
    var getServerCountryList = SingleLiveEvent<CountryBean>()
    /**
     * Shared data manager; localBuildInProgram uses it to insert each seeded program row.
     */
    val mDataManager = AppDataManager.getIntance()

    /**
     * 获取国家
     */
    fun postGetServerList() {
        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(null)
            val url: String = ApiUrl.newBaseUrl + "api/v1/Appindex/getServerList"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<CountryBean>() {})
            // await() throws on a failed request or parse, and catch handles that error, so the
            // exception never escapes the coroutine and the flow completes without emitting.
            flow { emit(await.await()) }
                .catch {
                    val eMsg = it.errorMsg
                    val eCode = it.errorCode
                    XLog.e("msg==$eMsg    code==$eCode    requestUrl==$url")
                    dismissLoading()
                    // Unlike the other two requests, this one shows no toast; the failure message
                    // is pushed to requestFailed for the view to show.
                    requestFailed.value = eMsg
                }
                .collect {
                    dismissLoading()
                    getServerCountryList.value = it
                }
            // Runs after either outcome, because catch swallows the error and the flow then ends
            // normally.
            isCloseDialog(true)
        }
    }

    /**
     * 获取验证码
     */
    fun registerSendCodeRequest(mobile: String) {
        val map = HashMap<String, Any>()
        // The mobile argument is sent under the key "email".
        map["email"] = mobile
        // code_type is fixed at 1 for this request.
        map["code_type"] = 1

        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val url: String = ApiUrl.newBaseUrl + "api/v1/user/sendCode"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})
            flow { emit(await.await()) }
                .catch {
                    val eMsg = it.errorMsg
                    val eCode = it.errorCode
                    XLog.e("msg==$eMsg    code==$eCode    requestUrl==$url")
                    ToastUtils.showFailed(eMsg)
                }
                .collect {
                    sendCode.value = "1"
                }
            isCloseDialog(true)
        }
    }


    /**
     * 注册
     */
    fun registerUser(mobile: String, password: String, code: String, serverId: Int, region: String) {
        val map = HashMap<String, Any>()
        map["password"] = password
        map["email"] = mobile
        map["code"] = code
        map["server_id"] = serverId
        map["user_region"] = region

        isShowDialog(true)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(map)
            val url: String = ApiUrl.newBaseUrl + "api/v1/user/register"
            val await = RxHttp.postForm(url)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<UserInfo>() {})
            flow { emit(await.await()) }
                .catch {
                    val eMsg = it.errorMsg
                    val eCode = it.errorCode
                    XLog.e("msg==$eMsg    code==$eCode    requestUrl==$url")
                    ToastUtils.showFailed(eMsg)
                }
                .collect {
                    // The user info is saved before observers are notified, so anything they read
                    // through UserInfoUtils already holds the new user.
                    UserInfoUtils.saveUserInfo(it)
                    // postValue queues delivery to the main thread, where the other methods set
                    // value directly.
                    registerSuccess.postValue(it)
                }
            isCloseDialog(true)
        }
    }

    /**
     * Shows no dialog. The callback gets true once every bundled program is copied and inserted,
     * or false if any step throws.
     */
    fun localBuildInProgram(context: Context, userId: Int, result: ((Boolean) -> Unit)) {
        viewModelScope.launch {
            flow {
                val programJson = FileManager.readStringFromAssets("graphicalprogram/local_program.json")
                val listType: Type = object : TypeToken<List<GraphicalProgram>>() {}.type
                val programsOfLocal = JsonTricks.getSimpleObject<List<GraphicalProgram>>(programJson, listType)
                // An empty asset list copies and inserts nothing, and true is still emitted.
                if (programsOfLocal.isNotEmpty()) {
                    programsOfLocal.forEach {
                        // Each program is reassigned to the given user and given sync state 1
                        // before it is stored.
                        it.user_id = userId.toLong()
                        it.syncState = 1
                        // The program's source file is copied from assets to the local source path
                        // before its row is inserted.
                        FileManager.copyAssetsFiles2SD(
                            context,
                            it.source_path,
                            Constant.USER_MODEL_GUI_LOCAL_SOURCE_PATH + it.source_path
                        )
                        mDataManager.insertGraphicalProgramsOfLocal(it)
                    }
                }
                // flowOn(Dispatchers.IO) runs the file reading, copying and inserts off the main
                // thread, while catch and collect stay on viewModelScope's dispatcher.
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    XLog.e("插入数据库失败" + e.message)
                    // Programs inserted before the failure are not removed, so a false result can
                    // still leave some rows and copied files behind.
                    emit(false)
                }.collect {
                    result.invoke(it)
                }
        }
    }

}
