/*
 * Lets a user reset a forgotten password with an emailed verification code. Each button first
 * checks the form locally, then calls mViewModel.loginServer with 1 (send code) or 2 (reset), the
 * same values the loginServerRequest observer branches on to make the matching ViewModel request.
 * That observer reads the fields again at that point. The sendCode observer starts the code
 * countdown, and the updatePwd observer opens LoginActivity.
 */
package com.lanbera.cutedogbot.account.forgetpwd

import android.content.Intent
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.login.LoginActivity
import com.lanbera.cutedogbot.account.viewmodel.ForgetPwdViewModel
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ForgetpwdActivityBinding
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

class ForgetPwdActivity : BaseCommonTitleActivity<ForgetpwdActivityBinding, ForgetPwdViewModel>() {

    private var codeBtnClick = false

    override fun switchLanguage() {
        // Safe calls let this run even while the binding is unset; only hints and fixed texts
        // change, so typed input is kept.
        mDatabinding?.registerPhoneEt?.setHint(LanguageUtils.getLanguageString(R.string.lg_input_email))
        mDatabinding?.registerPwdEt?.setHint(LanguageUtils.getLanguageString(R.string.lg_input_newpassword))
        mDatabinding?.registerReginxTv?.text = LanguageUtils.getLanguageString(R.string.lg_passwordtip)
        mDatabinding?.registerBtn?.text = LanguageUtils.getLanguageString(R.string.cr_reset_pwd)
    }


    override fun getLayoutId(): Int = R.layout.forgetpwd_activity

    override fun initView() {
        super.initView()

        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)

        titleText.text = LanguageUtils.getLanguageString(R.string.lg_forget_password)

        // Prefills the email field with the email stored through MmkvManager; the user can still
        // edit it before any check runs.
        mDatabinding?.registerPhoneEt?.setText(MmkvManager.email)
    }

    override fun initData() {
    }

    override fun initClick() {
        mDatabinding.registerCodeEt.setCallBack(object : VerificationCodeEditTextLayout.VerificationCodeEditTextLayoutCallBack {
            override fun onVerificationCodeClick() {
                getVerticaCode()
            }
        })

        mDatabinding.registerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                register()
            }
        })
    }

    override fun createObserver() {

        // Runs on each sendCode emission: it confirms the send and puts the code field into its
        // waiting state.
        mViewModel.sendCode.observe(this, {
            ToastUtils.showSuccess(R.string.set_code_success)
            mDatabinding.registerCodeEt.startWaitingCode()
            codeBtnClick = true
        })

        mViewModel.updatePwd.observe(this, {
            ToastUtils.showSuccess(R.string.lg_newpwd_set_success)
            // This screen is not finished, so it stays on the back stack under LoginActivity.
            startActivity(Intent(this@ForgetPwdActivity, LoginActivity::class.java))
        })

        // 1: send a verification code, 2: reset the password
        mViewModel.loginServerRequest.observe(this, {
            when (it) {
                1 -> {
                    // Email, password and code are read again when the request value arrives
                    // rather than reused from the earlier checks, so any edit made in between is
                    // what gets sent.
                    var email = mDatabinding.registerPhoneEt.getPhone().trim()
                    mViewModel.forgetSendCodeRequest(email)
                }
                2 -> {
                    var email = mDatabinding.registerPhoneEt.getPhone().trim()
                    var pwd = mDatabinding.registerPwdEt.getPassword()
                    var code = mDatabinding.registerCodeEt.getCode()

                    mViewModel.upDatePwd(email, pwd, code,false)
                }
            }
        })

    }

    /**
     * Checks only the email, in two steps: a blank one gives the account-empty toast, and a failed
     * format check gives the email-error toast. Only a passing email reaches loginServer with 1.
     */
    private fun getVerticaCode() {
        var email = mDatabinding.registerPhoneEt.getPhone().trim()
        XLog.d("ACCOUNT_MODE_EMAIL  email : %s", email)

        if (email.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_account_empty))
            return
        }

        if (!CheckInput.inputCheckAccountEmailIsEmpty(email)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }

        mViewModel.loginServer(email, 1)
    }

    /**
     * Checks email, then password, then code, each first for emptiness and then for format, and
     * stops at the first failure with its own toast. For example, a valid email with a blank
     * password shows lg_password_empty and sends nothing. Only when all six checks pass does it
     * call loginServer with 2.
     */
    private fun register() {
        var email = mDatabinding.registerPhoneEt.getPhone().trim()
        var pwd = mDatabinding.registerPwdEt.getPassword()
        var code = mDatabinding.registerCodeEt.getCode()

        XLog.d("ACCOUNT_MODE_EMAIL  email : %s", email)
        if (email.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_account_empty))
            return
        }

        if (!CheckInput.inputCheckAccountEmailIsEmpty(email)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }

        if (pwd.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_password_empty))
            return
        }

        if (!CheckInput.inputCheckPassword(pwd)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_passwordtip))
            return
        }

        if (code.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_code_empty_tip))
            return
        }

        if (!CheckInput.inputCheckVerifyCode(code)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_valitecode_error))
            return
        }

        mViewModel.loginServer(email, 2)

    }

}
