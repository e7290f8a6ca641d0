/*
 * Shows a caller-supplied view inside the dialog's content container and sets up no click
 * handling. setContentView only stores the view, and initView adds it later. So the view has to be
 * set before initView runs, or it never appears.
 */
package com.lanbera.cutedogbot.widget.dialog.base

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogBaseNoButtonCommonBinding
import com.lanbera.cutedogbot.widget.dialog.BaseDialog

class BaseCommonDIYDialog : BaseDialog<DialogBaseNoButtonCommonBinding>() {
    private var contentView: View? = null

    override fun initView() {
        // 如果外界继续添加了视图
        val view = contentView
        if (view != null) {
            // 外界自定义了视图，就将其添加到主容器
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The stored view is added at MATCH_PARENT in both directions, so it fills the whole
            // container. If no view was set, the container stays as the layout defines it.
            mDataBinding.contentView.addView(view, params)
        }
        initClick()
    }

    private fun initClick() {


    }


    /**
     * 设置中间布局视图
     */
    fun setContentView(contentView: View): BaseCommonDIYDialog {
        // Returns this so calls can be chained.
        this.contentView = contentView
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_base_no_button_common
    }

    override fun initData() {

    }

    override fun switchLanguage() {

    }


}
