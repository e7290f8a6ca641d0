/*
 * Shows the user agreement or the privacy policy in a WebView with two tabs. initData and both tab
 * clicks go through showPage, which keeps type, the tab indicators and the loaded URL in step.
 */
package com.lanbera.cutedogbot.account.policy

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebViewClient
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityPrivacyBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils

/**
 * 用户协议 / 隐私政策
 * extra "type": 1 用户协议，2 隐私政策（默认）
 */
class PrivacyAgreementActivity : BaseCommonTitleActivity<ActivityPrivacyBinding, BaseViewModel>() {

    /**
     * Tracks the page on screen; it stays 2 until initData reads the extra.
     */
    private var type = 2

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        titleText.text = LanguageUtils.getLanguageString(R.string.set_privacy)
        mDatabinding.privacyUserTv.text = LanguageUtils.getLanguageString(R.string.set_user_register)
        mDatabinding.privacyStatementTv.text = LanguageUtils.getLanguageString(R.string.set_user_privacy)
        mDatabinding.wvWeb.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mDatabinding.wvWeb.webViewClient = WebViewClient()
    }

    override fun initData() {
        // showPage only tests for 1, so any other value marks the second tab; for example 3 shows
        // the privacy indicator but requests type=3.
        type = intent.getIntExtra("type", 2)
        showPage(type)
    }

    override fun initClick() {
        mDatabinding.privacyUserTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showPage(1)
            }
        })
        mDatabinding.privacyStatementTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showPage(2)
            }
        })
    }

    /**
     * 切换标签并加载对应的协议页面
     */
    private fun showPage(pageType: Int) {
        type = pageType
        // Exactly one indicator shows; INVISIBLE keeps the hidden one's space, so the tabs do not
        // shift.
        mDatabinding.privacySwitchIv1.visibility = if (pageType == 1) View.VISIBLE else View.INVISIBLE
        mDatabinding.privacySwitchIv2.visibility = if (pageType == 1) View.INVISIBLE else View.VISIBLE
        // Example: pageType 1 with getLanguage returning "en" loads baseWebUrl followed by
        // "web/protocol/index?type=1&lan=en".
        mDatabinding.wvWeb.loadUrl(
            ApiHelper.baseWebUrl + "web/protocol/index?type=" + pageType + "&lan=" + LanguageUtils.getLanguage()
        )
    }

    override fun createObserver() {
    }

    override fun switchLanguage() {
    }
}
