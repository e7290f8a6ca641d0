/*
 * Builds a password input row from an inflated binding: an edit field plus an eye button that
 * switches masking on and off. All wiring happens once in init at construction. There, a space
 * filter and a text watcher remove spaces, and the watcher and a focus listener show a delete icon
 * on the field's right while it holds text. Tapping that icon clears the field. The eye button
 * goes through onClick into setPasswordVisible, which turns the shared isVisible flag into an
 * input type and an icon. showFouces enables or disables the field and the button together.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LayoutPasswordEdittext2Binding
import com.lorvinix.lib.utlis.StringUtils

class PasswordEditTextLayout2 : RelativeLayout, View.OnClickListener {
    /**
     * Starts false, so the field opens masked; only onClick flips it.
     */
    private var isVisible: Boolean = false
    private var mContext: Context? = null
    private var binding: LayoutPasswordEdittext2Binding? = null
    /**
     * Refreshed on every edit with the trimmed text.
     */
    private var pwd: String = ""

    /**
     * Every constructor funnels into init, so the child views exist however the view is created.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        this.mContext = context
        // Passing true attaches the inflated layout as children of this RelativeLayout.
        this.binding = LayoutPasswordEdittext2Binding.inflate(
            LayoutInflater.from(context),
            this@PasswordEditTextLayout2,
            true
        )

        binding?.passwordVisible?.setOnClickListener(this)
        binding?.passwordVisible?.setImageResource(R.drawable.icon_login_input_eye_close)
        binding?.passwordEt?.setSelectAllOnFocus(true)
        binding?.passwordVisible?.setEnabled(true)
        // Runs before any text exists, so it only sets the masked input type, the closed-eye icon
        // and the typeface.
        setPasswordVisible(isVisible)
        setHint(R.string.lg_input_pwd_hint)

        val editResult =
            arrayOf<InputFilter>(CommonEditTextLayout.SpaceFilter())
        binding?.passwordEt?.setFilters(editResult)

        binding?.passwordEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strip any spaces that reached the field
                if (s.toString().contains(" ")) {
                    // Splitting on spaces and joining the pieces removes every space; for example
                    // "ab c" becomes ["ab", "c"] and then "abc".
                    val t: Array<String>? = s?.toString()?.split(" ")?.toTypedArray()
                    val sb = StringBuffer()
                    for (i in t!!.indices) {
                        sb.append(t.get(i))
                    }
                    // setText calls this watcher again, but the new text holds no space, so the
                    // branch does not repeat.
                    binding?.passwordEt?.setText(sb.toString())
                    binding?.passwordEt?.setSelection(start)
                }
            }

            override fun afterTextChanged(text: Editable?) {
                pwd = text.toString().trim()
                val len = pwd.length
                // The delete icon appears only when the trimmed text is non-empty and the field is
                // focusable; otherwise the right drawable is cleared.
                if (len > 0) {
                    if (binding?.passwordEt != null) {
                        if (binding?.passwordEt?.isFocusable() == true) {
                            val d: Drawable? =
                                ContextCompat.getDrawable(context, R.drawable.icon_login_input_delete)
                            if (d != null) {
                                // setCompoundDrawables draws nothing unless bounds are set, so the
                                // bounds come from the drawable's minimum size.
                                d.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
                            }
                            binding?.passwordEt?.setCompoundDrawables(null, null, d,null)
                        } else {
                            binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
                        }
                    } else {
                        binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
                }
            }
        })

        // Clear the text when the delete icon is tapped
        binding?.passwordEt?.setOnIconClickListener { textView, drawablePosition ->
            if (drawablePosition == 2) {
                if (binding?.passwordEt != null) {
                    binding?.passwordEt?.getText()?.clear()
                }
            }
        }

        // On gaining focus with text, the icon is shown and the listener returns early; every
        // other case falls through to hide it.
        binding?.passwordEt?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val text: Editable? = binding?.passwordEt?.getText()
                if (text.toString().length > 0) {
                    val d: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_login_input_delete)
                    if (d != null) {
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight())
                    }
                    binding?.passwordEt?.setCompoundDrawables(null, null, d, null)
                    return@setOnFocusChangeListener
                }
            }
            // Hiding is posted, so it runs on a later pass of the main loop, not inside the focus
            // callback.
            this@PasswordEditTextLayout2.post {
                binding?.passwordEt?.setCompoundDrawables(null, null, null, null)
            }
        }

    }

    fun showFouces(isEnable: Boolean) {
        binding?.passwordEt?.setEnabled(isEnable)
        binding?.passwordEt?.setFocusable(isEnable)
        binding?.passwordEt?.setFocusableInTouchMode(isEnable)
        binding?.passwordVisible?.setEnabled(isEnable)
        // Focus is requested even when isEnable is false.
        binding?.passwordEt?.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.password_visible -> {
                // Each tap inverts the flag, so the icon and the input type alternate between the
                // two states.
                isVisible = !isVisible
                setPasswordVisible(isVisible)
            }
        }
    }

    fun getPassword():String {
        val text: Editable? = binding?.passwordEt?.getText()
        return StringUtils.isEmpty(text.toString().trim())
    }

    fun setHint(hintRes: Int) {
        binding?.passwordEt?.setHint(hintRes)
    }
    fun setHint(hint: String) {
        binding?.passwordEt?.setHint(hint)
    }

    private fun setPasswordVisible(isVisible: Boolean) {
        val textView: AppCompatImageView? = binding?.passwordVisible

        if (isVisible) {
            textView?.setImageResource(R.drawable.icon_login_input_eye_open)
            // The visible-password variation shows plain characters; the other branch masks them.
            // Both keep TYPE_CLASS_TEXT.
            binding?.passwordEt?.inputType =InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            // Both branches reset the typeface after changing inputType, so the masked and plain
            // states use the same face.
            binding?.passwordEt?.setTypeface(Typeface.DEFAULT)
        } else {
           textView?.setImageResource(R.drawable.icon_login_input_eye_close)
            binding?.passwordEt?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding?.passwordEt?.setTypeface(Typeface.DEFAULT)
        }

        // Switching the input type can move the cursor, so it is placed at the length of the
        // trimmed text when there is any.
        val text: Editable? = binding?.passwordEt?.getText()
        val charSequence: CharSequence = text.toString().trim()
        if (!TextUtils.isEmpty(charSequence) && charSequence.isNotEmpty()) {
            binding?.passwordEt?.setSelection((charSequence).length)
        }
    }
}
