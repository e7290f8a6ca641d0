/*
 * Bridges a page shown in a WebView dialog to the app: the page's JavaScript calls these methods
 * to open a link, send feedback or close the dialog. Each method acts only when the top activity
 * is a BaseActivity, and runs its work in that activity's view model scope. Feedback and close
 * data pass through ApiHelper.insetLanguage and are posted as the form field "param", with
 * HttpManager.token sent as the Cookie header. Closing also dismisses the dialog and hands control
 * to the first MainActivity in the stack, which may then show its medal dialog.
 */
package com.lanbera.cutedogbot.widget.dialog.inter

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.parser.ResponseParser
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam

class WebViewDialogJavaScriptInterface {

    private fun isWebScheme(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    @JavascriptInterface
    fun jumpBrowser(url: String?) {
        val topActivity = ActivityUtils.getTopActivity()
        // A null or empty url, or a top activity that is not a BaseActivity, makes the call do
        // nothing, without any log.
        if (topActivity is BaseActivity<*, *> && !TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            if (!isWebScheme(uri)) {
                XLog.e("jumpBrowser unsupported url==$url")
                return
            }
            // JavascriptInterface methods are called on a WebView background thread, so starting
            // the activity is moved to the main thread.
            topActivity.mViewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // The catch logs failures, for example when no app can open the link, so that
                    // an error does not reach the bridge.
                    topActivity.startActivity(Intent.createChooser(intent, ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                    XLog.e("e.message==${e.message}")
                }
            }
        }
    }

    @JavascriptInterface
    fun getFeedback(webMessage: String) {

        XLog.i("JavaScriptInterface：接收到js的数据 : %s", webMessage);

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is BaseActivity<*, *>) {

            val viewModel = topActivity.mViewModel
            viewModel.isShowDialog(false)
            viewModel.viewModelScope.launch {
                val insetLanguage = ApiHelper.insetLanguage(webMessage)
                val baseUrl = "${ApiUrl.newBaseUrl}api/v1/collect/collectApi"
                val param: RxHttpFormParam = RxHttp.postForm(baseUrl).addHeader("Cookie", HttpManager.token).add("param", insetLanguage)
                // This only builds the parser. The network call happens when await() runs inside
                // the flow below.
                val await = param.toParser(object : ResponseParser<String>() {})
                // The catch logs the error and does not rethrow it. A failed post therefore skips
                // collect, and the coroutine still reaches isCloseDialog below.
                flow { emit(await.await()) }.catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==$msg    code==$code    requestUrl==${baseUrl}")
                    XLog.e("msg==$msg    code==$code")
                }.collect {
                    XLog.i("反馈成功")
                }

                viewModel.isCloseDialog(false)
            }

        }
    }

    @JavascriptInterface
    fun closeWebView(json: String) {

        XLog.i("JavaScriptInterface  closeWebView   json==${json}");

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is BaseActivity<*, *>) {
            val viewModel = topActivity.mViewModel
            viewModel.isShowDialog(false)
            viewModel.viewModelScope.launch {
                val insetLanguage = ApiHelper.insetLanguage(json)
                val baseUrl = "${ApiUrl.newBaseUrl}api/v1/Collect/closeType"
                val param: RxHttpFormParam = RxHttp.postForm(baseUrl).addHeader("Cookie", HttpManager.token).add("param", insetLanguage)

                val await = param.toParser(object : ResponseParser<Any>() {})
                flow { emit(await.await()) }.catch {
                    val msg = getErrorMsg(it)
                    val code = getErrorCode(it)
                    XLog.e("msg==$msg    code==$code    requestUrl==${baseUrl}")
                    XLog.e("msg==$msg    code==$code")
                }.collect {
                    XLog.i("关闭成功")
                }
                viewModel.isCloseDialog(false)
            }


            // This second coroutine does not wait for the close request above, so the dismissal
            // and the medal dialog run while the post is still pending.
            topActivity.mViewModel.viewModelScope.launch(Dispatchers.Main) {

                topActivity.dismissDialog(null, "SHOWTRANSLUCENTWEBVIEWDIALOG")

                val activityList = ActivityUtils.getActivityList()
                if (activityList != null) {
                    // Only the first MainActivity found is handled, and the loop stops there.
                    for (i in activityList.indices) {
                        val activity = activityList[i]
                        if (activity is MainActivity) {

                            val mainViewModel = activity.mViewModel
                            mainViewModel.webViewDialogData = null
                            var medalBeanList = mainViewModel.medalDialogData
                            if (!medalBeanList.isNullOrEmpty()) {
                                // toMutableList hands the dialog a new list rather than the view
                                // model's own list.
                                DialogFactory.showMedalDialog(medalBeanList.toMutableList())
                            }
                            break
                        }
                    }
                }

            }
        }
    }
}
