/*
 * Shows a web page in a WebView on a titled screen. initView shows a loading indicator and sets up
 * the WebView and its clients. initData then reads the intent extras webTitle, webUrl, showTile
 * and pinjiehouzhui, flags visits to two known pages, appends the current language as a lan
 * parameter and loads the page. The WebViewClient hides the loader when a page finishes and
 * catches two fixed URLs to close the screen or open SkillHomeActivity. The WebChromeClient drives
 * the progress bar until isFinish is set.
 */
package com.lanbera.cutedogbot.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityWebViewBinding
import com.lanbera.cutedogbot.home.activity.SkillHomeActivity
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils

/**
 *
 *webActivity 界面
 */
class WebViewActivity : BaseCommonTitleActivity<ActivityWebViewBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initView() {
        super.initView()
        showLoading("")
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        titleText.text = intent.getStringExtra("webTitle")
        val webUrl = intent.getStringExtra("webUrl")
        // showTile defaults to true, so the title bar is hidden only when a caller passes false
        // explicitly.
        if (!intent.getBooleanExtra("showTile", true)) {
            mDatabinding.titleBar.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(webUrl)) {
            // Loading the skill guide or the tricks box page calls the matching MmkvManager setter
            // before the page loads.
            if (webUrl!!.contains("web/skill/skillguide.html")) {
                MmkvManager.setSkillH5GuideFirst()
            }

            if (webUrl.contains("web/Boxoftricks/index")) {
                MmkvManager.setBoxTricksFirst()
            }

            // Uses & when a query already exists. With language en, "a.html" becomes
            // "a.html?lan=en" and "a.html?x=1" becomes "a.html?x=1&lan=en".
            val s: String = webUrl + (if (webUrl.contains("?")) "&lan=" + LanguageUtils.getLanguage() else "?lan=" + LanguageUtils.getLanguage())

            // webUrl is a path relative to the base web URL, unless "pinjiehouzhui" is false: then
            // it is a whole address that already carries its parameters, loaded as it is.
            mDatabinding.webView.loadUrl(if (intent.getBooleanExtra("pinjiehouzhui", true)) ApiHelper.getBaseWebUrl() + s else webUrl)
        }
    }

    override fun initClick() {

    }

    /**
     * Set once the page requests the back-button URL. From then on, progress updates hide the bar
     * instead of showing it.
     */
    var isFinish = false

    private fun initWebView() {
        val settings: WebSettings = mDatabinding.webView.settings //获取设置webview的属性对象
        settings.javaScriptEnabled = true //js交互
        settings.setSupportZoom(true) //支持缩放
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        // Lets media start without a tap, which the autoplay script in onPageFinished relies on.
        settings.mediaPlaybackRequiresUserGesture = false

        mDatabinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Only logs. The super call keeps WebViewClient's default handling of the SSL
                // error.
                super.onReceivedSslError(view, handler, error)
                XLog.i("onReceivedSslError")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                XLog.i("onPageStarted")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // URLs are compared whole and exactly, so these links with an added query or
                // trailing slash fall through to default loading. Returning true keeps the WebView
                // from loading them.
                XLog.i("shouldOverrideUrlLoading  request?.url.toString()==" + request?.url)
                // 返回按钮
                if (TextUtils.equals(request?.url.toString(), "https://web.robot.example/web/skill/backbtn")) {
                    // Set before finish so that progress callbacks still arriving hide the bar
                    // rather than show it.
                    isFinish = true
                    finish()
                    return true
                } else if (TextUtils.equals(request?.url.toString(), "https://web.robot.example/web/skill/jumpVoiceList")) {
                    startActivity(Intent(this@WebViewActivity, SkillHomeActivity::class.java))
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                XLog.i("onReceivedError")
            }

            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                // Hides the loader shown in initView and the progress bar, and runs a script that
                // plays the first video element on the page, if there is one.
                dismissLoading()
                XLog.i("onPageFinished")
                mDatabinding.webView.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){if(i==0){videos[0].play(); break;}}})()")
                mDatabinding.progressBar.visibility = View.GONE
            }
        }

        mDatabinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                XLog.i("onProgressChanged   view?.url==" + view?.url)
                if (!isFinish) {
                    // Progress can arrive for later navigations after onPageFinished has hidden
                    // the bar, so each update makes it visible again.
                    if (mDatabinding.progressBar.visibility == GONE) {
                        mDatabinding.progressBar.visibility = VISIBLE
                    }
                    mDatabinding.progressBar.progress = newProgress
                } else {
                    if (mDatabinding.progressBar.visibility == VISIBLE) {
                        mDatabinding.progressBar.visibility = GONE
                    }
                }

                super.onProgressChanged(view, newProgress)
            }
        }

        // Transparent, so the views behind the WebView show through until the page paints.
        mDatabinding.webView.setBackgroundColor(Color.TRANSPARENT) // 设置背景色
    }

    override fun createObserver() {

    }

    override fun switchLanguage() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
