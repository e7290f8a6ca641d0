/*
 * Drives a dance screen: it fetches a dance list and an intro from the server, downloads music
 * files to a local folder, and sends dance commands through CommDataFactory. Both server requests
 * post a form whose "param" field comes from ApiHelper.insetLanguage and carry the token as a
 * Cookie header. Each wraps the awaited parse in a flow so that failures reach catch and post to
 * requestFailed. Results go out through SingleLiveEvent fields for the UI to observe. musicPath
 * checks for a file in the save folder that downMusic writes to, using the same last-segment
 * naming.
 */
package com.lanbera.cutedogbot.game.dance.viewmodel

import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.viewmodel.BaseGameViewModel
import com.lanbera.cutedogbot.game.dance.bean.Dance
import com.lanbera.cutedogbot.game.dance.bean.DanceIntroBean
import com.lanbera.cutedogbot.game.dance.bean.DanceList
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.socket.CommDataFactory
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.FileTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import rxhttp.toFlow
import rxhttp.toParser
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DanceHomeViewModel : BaseGameViewModel() {

    /**
     * Receives the parsed dance list, or an empty list when the response has none.
     */
    var mList = SingleLiveEvent<MutableList<Dance>>()
    var mIntroBean = SingleLiveEvent<DanceIntroBean>()


    fun postDanceList() {
        val params = HashMap<String, Any>()
        params["page"] = 0
        params["length"] = 50
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(params)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/dance/danceList"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<DanceList>() {})
            // Awaiting inside flow lets catch handle a request or parse error; after catch nothing
            // is emitted, collect is skipped, and the code after it still runs.
            flow { emit(await.await()) }
                .catch { e ->
                    val errMsg = e.errorMsg
                    val code: Int = e.errorCode
                    XLog.e("msg==$errMsg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(errMsg)
                    XLog.d("err code==$code  msg==$errMsg")
                }.collect {
                    XLog.d("helpApi")
                    // A null list is replaced by an empty mutable list, so observers never receive
                    // null.
                    mList.postValue((it.list ?: mutableListOf<Dance>()) as MutableList<Dance>)
                }
            // Runs after success or failure, because catch completes the flow normally.
            isCloseDialog(false)
        }

    }

    fun downMusic(url : String,result: (re : Boolean)->Unit) {
        showLoading()
        // Takes the text after the last slash, so "a/b/song.mp3" gives "song.mp3"; with no slash,
        // lastIndexOf returns -1 and the whole url is kept.
        val videoAllName = url.substring(url.lastIndexOf("/") +1)
        // fall back to a timestamp name when the url ends with "/"
        val videoName: String = if (videoAllName.isEmpty()){
            System.currentTimeMillis().toString() + ".mp3"
        }else{
            videoAllName
        }

        XLog.e("视频名字${videoName}")
        val savePath: String = Constant.USER_DANCE_SAVE_MUSIC_PATH

        isShowDialog(false)



        // Streams the response into savePath plus the derived name; the progress block reads
        // values but does nothing with them.
        viewModelScope.launch {
            RxHttp.get(url)
                .addHeader("Cookie", HttpManager.getToken())
                .toFlow(
                    FileOutputStreamFactory(savePath+videoName),
                    false
                ) {
                    //下载进度回调
                    val progress = it.progress //当前进度
                    val currentSize = it.currentSize //当前已下载大小
                    val totalSize = it.totalSize //要下载的总大小
                }
                .catch {
                    //请求发生异常回调
                    val errMsg = it.errorMsg
                    val code = it.errorCode
                    // On failure the loading view is closed, the error is shown, and the caller
                    // gets false; collect does not run.
                    dismissLoading()
                    ToastUtils.showFailed(errMsg)
                    result.invoke(false)
                }
                .collect {
                    "下载完成"
                    // Reached only after the download completes, and it reports true to the
                    // caller.
                    dismissLoading()
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.cr_save_success))
                    result.invoke(true)
                }
                // Runs once the flow ends, whether the download succeeded or failed.
                isCloseDialog(false)
        }
    }

    /**
     * Returns true when a file for this url already exists in the music save folder.
     */
    fun musicPath(url : String):Boolean{
        val videoName = url.substring(url.lastIndexOf("/") +1)
        val savePath: String = Constant.USER_DANCE_SAVE_MUSIC_PATH+videoName
        XLog.e("视频地址${savePath}")
        return FileTricks.isFileExist(savePath)
    }

    fun exitDanceModel() {
        // When MmkvManager.photoDebug is set, no command is sent.
        if (!MmkvManager.photoDebug) {
            CommDataFactory.sendDanceCommand(3)
        }
    }

    fun startDance(common:Int) {
        // Unlike exit and stop, this sends the caller's code even when photoDebug is set.
        CommDataFactory.sendDanceCommand(common)
    }

    fun stopDance() {
        if (!MmkvManager.photoDebug) {
            CommDataFactory.sendDanceCommand(2)
        }
    }

    fun postDanceIntro() {
        val params = HashMap<String, Any>()
        params["type"] = 1
        isShowDialog(false)
        viewModelScope.launch {
            val param = ApiHelper.insetLanguage(params)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/dance/danceIndexApi"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.getToken())
                .add("param", param)
                .toParser(object : ResponseParser<DanceIntroBean>() {})
            flow { emit(await.await()) }
                .catch { e ->
                    val errMsg = e.errorMsg
                    val code: Int = e.errorCode
                    XLog.e("msg==$errMsg    code==$code    requestUrl==$requestUrl")
                    requestFailed.postValue(errMsg)
                    XLog.d("err code==$code  msg==$errMsg")
                }.collect {
                    // Uses value rather than postValue; collect runs in viewModelScope, which uses
                    // the main dispatcher.
                    mIntroBean.value = it
                }
            isCloseDialog(false)
        }

    }
}
