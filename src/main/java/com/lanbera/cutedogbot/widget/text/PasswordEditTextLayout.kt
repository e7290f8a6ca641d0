/*
 * A password input that wraps an inflated layout holding the text field and an eye button, and
 * keeps spaces out of the typed value. The constructors all run init, which wires the eye click,
 * the space filter, a text watcher, the clear-icon click and a focus listener on the same field.
 * The text watcher and the focus listener both switch the right-hand close drawable on or off, so
 * the icon follows both content and focus. The isVisible flag is flipped by onClick and passed to
 * setPasswordVisible, which swaps the input type and the eye image together.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LayoutPasswordEdittextBinding
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.StringUtils

class PasswordEditTextLayout: RelativeLayout, View.OnClickListener {
    private var mContext: Context? = null
    private var binding: LayoutPasswordEdittextBinding? = null

    private var pwd            = ""

    private var oldPwd         = ""
    /**
     * Starts false, so the first setPasswordVisible call in init masks the text.
     */
    private var isVisible      = false

    private var mCallBack: PasswordEditTextLayoutCallBack? = null

    constructor(context: Context): super(context) {
        init(context);
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        mContext = context
        binding = LayoutPasswordEdittextBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.passwordVisible?.setOnClickListener(this)
        binding?.passwordVisible?.setImageResource(R.drawable.icon_password_hide)
        //全选
        binding?.passwordEt?.setSelectAllOnFocus(true)
        binding?.passwordVisible?.setEnabled(true)

        setPasswordVisible(isVisible)
        setHint(R.string.lg_input_pwd_hint)
        binding?.passwordEt?.setFilters(arrayOf(CommonEditTextLayout.SpaceFilter()))
        binding?.passwordEt?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Removes every space by splitting on " " and joining the pieces. The setText call
            // fires this callback again, but the new text has no space, so the recursion stops
            // after one pass. For example, typing a space at index 2 of "ab" gives "ab ", which
            // becomes "ab" with the cursor set back to 2.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 去掉输入中的空格
                if(s.toString().contains(" ")){
                    val str: List<String>? = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for(i in 0 until str!!.size){
                        stringBuffer.append(str[i])
                    }
                    binding?.passwordEt?.setText(stringBuffer.toString())
                    binding?.passwordEt?.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                pwd = s.toString().trim()
                // The icon is shown only while the field is focusable, so after showFouces(false)
                // typing or setting text leaves no clear icon.
                if(pwd.length > 0 && binding?.passwordEt?.isFocusable == true){
                    val drawable = ContextCompat.getDrawable(context, R.drawable.icon_close)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding?.passwordEt?.setCompoundDrawables(null, null, drawable, null)
                }else{
                    binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
                }
            }

        })

        // 点击右侧清除图标时清空输入
        binding?.passwordEt?.setOnIconClickListener { view, i ->
            if(i == 2) {
                binding?.passwordEt?.text?.clear()
            }
        }

        // Gaining focus with text shows the close icon and returns early. Every other case, such
        // as losing focus or gaining it while empty, hides the icon.
        binding?.passwordEt?.setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // 有内容时显示清除图标
                val pwd = binding?.passwordEt?.text.toString()
                if (pwd.length > 0) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.icon_close)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding?.passwordEt?.setCompoundDrawables(null, null, drawable, null)
                    return@OnFocusChangeListener
                }
            }


            // Posted to the view's message queue, so the icon is removed after the current focus
            // event has been handled.
            post {
                binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
            }
        })
    }

    /**
     * An empty or null-like empty string is rejected before CheckInput.checkPassword is called, so
     * that check only ever sees non-empty text.
     */
    fun getPwdState(content: String): Boolean {
        return if(TextUtils.isEmpty(content)) {
            false
        }else{
            CheckInput.checkPassword(content)
        }
    }


    /**
     * Enabling, focusability and the eye button are switched together. requestFocus is called
     * either way, but a field made non-focusable will not take focus.
     */
    fun showFouces(isEnable: Boolean) {
        binding?.passwordEt?.setEnabled(isEnable)
        binding?.passwordEt?.setFocusable(isEnable)
        binding?.passwordEt?.setFocusableInTouchMode(isEnable)
        binding?.passwordVisible?.setEnabled(isEnable)
        // 密码输入框获取焦点
        binding?.passwordEt?.requestFocus()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.password_visible) {
            isVisible = !isVisible
            setPasswordVisible(isVisible)
        }

    }

    val password: String
        get() = StringUtils.isEmpty(binding?.passwordEt?.text.toString().trim())

    fun setHint(hint: Int) {
        binding?.passwordEt?.setHint(hint)
    }

    fun setHint(hint: String?) {
        binding?.passwordEt?.setHint(hint)
    }

    /**
     * Setting a password input type makes the field use a monospace face, so Typeface.DEFAULT is
     * reapplied in both branches to keep the font the same. Both branches keep TYPE_CLASS_TEXT,
     * and only the variation changes.
     */
    private fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            binding?.passwordVisible?.setImageResource(R.drawable.icon_password_show)
            binding?.passwordEt?.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
            binding?.passwordEt?.setTypeface(Typeface.DEFAULT)
        } else {
            binding?.passwordVisible?.setImageResource(R.drawable.icon_password_hide)
            binding?.passwordEt?.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            binding?.passwordEt?.setTypeface(Typeface.DEFAULT)
        }
        // Changing the input type can move the cursor, so it is put back after the trimmed text.
        // The trimmed length is never longer than the real text, so the index stays in range.
        val text = binding?.passwordEt?.getText().toString().trim()
        if (!TextUtils.isEmpty(text) && 0 < text.length) {
            binding?.passwordEt?.setSelection(text.length)
        }
    }

    fun setCallBack(callBack: PasswordEditTextLayoutCallBack?) {
        mCallBack = callBack
    }

    interface PasswordEditTextLayoutCallBack {
        fun onInputChange(code: String)
    }

    /**
     * Drops input only when the source is exactly one space, returning "" in that case. Returning
     * null keeps any other source as typed, so a pasted run that contains spaces passes through
     * here and is left to the text watcher.
     */
    class SpaceFilter: InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source == " ") {
                return ""
            }
            return null
        }
    }
}
