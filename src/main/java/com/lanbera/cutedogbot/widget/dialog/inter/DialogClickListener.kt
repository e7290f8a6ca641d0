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

    }

    /**
     * 右边按钮
     */
    fun rightBtnClickListener(view: View) {

    }

    /**
     * 中间按钮
     */
    fun centerBtnClickListener(view: View) {


    }

    /**
     * 关闭按钮
     */
    fun closeImageClickListener(view: View) {


    }
}
