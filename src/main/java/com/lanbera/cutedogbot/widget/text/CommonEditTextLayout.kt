/*
 * Wraps an inflated input layout around an edit field that strips typed spaces and copies its text
 * into phone. It shows a clear icon at the end while the field has text, is focusable and
 * showEndIcon is on. The text watcher and the focus listener both redraw that icon, and the focus
 * listener removes it on blur. The icon click handler empties the field, which runs the watcher
 * again and removes the icon. setEnable toggles editing and focusability, which also decides
 * whether the icon can appear, and setText pushes new text into the field and reports it to the
 * callback.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RegexUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LayoutCommonEdittextBinding
import com.lorvinix.lib.utlis.StringUtils

class CommonEditTextLayout : RelativeLayout {

    private var binding: LayoutCommonEdittextBinding? = null
    private var isEnable = false


    private var mContext: Context? = null

    /**
     * Last text seen by the watcher or set through setText; it stays empty until either of them
     * runs.
     */
    private var phone: String = ""

    private var isShowEnd: Boolean = true

    private var mCallBack: CommonTextViewLayoutCallBack? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        //初始化Context
        mContext = context
        //设置布局
        binding = LayoutCommonEdittextBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.commonEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                phone = s.toString()
                if (isShowEnd) {
                    // isFocusable is false after setEnable(false), so a disabled field never gets
                    // the clear icon, even when it holds text.
                    if (phone.isNotEmpty() && binding?.commonEt?.isFocusable == true) {
                        val icon = ContextCompat.getDrawable(context, R.drawable.icon_close)
                        // Drawables passed to setCompoundDrawables need explicit bounds; without
                        // them the icon has zero size and does not show.
                        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)

                        binding?.commonEt?.setCompoundDrawables(null, null, icon, null)
                    } else {
                        binding?.commonEt?.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    post { binding?.commonEt?.setCompoundDrawables(null, null, null, null) }

                }
            }
        })
        //图标点击回调
        binding?.commonEt?.setOnIconClickListener { view, i ->
            if (i == 2) { //清空输入内容
                binding?.commonEt?.text?.clear()
            }
        }
        // Replaces any filters set in the layout XML with this array.
        binding?.commonEt?.filters = arrayOf<InputFilter>(SpaceFilter())
        binding?.commonEt?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (isShowEnd) {
                if (hasFocus) {
                    // Gaining focus with text already present brings back the icon that the blur
                    // branch removed.
                    if (binding?.commonEt?.text.toString().isNotEmpty()) {
                        val icon = ContextCompat.getDrawable(context, R.drawable.icon_close)
                        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)

                        binding?.commonEt?.setCompoundDrawables(null, null, icon, null)
                    } else {
                        post { binding?.commonEt?.setCompoundDrawables(null, null, null, null) }
                    }
                } else {
                    post { binding?.commonEt?.setCompoundDrawables(null, null, null, null) }
                }
            } else {
                post { binding?.commonEt?.setCompoundDrawables(null, null, null, null) }
            }
        }
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        // The flag is stored even when the field is missing, but nothing is applied to a view in
        // that case.
        if (binding?.commonEt == null) return
        binding?.commonEt?.isEnabled = isEnable//是否可编辑
        binding?.commonEt?.isFocusable = isEnable
        binding?.commonEt?.isFocusableInTouchMode = isEnable
    }

    fun getPhone(): String {
        return StringUtils.isEmpty(phone)
    }

    fun isPhoneRegex(phone: String): Boolean {
        return RegexUtils.isMobileSimple(phone)
    }

    fun setHint(textRes: Int) {
        binding?.commonEt?.setHint(textRes)
    }

    fun setHint(textRes: String?) {
        binding?.commonEt?.setHint(textRes)
    }

    fun setText(textRes: String) {
        binding?.let {
            phone = textRes
            binding?.commonEt?.setText(textRes)
            // Moves the cursor to the end of the new text, using the length the field actually
            // holds after setText.
            var length = binding?.commonEt?.text?.length
            if (length != null) {
                binding?.commonEt?.setSelection(length)
            }
            // Only setText reports to the callback; text the user types updates phone without
            // calling onInputChange.
            mCallBack?.onInputChange(phone)
        }
    }

    fun setStartIcon(res: Int) {
        binding?.commonAreacodeIv?.setImageResource(res)
    }

    /**
     * 是否显示末尾图标
     */
    fun showEndIcon(isShow: Boolean) {
        // Takes effect on the next text or focus change; an icon that is already shown stays until
        // then.
        this.isShowEnd = isShow
    }

    fun setCallBack(mCallBack: CommonTextViewLayoutCallBack?) {
        this.mCallBack = mCallBack
    }

    fun getEditTextContent(): String {
        // Reads the field directly and trims both ends, unlike phone, which keeps the untrimmed
        // text from the watcher.
        return binding?.commonEt?.text.toString().trim()
    }

    class SpaceFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Drops an insertion only when it is exactly one space; returning null keeps the
            // source unchanged, so a pasted "a b" keeps its space.
            if (source == " ") return ""
            return null
        }
    }

    /**
     * Implemented by owners that want to receive the text pushed through setText.
     */
    interface CommonTextViewLayoutCallBack {
        /**
         * 输入变化
         */
        fun onInputChange(code: String)
    }
}
