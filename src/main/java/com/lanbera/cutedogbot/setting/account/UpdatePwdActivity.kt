/*
 * Lets the user change their password by confirming an emailed verification code. initView reads
 * the stored email into mobile, shows it with localized texts, and, when the network is
 * unavailable, hides the gpUi group and adds a disconnect view to clBg. initClick sends the
 * code-field callback to getVerficaCode and the submit button to postValidate. Each of these
 * validates its input and then calls a ForgetPwdViewModel request. createObserver handles the view
 * model's sendCode and updatePwd results, so initView must have set mobile before either click can
 * send anything.
 */
package com.lanbera.cutedogbot.setting.account

import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.viewmodel.ForgetPwdViewModel
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityUpdatepwdBinding
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

//修改密码
class UpdatePwdActivity : BaseCommonTitleActivity<ActivityUpdatepwdBinding, ForgetPwdViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_updatepwd
    }
    override fun switchLanguage() {

    }
    /**
     * Holds the email from MmkvManager.getEmail(), not a phone number; it is set once in initView
     * and used by both requests.
     */
    private var mobile: String? = null
    private var codeBtnClick = false


    override fun initView() {
        super.initView()
        mobile = MmkvManager.getEmail()
        mDatabinding.updatePhoneTv.text = mobile
        titleText.text = LanguageUtils.getLanguageString(R.string.set_update_password)
        mDatabinding.forgetpwdPwdEt.setHint(
            LanguageUtils.getLanguageString(R.string.lg_input_newpassword))
        mDatabinding.forgetpwdBtn.text =
            LanguageUtils.getLanguageString(R.string.set_update_password)
        mDatabinding.registerReginxTv.text =
            LanguageUtils.getLanguageString(R.string.lg_passwordtip)
        mDatabinding.registerReginxTv1.text =
            LanguageUtils.getLanguageString(R.string.lg_send_valitecode)
        // The network is checked only here, while the view is being built.
        if (!NetworkUtil.isAvailable()) {
            mDatabinding.gpUi.visibility = View.GONE
            mDatabinding.clBg.addView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.clBg, LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)))
        }
    }

    override fun initData() {

    }


    override fun initClick() {

        mDatabinding.updateCodeEt.setCallBack(object : VerificationCodeEditTextLayout.VerificationCodeEditTextLayoutCallBack {
            override fun onVerificationCodeClick() {
                getVerficaCode()
            }
        })

        mDatabinding.forgetpwdBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                postValidate()
            }

        })
    }

    /**
     * 获取验证码
     */
    private fun getVerficaCode() {
        // If the email check fails, a toast shows and no code request is sent.
        if (!CheckInput.inputCheckAccountEmailIsEmpty(mobile)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }
        mViewModel.forgetSendCodeRequest(mobile!!)
    }

    /**
     * 修改密码
     */
    private fun postValidate() {
        // The checks run in a fixed order (email, empty password, password format, empty code,
        // code format), and the first failure shows its toast and returns. For example, with both
        // the password and the code empty, only the empty-password toast appears.
        val code = mDatabinding.updateCodeEt.getCode()
        val newPassword = mDatabinding.forgetpwdPwdEt.password
        if (!CheckInput.inputCheckAccountEmailIsEmpty(mobile)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }
        if (newPassword.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_password_empty))
            return
        }
        if (!CheckInput.inputCheckPassword(newPassword)) {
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
        mViewModel.upDatePwd(mobile!!,newPassword,code, true)
    }


    override fun createObserver() {
        // When a code has been sent, this shows a success toast, puts the code field into its
        // waiting state and reveals the registerReginxTv1 hint.
        mViewModel.sendCode.observe(this){
            ToastUtils.showSuccess(R.string.set_code_success)
            mDatabinding.updateCodeEt.startWaitingCode()
            codeBtnClick = true
            mDatabinding.registerReginxTv1.visibility = View.VISIBLE
        }

        // When the update succeeds, this shows a success toast and closes the screen with
        // finish().
        mViewModel.updatePwd.observe(this){
            ToastUtils.showSuccessSpecial(LanguageUtils.getLanguageString(R.string.set_et_success))
            finish()
        }
    }


}
