/*
 * A RelativeLayout that inflates its own layout and manages the EditText inside it. A text watcher
 * and a focus listener both decide whether a clear icon appears at the end of the field, and an
 * icon click reported with location 2 clears the text. Typed text is copied into phone on every
 * change and spaces are filtered out. setText also moves the cursor to the end and notifies the
 * callback. showEndIcon only sets a flag, so it takes effect on the next text or focus event.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LayoutCommonEdittext2Binding
import com.lorvinix.lib.utlis.StringUtils

/**
 * 类的介绍: 公共的文本输入
 */
class CommonEditTextLayout2 : RelativeLayout {
    /**
     * Null until init runs, so every access goes through safe calls.
     */
    private var binding: LayoutCommonEdittext2Binding? = null
    private var isShowEnd: Boolean = true
    private var closeIcon: Int = R.drawable.icon_login_input_delete
    private var mContext: Context? = null
    private var isEnable: Boolean = false
    /**
     * Holds the last text seen by the watcher or setText, untrimmed, unlike getEditTextContent.
     */
    private var phone: String = ""
    private var mCallBack: CommonTextViewLayoutCallBack? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * All three constructors end here. Inflating with attachToRoot true makes the layout a child
     * of this view.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mContext = context
        binding = LayoutCommonEdittext2Binding.inflate(LayoutInflater.from(context), this, true)
        binding?.commonEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // phone is refreshed on every change, whether or not the end icon is shown.
                phone = s.toString()
                if (!isShowEnd) {
                    // The drawables are removed through post, so the change runs after the current
                    // callback returns.
                    post {
                        binding?.commonEt?.setCompoundDrawables(null, null, null, null)
                    }
                    return
                }
                // This checks isFocusable, not actual focus. For example, typing "a" into an
                // enabled field shows the icon, deleting back to "" removes it, and after
                // setEnable(false) the icon is never shown.
                if (phone.isNotEmpty() && binding?.commonEt?.isFocusable == true && closeIcon != 0) {
                    //设置了显示尾部
                    val rightDrawable: Drawable? = ContextCompat.getDrawable(context, closeIcon)
                    // setCompoundDrawables uses the drawable's own bounds, so without this
                    // setBounds the icon would have zero size.
                    rightDrawable?.setBounds(
                        0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight
                    )
                    binding?.commonEt?.setCompoundDrawables(null, null, rightDrawable, null)
                } else {
                    binding?.commonEt?.setCompoundDrawables(null, null, null, null)
                }
            }
        })
        binding?.commonEt?.setOnIconClickListener { _, location ->
            //结合binding?.commonEt 设置右侧图标点击事件
            if (location == 2) {
                binding?.commonEt?.text?.clear()
            }
        }
        //禁止输入空格
        binding?.commonEt?.filters = arrayOf<InputFilter>(SpaceFilter())
        //焦点变化时切换尾部图标
        binding?.commonEt?.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!isShowEnd) {
                post {
                    binding?.commonEt?.setCompoundDrawables(
                        null, null, null, null
                    )
                }
                return@OnFocusChangeListener
            }
            // Only gaining focus with non-empty text shows the icon and returns early. Losing
            // focus or having an empty field falls through to the posted removal below.
            if (hasFocus) {
                if (binding?.commonEt?.text.toString().isNotEmpty() && closeIcon != 0) {
                    //设置了显示尾部
                    val rightDrawable: Drawable? =
                        ContextCompat.getDrawable(context, closeIcon)
                    rightDrawable?.setBounds(
                        0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight
                    )
                    binding?.commonEt?.setCompoundDrawables(
                        null, null, rightDrawable, null
                    )
                    return@OnFocusChangeListener
                }
            }
            post {
                binding?.commonEt?.setCompoundDrawables(
                    null, null, null, null
                )
            }
        }
    }

    /**
     * Enabled state and both focusable flags are switched together. This also drives the
     * isFocusable check in the text watcher.
     */
    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        if (null == binding?.commonEt) {
            return
        }
        binding?.commonEt?.isEnabled = isEnable
        binding?.commonEt?.isFocusable = isEnable
        binding?.commonEt?.isFocusableInTouchMode = isEnable
    }

    /**
     * Returns phone passed through StringUtils.isEmpty rather than the trimmed field content.
     */
    fun getPhone(): String {
        return StringUtils.isEmpty(phone)
    }

    /**
     * Validates the argument it is given, not the stored text.
     */
    fun isPhoneRegex(phone: String): Boolean {
        return RegexUtils.isMobileSimple(phone)
    }

    fun setHint(textRes: Int) {
        binding?.commonEt?.setHint(textRes)
    }

    fun setHint(textRes: String?) {
        binding?.commonEt?.setHint(textRes)
    }

    /**
     * The assignment to phone is repeated by the watcher during setText. For example,
     * setText("123") puts the cursor at 3 and sends "123" to the callback. Typed input never
     * reaches the callback.
     */
    fun setText(textRes: String) {
        binding?.let {
            phone = textRes
            binding?.commonEt?.setText(textRes)
            val text = binding?.commonEt?.text
            text?.let {
                binding?.commonEt?.setSelection(text.length)
            }
            mCallBack?.onInputChange(phone)
        }
    }

    fun setStartIcon(@DrawableRes res: Int) {
        binding?.commonAreacodeIv?.setImageResource(res)
    }

    fun setInputType(inputType: Int) {
        binding?.commonEt?.setInputType(inputType)
    }

    /**
     * 长度限制
     */
    fun setMaxLength(maxLength: Int) {
        // Replaces the whole filter array, so the SpaceFilter set in init is included again.
        binding?.commonEt?.setFilters(
            arrayOf<InputFilter>(SpaceFilter(), InputFilter.LengthFilter(maxLength))
        )
    }


    /**
     * 手动设置是否显示尾部小标
     */
    fun showEndIcon(isShow: Boolean) {
        // Only the listeners read this flag, so the icon currently shown stays until the next text
        // or focus event.
        isShowEnd = isShow
    }

    fun setCallBack(callBack: CommonTextViewLayoutCallBack?) {
        this.mCallBack = callBack
    }


    fun getEditTextContent(): String {
        // Unlike phone, this reads the live field and trims it.
        return binding?.commonEt?.text.toString().trim()
    }

    /**
     * Receives only the text passed to setText.
     */
    interface CommonTextViewLayoutCallBack {
        fun onInputChange(code: String)
    }

    /**
     * Replaces source with an empty string only when source equals a single-space string. Any
     * other source, including longer text that contains spaces, returns null, so Android keeps it
     * unchanged.
     */
    class SpaceFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // 检查输入的是否是空格
            if (source == " ") {
                return "" // 禁止输入空格
            }
            return null // 允许输入其他字符
        }
    }

}
