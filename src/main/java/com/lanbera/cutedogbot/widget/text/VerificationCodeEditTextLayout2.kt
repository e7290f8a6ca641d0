/*
 * Adds no behaviour to VerificationCodeEditTextLayout. Its three constructors pass every argument
 * straight to the matching parent constructor, so it behaves as the parent does.
 */
package com.lanbera.cutedogbot.widget.text

import android.content.Context
import android.util.AttributeSet

/**
 * 验证码输入（找回密码、监护人页面用）：与 VerificationCodeEditTextLayout 相同的输入框和倒计时按钮。
 */
class VerificationCodeEditTextLayout2 : VerificationCodeEditTextLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
