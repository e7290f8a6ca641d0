/*
 * Checks a guardian's email with a code and hands the outcome to the registration flow. The launch
 * intent's from_type decides where the outcome goes: 124 or 125 return it to the caller with
 * result code 124 and close this screen, and any other value opens RegisterActivity. useAge
 * carries the outcome: 1 on an updatePwd emission and 2 when the user taps the hint instead. The
 * email goes along only with 1. A code request calls forgetSendCodeRequest directly, and the
 * submit button calls validateFamilyEmail.
 */
package com.lanbera.cutedogbot.account.guardian

import android.content.Intent
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.register.RegisterActivity
import com.lanbera.cutedogbot.account.viewmodel.GuardianViewModel
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.GuardianActivityBinding
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils

class GuardianActivity : BaseCommonTitleActivity<GuardianActivityBinding, GuardianViewModel>() {
    private var codeBtnClick = false
    /**
     * Defaults to 0 and is read from the launch intent only in switchLanguage. Both the hint
     * handler and the updatePwd observer branch on it.
     */
    private var fromType = 0
    private var useAge = 0
    /**
     * Set by register from the email field and sent on by the updatePwd observer, so the email
     * passed on is the one last submitted, not what the field shows later.
     */
    private var email = ""
    override fun switchLanguage() {
        mDatabinding?.registerPhoneEt?.setHint(LanguageUtils.getLanguageString(R.string.lg_input_email))
        mDatabinding?.registerBtn?.setText(LanguageUtils.getLanguageString(R.string.cr_authenticate))

        titleText.setText(LanguageUtils.getLanguageString(R.string.guardian_authenticate))
        mDatabinding?.tvGuardianHint?.text = LanguageUtils.getLanguageString(R.string.guardian_tips)
        mDatabinding?.tvGuardianHint2?.text = LanguageUtils.getLanguageString(R.string.guardian_tips2)


        // Until this runs, fromType stays 0, and the hint and observer branches take their
        // RegisterActivity path.
        val launchIntent = getIntent()
        if (launchIntent != null) {
            fromType = launchIntent.getIntExtra("from_type", 0)
            // 125: opened from the birth date check, hide the parent hint
            if (fromType == 125){
                mDatabinding?.tvGuardianHint?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.guardian_activity
    override fun initView() {
        super.initView()
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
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

        // A tap on the hint reports useAge 2 with no email and no code check. With fromType 124 it
        // returns result code 124 and closes; otherwise it opens RegisterActivity and this screen
        // stays open.
        mDatabinding.tvGuardianHint.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                useAge = 2
                if (fromType == 124) {
                    val intent = Intent()
                    intent.putExtra("useAge", useAge)
                    setResult(124, intent)
                    finish()
                } else {
                    val intent = Intent(this@GuardianActivity, RegisterActivity::class.java)
                    intent.putExtra("useAge", useAge)
                    startActivity(intent)
                }

            }
        })
    }

    private fun getVerticaCode() {
        // This local email shadows the field, so requesting a code leaves the stored email
        // unchanged. A blank email falls to the format check and gets the email-error toast.
        var email = mDatabinding.registerPhoneEt.getPhone().trim()
        XLog.d("ACCOUNT_MODE_EMAIL  email : %s", email)

        if (!CheckInput.inputCheckAccountEmailIsEmpty(email)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }

        mViewModel.forgetSendCodeRequest(email)
    }

    /**
     * Checks email for emptiness then format, then code the same way, and stops at the first
     * failure with its own toast. The email is stored in the field before any check, so the
     * observer later returns the last submitted value.
     */
    private fun register() {
        email = mDatabinding.registerPhoneEt.getPhone().trim()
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


        if (code.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_code_empty_tip))
            return
        }

        if (!CheckInput.inputCheckVerifyCode(code)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_valitecode_error))
            return
        }

        mViewModel.validateFamilyEmail(email, code)
    }

    override fun createObserver() {

        mViewModel.sendCode.observe(this, {
            ToastUtils.showSuccess(R.string.set_code_success)
            mDatabinding.registerCodeEt.startWaitingCode()
            codeBtnClick = true
        })

        mViewModel.updatePwd.observe(this, {
            ToastUtils.showSuccess(R.string.guardian_validate_success)
            useAge = 1
            // Both 124 and 125 return result code 124. The caller receives the email under
            // family_email, while RegisterActivity gets it under familyEmail.
            if (fromType == 124 || fromType == 125) {
                var intent = Intent()
                intent.putExtra("useAge", useAge)
                intent.putExtra("family_email",email)
                setResult(124, intent)
                finish()
            } else {
                val intent = Intent(this@GuardianActivity, RegisterActivity::class.java)
                intent.putExtra("useAge", useAge)
                intent.putExtra("familyEmail",email)
                startActivity(intent)
            }
        })

    }

}
