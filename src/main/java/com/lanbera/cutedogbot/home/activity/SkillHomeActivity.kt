/*
 * Hosts a voice-command web page in a WebView and connects it to native actions. initView sets up
 * the WebView, attaches its clients and a JavaScript object named "messageHandlers", then loads a
 * URL built from the stored serial, the user id and two language values. The page calls
 * voiceCommand with JSON text, which is parsed into a map and dispatched by its "type" on the main
 * thread: execute, help, exit, setLan or eventTracking. setLoonaLanguageHit returns a result code
 * to the page through its nativeCallJs function. A loading indicator is shown when setup starts
 * and is hidden when a page finishes loading.
 */
package com.lanbera.cutedogbot.home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.elvishew.xlog.XLog
import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ActivitySkillHomeBinding
import com.lanbera.cutedogbot.home.viewmodel.SkillViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkillHomeActivity : BaseActivity<ActivitySkillHomeBinding, SkillViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("SkillHomeActivity   savedInstanceState==$savedInstanceState")
        // A null bundle means a fresh start rather than recreation, so the "voiceCommand.enter"
        // event is posted once per entry and not again after a configuration change.
        if (null == savedInstanceState) {
            val param: MutableMap<String, Any> = mutableMapOf()
            param["event_id"] = "voiceCommand.enter"
            AppDataManager.getIntance().appViewModel.postDataPointApp(param)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // This indicator is hidden in onPageFinished below.
        showLoading("")
        dismissDialog(null, "BANNER_DIALOG")

        // JavaScript must be enabled for both the messageHandlers bridge and the nativeCallJs
        // callback to work.
        mDatabinding.webView.settings.apply {
            javaScriptEnabled = true
            //支持打开新窗口
            javaScriptCanOpenWindowsAutomatically = true
            //支持缩放
            setSupportZoom(true)
            // Zoom stays supported, but no on-screen zoom buttons are drawn.
            setBuiltInZoomControls(false)
            setDisplayZoomControls(false)
            domStorageEnabled = true
        }
        mDatabinding.webView.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key first steps back through the page history, and only closes the
                // screen once that history is used up.
                if (mDatabinding.webView.canGoBack()) {
                    mDatabinding.webView.goBack()
                    return@setOnKeyListener true
                }
            }
            // Returning false leaves the back key unconsumed, so it reaches the activity when
            // there is no web history step.
            return@setOnKeyListener false
        }

        mDatabinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default WebViewClient handling cancels the load on an SSL error, so such
                // pages are logged and not shown.
                super.onReceivedSslError(view, handler, error)
                XLog.i("onReceivedSslError")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.i("onPageStarted")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Keeping the default result lets the WebView load every link itself instead of
                // handing it to another app.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                XLog.i("onReceivedError")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }
        }
        mDatabinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                XLog.i("onProgressChanged   view?.url==" + view?.url)
                super.onProgressChanged(view, newProgress)
            }
        }

        // The page reaches voiceCommand under this object name. It is registered before loadUrl so
        // the object already exists when the page's scripts run.
        mDatabinding.webView.addJavascriptInterface(JavaScriptInterface(), "messageHandlers")
        loadUrl()
        // A transparent WebView lets the activity's layout show behind any areas the page leaves
        // unpainted.
        mDatabinding.webView.setBackgroundColor(Color.TRANSPARENT) // 设置背景色
    }

    private fun loadUrl() {
        val apSN = MmkvManager.getApSN()
        var loonaSettingLanguage = MmkvManager.getLoonaSettingLanguage()
        // When no voice language is stored, the URL falls back to "en_US".
        if (TextUtils.isEmpty(loonaSettingLanguage)) {
            loonaSettingLanguage = "en_US"
        }
        // The sn parameter is added only when a serial is stored. With serial "A1" the query reads
        // platform=android&sn=A1&userid=…; with an empty serial the sn parameter is left out and
        // the rest is unchanged.
        val url = if (TextUtils.isEmpty(apSN)) {
            "${ApiHelper.baseWebUrl}web/Boxoftricks/voicecontrol?platform=android&userid=${MmkvManager.getUserId()}&lan=${LanguageUtils.getLanguage()}&voice_lan=$loonaSettingLanguage"
        } else {
            "${ApiHelper.baseWebUrl}web/Boxoftricks/voicecontrol?platform=android&sn=${apSN}&userid=${MmkvManager.getUserId()}&lan=${LanguageUtils.getLanguage()}&voice_lan=$loonaSettingLanguage"
        }
        mDatabinding.webView.loadUrl(url)
    }

    /**
     * 将设置语言的结果回传给js
     *
     * @param success 结果码
     */
    fun setLoonaLanguageHit(success: Int) {
        XLog.i("success==$success")
        // For success = 1 this runs nativeCallJs(1) in the page. The callback only logs what the
        // script returns.
        mDatabinding.webView.evaluateJavascript("javascript:nativeCallJs($success)") {
            XLog.i("evaluateJavascript    value==${it}")
        }
    }

    override fun switchLanguage() {}

    override fun initData() {
        mViewModel.monitorDeviceData()
    }

    override fun createObserver() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_skill_home
    }

    override fun initClick() {

    }

    /**
     * Declared inner so the bridge can reach the activity's view model, lifecycleScope, finish and
     * the dialogs.
     */
    inner class JavaScriptInterface {

        /**
         * js调用安卓端
         * @see :方法上面一定要加这个注解，不加的话安卓端拿不到这个数据
         */
        @JavascriptInterface
        fun voiceCommand(webMessage: String?) {
            XLog.i("JavaScriptInterface：接收到js的数据 : %s", webMessage)
            // The message is read as a JSON object into a string-keyed map. If parsing yields
            // null, the message is dropped.
            val params = JsonTricks.getSimpleObject(
                webMessage,
                object : TypeToken<MutableMap<String, Any>>() {}.type
            ) as MutableMap<String, Any>?
            if (null == params) return
            //需要在主线程执行
            lifecycleScope.launch(Dispatchers.Main) {
                // Bridge calls arrive off the UI thread, so dispatch happens in this coroutine. A
                // message without a "type" key does nothing.
                val type = params["type"]?: return@launch
                if (type is String) {
                    if (TextUtils.equals(type, "execute")) {
                        //执行输入内容， type为execute时有效
                        if (SocketManager.getInstance().isConnect) {
                            // For execute, "data" must be the command text as a string. Anything
                            // else is silently ignored.
                            val data = params["data"]
                            if (data is String) {
                                mViewModel.sendLoonaVoiceIntent(data)
                            }
                        } else {
                            ToastUtils.showFailed(R.string.cn_empty_connect_tips)
                        }
                    } else if (TextUtils.equals(type, "help")) {
                        //显示帮助弹框
                        DialogFactory.showSkillGuideDialog(this@SkillHomeActivity)
                    } else if (TextUtils.equals(type, "exit")) {
                        //退出当前页
                        finish()
                    } else if (TextUtils.equals(type, "setLan")) {
                        //设置当前语言
                        if (SocketManager.getInstance().isConnect) {
                            val data = params["data"]
                            // setLan expects "data" to be a nested object such as
                            // {"language":"en_US","mark":"…"}. Any field that is missing or not a
                            // string keeps the LoonaLanguage default.
                            if (data is MutableMap<*, *>) {
                                val loonaLanguage = LoonaSettingLanguage.LoonaLanguage()
                                // This cast is unchecked. It only lets the values be read by key,
                                // and each value is type-checked just below.
                                data as MutableMap<String, Any?>
                                val language = data["language"]
                                val mark = data["mark"]
                                if (language is String) {
                                    loonaLanguage.language = language
                                }
                                if (mark is String) {
                                    loonaLanguage.mark = mark
                                }
                                // The outcome of this call is expected to come back to the page
                                // through setLoonaLanguageHit.
                                DialogFactory.setLoonaLexLanguage(this@SkillHomeActivity, loonaLanguage)
                            }
                        } else {
                            ToastUtils.showFailed(R.string.cn_empty_connect_tips)
                        }
                    } else if (TextUtils.equals(type, "eventTracking")) {
                        val data = params["data"]
                        if (data is MutableMap<*, *>) {
                            //需要上报的埋点
                            val appViewModel = AppDataManager.getIntance().appViewModel
                            // Unlike execute and setLan, tracking data is posted whether or not
                            // the socket is connected. The page's map is forwarded as it is.
                            appViewModel.postDataPointApp(data as MutableMap<String, Any>)
                        }
                    }
                }
            }
        }
    }


}
