/*
 * A RelativeLayout that pairs a code input field with a "get code" button that counts down. Every
 * constructor runs init, which inflates the binding, creates one reusable TimeCount and wires the
 * button, text and focus listeners. A button click only notifies mCallBack; the host must then
 * call startWaitingCode, which locks the button and starts the timer, and the timer's onFinish
 * unlocks it again using btnText and btnTextBg. Each edit copies the text into code, forwards it
 * to mCallBackEdit and shows or hides a clear icon.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LayoutVerificationCodeEdittextBinding
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

open class VerificationCodeEditTextLayout : RelativeLayout {
    private var mContext: Context? = null
    private var binding: LayoutVerificationCodeEdittextBinding? = null
    private var mCallBack: VerificationCodeEditTextLayoutCallBack? = null
    private var mCallBackEdit: VerificationCodeLayoutCallBack? = null
    private var isEnable: Boolean = true
    /**
     * Only startWaitingCode and TimeCount.onFinish change this, moving it from the initial state
     * to waiting and then to regain.
     */
    private var mState: Int = STATE_GET_CODE // 1.获取验证码,2.等待验证码,3.重新获取验证码

    private var code: String = ""

    private var time: TimeCount? = null
    private var btnText: String = LanguageUtils.getLanguageString(com.lanbera.cutedogbot.R.string.lg_get_valitecode)

    private var btnTextBg = com.lanbera.cutedogbot.R.drawable.currency_btn_blu_32

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

    }

    private fun init(context: Context) {
        // A context that is not an AppCompatActivity must be a ContextThemeWrapper, or the cast
        // throws ClassCastException; its baseContext is then kept for later drawable lookups.
        if(context is AppCompatActivity){
            mContext = context
        }else{
            mContext = (context as ContextThemeWrapper).baseContext
        }
        binding = LayoutVerificationCodeEdittextBinding.inflate(LayoutInflater.from(context), this, true)
        // 60 000 + 50 = 60 050 ms with one-second ticks, so the first tick shows 60050 / 1000 =
        // "60s" rather than "59s".
        time = TimeCount(DateUtils.MINUTE_IN_MILLIS + 50, 1000)
        setHint(com.lanbera.cutedogbot.R.string.lg_input_valitecode)
        binding?.verificationCodeBtn?.setText(com.lanbera.cutedogbot.R.string.lg_get_valitecode)
        // The click is only reported to the host and does not start the countdown by itself.
        binding?.verificationCodeBtn?.setOnClickListener(object :
            MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mCallBack?.onVerificationCodeClick()
            }
        })
        binding?.verificationEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // code always mirrors the field's text, so getCode and mCallBackEdit see every edit,
            // including clears.
            override fun afterTextChanged(s: Editable?) {
                code = s.toString()
                mCallBackEdit?.onInputChange(code)
                // The clear icon appears only for non-empty text in a focusable field, so
                // setEnable(false) also keeps it hidden on later edits.
                if(code.isNotEmpty() && binding?.verificationEt?.isFocusable==true){
                    // mContext is set at the start of init, so the non-null assertion holds once
                    // construction has finished.
                    val drawableRight: Drawable = ContextCompat.getDrawable(
                        mContext!!, com.lanbera.cutedogbot.R.drawable.icon_close)!!
                    drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
                    binding?.verificationEt?.setCompoundDrawables(
                        null,
                        null,
                        drawableRight,
                        null
                    )
                }else{
                    binding?.verificationEt?.setCompoundDrawables(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        })
        binding?.verificationEt?.setOnIconClickListener { _, type ->
            // 2: right-hand clear icon
            if(type == 2){
                // Clearing the text goes through afterTextChanged, which sets code to "", sends ""
                // to mCallBackEdit and removes the icon.
                binding?.verificationEt?.text?.clear()
            }
        }
        binding?.verificationEt?.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && (binding?.verificationEt?.text.toString()).isNotEmpty()) {
                    val drawableRight = ContextCompat.getDrawable(context, com.lanbera.cutedogbot.R.drawable.icon_close)
                    drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
                    binding?.verificationEt?.setCompoundDrawables(
                        null,
                        null,
                        drawableRight,
                        null
                    )
                }else{
                    // Posting runs the removal after the current focus-change handling has
                    // returned, not inside the callback.
                    this.post{
                        binding?.verificationEt?.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
    }


    /**
     * This checks the given argument, not the stored code, and passes only if it is non-empty and
     * CheckInput accepts it.
     */
    fun getCodeState(content: String): Boolean {
        return !TextUtils.isEmpty(content) && CheckInput.checkVerifyCode(content)
    }

    fun getCode(): String = StringUtils.isEmpty(code)

    fun startWaitingCode() {
        // The button stays unclickable until TimeCount.onFinish restores it, so repeated requests
        // are blocked for the whole countdown.
        mState = STATE_WAITING_CODE
        binding?.verificationCodeBtn?.isClickable = false
        ViewColorUtils.setShapeSolid(
            binding?.verificationCodeBtn,
            ViewColorUtils.getColor(com.lanbera.cutedogbot.R.color.color_96C3FF),
            ViewLayoutUtils.getDimensionDp(com.lanbera.cutedogbot.R.dimen.dp_16)
        )
        binding?.verificationCodeBtn?.setTextColor(ViewColorUtils.getColor(com.lanbera.cutedogbot.R.color.color_CDE3FF))
        time!!.start()
    }

    fun setEnableInit() {
        // This disables the field but leaves it focusable, unlike setEnable(false).
        binding?.verificationEt?.isEnabled = false
    }

    fun setEnable(isEnable:Boolean, color: Int = com.lanbera.cutedogbot.R.color.color_card) {
        this.isEnable = isEnable
        if (binding?.verificationCodeBtn == null || binding?.verificationEt == null) {
            return
        }
        // Enabled, focusable and touch-focusable all follow the flag, and requestFocus runs
        // whether the field is being enabled or disabled.
        binding?.verificationEt?.isEnabled = isEnable
        binding?.verificationEt?.isFocusable = isEnable
        binding?.verificationEt?.isFocusableInTouchMode = isEnable
        binding?.verificationEt?.requestFocus()
    }

    //设置hint
    fun setHint(hintRes: Int) {
        binding?.verificationEt?.setHint(hintRes)
    }

    //设置hint
    fun setHint(hint: String?) {
        binding?.verificationEt?.hint = hint
    }

    fun setCallBack(callBack: VerificationCodeEditTextLayoutCallBack?) {
        mCallBack = callBack
    }

    /**
     * The new label is not shown right away; TimeCount.onFinish applies it when a countdown ends.
     */
    fun setValiteCodeBtn(btnText: String) {
        this.btnText = btnText
    }

    /**
     * Like the label, this background resource is applied only in onFinish, where it replaces the
     * solid colour set by startWaitingCode.
     */
    fun setValiteCodeBtnBg(btnBg: Int) {
        btnTextBg = btnBg
    }

    fun setValiteCodeIcon(isHide: Boolean) {
        binding?.commonAreacodeIv?.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    fun hideBtn(isHide: Boolean) {
        binding?.verificationCodeBtn?.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    /**
     * An inner class, so it can write mState and update the outer binding's button directly.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() { // 计时完毕时触发
            mState = STATE_REGAIN_CODE
            binding?.verificationCodeBtn?.apply {
                // The button label changes to btnText here instead of going back to the label set
                // in init, so after the first countdown it uses btnText's default or the value
                // from setValiteCodeBtn.
                text = btnText
                setTextColor(ViewColorUtils.getColor(com.lanbera.cutedogbot.R.color.white))
                isClickable = true
                setBackgroundResource(btnTextBg)
            }
        }

        override fun onTick(millisUntilFinished: Long) { // 计时过程显示
            // Integer division truncates, so for example 59 400 ms remaining shows as "59s".
            binding?.verificationCodeBtn?.text = ("${millisUntilFinished / DateUtils.SECOND_IN_MILLIS}s")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops ticks and onFinish from updating a view that has left the window; time
        // was created in init, so the assertion holds.
        time!!.cancel()
    }

    /**
     * The host implements this to send a code request and should then call startWaitingCode.
     */
    interface VerificationCodeEditTextLayoutCallBack {
        fun onVerificationCodeClick()
    }

    /**
     * The host gets the current text on every change, including "" when the field is cleared.
     */
    interface VerificationCodeLayoutCallBack{
        fun onInputChange(code: String)
    }

    fun setEditCallBack(callBack: VerificationCodeLayoutCallBack?){
        mCallBackEdit = callBack
    }

    fun setDrawableBackgroundColor(color: Int) {
    }

    companion object {
        /**
         * These are the values mState takes: 1 at construction, 2 from startWaitingCode and 3 from
         * TimeCount.onFinish.
         */
        const val STATE_GET_CODE = 1
        const val STATE_WAITING_CODE = 2
        const val STATE_REGAIN_CODE = 3
    }
}
