/*
 * Shows one protocol web page chosen by the webFromActivity extra, and titles the screen from the
 * webTitle extra. initData maps the extra to the page type in the URL and loads that page in the
 * current language.
 */
package com.lanbera.cutedogbot.setting.home.activity

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityAboutUsBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.FieldUtils
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils

/**
 * 关于我们 / 第三方信息共享 / 权限说明：按 webFromActivity 打开对应的网页
 */
class AboutUsActivity : BaseCommonTitleActivity<ActivityAboutUsBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun switchLanguage() {
        // The title comes only from the webTitle extra; if that extra is missing, the title is
        // left blank.
        titleText.text = intent.getStringExtra("webTitle")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // "infoShare" gives type 4 and "permission" gives 5; anything else, including a missing
        // extra, loads type=3.
        val type = when (intent.getStringExtra(FieldUtils.webFromActivity)) {
            "infoShare" -> 4
            "permission" -> 5
            else -> 3
        }
        // JavaScript is enabled for the page, and a plain WebViewClient keeps its links inside
        // this web view.
        mDatabinding.aboutWebView.settings.javaScriptEnabled = true
        mDatabinding.aboutWebView.webViewClient = WebViewClient()
        mDatabinding.aboutWebView.loadUrl(ApiHelper.getBaseWebUrl() + "web/protocol/index?type=" + type + "&lan=" + LanguageUtils.getLanguage())
    }

    override fun initClick() {
    }

    override fun createObserver() {
    }
}
