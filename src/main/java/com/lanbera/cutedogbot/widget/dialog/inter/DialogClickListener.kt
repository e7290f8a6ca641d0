/*
 * Defines dialog button callbacks with empty defaults. The left-button and close-icon handlers
 * pass to negativeButtonClick, and the right and plain center handlers pass to
 * positiveButtonClick, so implementers can override only those two.
 */
package com.lanbera.cutedogbot.widget.dialog.inter

import android.view.View

/**
 * 弹窗回调监听
 */
interface DialogClickListener {


    /**
     * 左边按钮点击
     */
    fun leftBtnClickListener(view: View) {
        negativeButtonClick()
    }

    /**
     * 右边按钮
     */
    fun rightBtnClickListener(view: View) {
        positiveButtonClick()
    }

    /**
     * 中间按钮
     */
    fun centerBtnClickListener(view: View) {
        positiveButtonClick()
    }

    /**
     * 中间按钮，带输入框里的文字
     */
    fun centerBtnClickListener(view: View, text: String) {
    }

    /**
     * 关闭按钮
     */
    fun closeImageClickListener(view: View) {
        negativeButtonClick()
    }

    /**
     * 确认（右边或中间按钮）
     */
    fun positiveButtonClick() {
    }

    /**
     * 取消（左边按钮或关闭按钮）
     */
    fun negativeButtonClick() {
    }
}
