/*
 * Shows one help page in a WebView with a progress bar. The title and page address come from the
 * intent. The address is made absolute and tagged with the app language, and a positive help id is
 * passed to the view model to count the view.
 */
package com.lanbera.cutedogbot.help.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityWebViewBinding
import com.lanbera.cutedogbot.help.viewmodel.ProblemDetailViewModel
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.utlis.LanguageUtils

/**
 * 使用帮助详情页: 标题 "title", 页面 "webUrl" (完整链接或 baseWebUrl 下的相对路径), 帮助 id "pro_id"
 */
class ProblemDetailActivity : BaseCommonTitleActivity<ActivityWebViewBinding, ProblemDetailViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        mDatabinding.webView.settings.javaScriptEnabled = true
        mDatabinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the bar each time a page finishes loading.
                mDatabinding.progressBar.visibility = View.GONE
            }
        }
        mDatabinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress runs from 0 to 100, the same range as the bar.
                mDatabinding.progressBar.progress = newProgress
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun initData() {
        titleText.text = intent.getStringExtra("title")
        val webUrl = intent.getStringExtra("webUrl")
        if (!TextUtils.isEmpty(webUrl)) {
            // Any value not starting with "http" (which also covers https) is read as a path under
            // the base web URL: "help/a.html" becomes the base URL followed by "help/a.html".
            val url = if (webUrl!!.startsWith("http")) webUrl else ApiHelper.getBaseWebUrl() + webUrl
            // The language goes after "?", or after "&" when the URL already has a query:
            // "a.html?id=3" becomes "a.html?id=3&lan=" followed by the language.
            mDatabinding.webView.loadUrl(url + (if (url.contains("?")) "&lan=" else "?lan=") + LanguageUtils.getLanguage())
        }
        // A missing id reads as 0, so no view is counted.
        val proId = intent.getIntExtra("pro_id", 0)
        if (proId > 0) {
            mViewModel.addViewCount(proId)
        }
    }

    override fun initClick() {

    }

    override fun createObserver() {

    }

    override fun switchLanguage() {

    }
}
