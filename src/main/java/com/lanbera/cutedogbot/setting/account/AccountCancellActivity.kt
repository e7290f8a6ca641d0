/*
 * Screen for deleting the signed-in account. It shows the deletion notice in a web view, and after
 * the user confirms it opens a dialog where an emailed verification code is requested and entered.
 * Requesting the code calls postSendCode with the stored email; confirming checks the code
 * locally, then calls postDelAccount. The view model's getCode event puts the dialog's code field
 * into its waiting state. The isDelAccount event closes the dialog and restarts at the login
 * screen in a cleared task.
 */
package com.lanbera.cutedogbot.setting.account

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityAccountCancellBinding
import com.lanbera.cutedogbot.databinding.DialogConfirmCancellBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.account.viewmodel.AccountCancellViewModel
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

//删除账号
class AccountCancellActivity : BaseCommonTitleActivity<ActivityAccountCancellBinding, AccountCancellViewModel>() {

    /**
     * Lets the getCode observer reach the dialog's code field; it stays null until the dialog
     * first opens, so an earlier event changes nothing.
     */
    private var confirmBinding: DialogConfirmCancellBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_account_cancell
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        titleText.text = LanguageUtils.getLanguageString(R.string.set_del_user)
        mDatabinding.robotUnbindingConfirm.text = LanguageUtils.getLanguageString(R.string.set_del_user)
        mDatabinding.robotUnbindingDenial.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        // When offline, gpUi is hidden, a disconnect view is added and the notice is never loaded;
        // nothing in this screen loads it later.
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.gpUi.visibility = View.GONE
            mDatabinding.clBg.addView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.clBg, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)))
            return
        }
        mDatabinding.aboutWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps the notice page's links inside this web view instead of
        // handing them to a browser.
        mDatabinding.aboutWebView.webViewClient = WebViewClient()
        //注销须知
        mDatabinding.aboutWebView.loadUrl(
            ApiHelper.baseWebUrl + "web/protocol/index?type=3&lan=" + LanguageUtils.getLanguage()
        )
    }

    override fun initData() {
    }

    override fun initClick() {
        mDatabinding.robotUnbindingDenial.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
        mDatabinding.robotUnbindingConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                showConfirmDialog()
            }
        })
    }

    /**
     * 输入邮箱验证码确认删除
     */
    private fun showConfirmDialog() {
        // Read once per dialog; the hint text and every send-code request use this value.
        val email = MmkvManager.getEmail()
        // A fresh binding is made on each confirm tap and replaces confirmBinding, so events reach
        // the newest dialog.
        val binding = DialogConfirmCancellBinding.inflate(layoutInflater, null, false)
        confirmBinding = binding
        binding.cancellTitle.text = LanguageUtils.getLanguageString(R.string.set_del_user)
        binding.cancellHint.text = LanguageUtils.getLanguageString(R.string.set_del_user_code_hint, email)
        binding.cancelWaringTv.text = LanguageUtils.getLanguageString(R.string.set_del_user_warning)
        binding.cancellDenial.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        binding.cancellConfirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
        binding.cancelCodeEt.setHint(LanguageUtils.getLanguageString(R.string.lg_input_valitecode))
        binding.cancelCodeEt.setCallBack(object : VerificationCodeEditTextLayout.VerificationCodeEditTextLayoutCallBack {
            override fun onVerificationCodeClick() {
                // Each tap on the field's code button sends a new code request for the same email.
                mViewModel.postSendCode(email)
            }
        })
        binding.cancellDenial.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The tag must match the one passed to showDialog below, which the success
                // observer also uses to close it.
                dismissDialog(null, "ACCOUNT_CANCELL_DIALOG")
            }
        })
        binding.cancellConfirm.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // An empty code and a malformed code get different toasts; only a code that passes
                // inputCheckVerifyCode reaches the server.
                val code = binding.cancelCodeEt.getCode()
                if (code.isEmpty()) {
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_code_empty_tip))
                    return
                }
                if (!CheckInput.inputCheckVerifyCode(code)) {
                    ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_valitecode_error))
                    return
                }
                mViewModel.postDelAccount(code)
            }
        })
        showDialog(
            DialogFactory.createCustomDialog(
                binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewLayoutUtils.getWidth()
            ), "ACCOUNT_CANCELL_DIALOG"
        )
    }

    override fun createObserver() {
        // 验证码已发送
        mViewModel.getCode.observe(this) {
            // With no dialog opened yet, there is nothing to update.
            confirmBinding?.cancelCodeEt?.startWaitingCode()
        }
        // 删除成功，回到登录页
        mViewModel.isDelAccount.observe(this) {
            // Closes the code dialog by the same tag before leaving the screen.
            dismissDialog(null, "ACCOUNT_CANCELL_DIALOG")
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
            // screen cannot return to the deleted account's screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun switchLanguage() {
    }
}
