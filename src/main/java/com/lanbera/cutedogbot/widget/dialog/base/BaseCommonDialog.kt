/*
 * Builds a general-purpose dialog with a title, a close icon, either one center button or a
 * left/right pair, and two slots for caller views. Callers chain setters to store the content
 * view, the bottom view and the click listener, and initView then applies dialogParams and those
 * stored values in one pass. Each button and the close icon forward taps to the listener's
 * matching method. Views and the listener must be set before initView for the views to be added.
 */
package com.lanbera.cutedogbot.widget.dialog.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogBaseCommonBinding
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 通用的dialog，可添加上下两个内容视图
 *
 */
class BaseCommonDialog : BaseDialog<DialogBaseCommonBinding>() {
    //可添加上下两个内容视图
    private var contentView: View? = null
    private var bottomView: View? = null

    private var dialogClickListener: DialogClickListener? = null//点击监听

    override fun initView() {
        // The default button texts are set first so that any non-empty text from dialogParams,
        // applied below, replaces them.
        setBgDrawable(mDataBinding.clBg)
        //默认的按钮文字
        mDataBinding.centerBtn.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_ok))
        mDataBinding.leftBtn.setText(LanguageUtils.getLanguageString(R.string.cr_cancel))
        mDataBinding.rightBtn.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_ok))

        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.setVisibility(View.VISIBLE)
        } else {
            mDataBinding.imgClose.setVisibility(View.GONE)
        }

        // A closeIcon resource above 0 makes the icon visible even when showCloseIcon is false.
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.setVisibility(View.VISIBLE)
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }

        // A non-empty centerBtnText picks single-button mode, and the left and right buttons are
        // removed with GONE. Otherwise the center button is made INVISIBLE, which in Android keeps
        // its layout space, and both side buttons are shown.
        if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
            //中间按钮
            mDataBinding.centerBtn.setVisibility(View.VISIBLE)
            mDataBinding.centerBtn.setText(dialogParams.centerBtnText)
            mDataBinding.leftBtn.setVisibility(View.GONE)
            mDataBinding.rightBtn.setVisibility(View.GONE)
        } else {
            mDataBinding.centerBtn.setVisibility(View.INVISIBLE)
            //两个按钮
            mDataBinding.leftBtn.setVisibility(View.VISIBLE)
            mDataBinding.rightBtn.setVisibility(View.VISIBLE)

            // An empty left or right text keeps the default cancel or confirm string set above.
            if (!TextUtils.isEmpty(dialogParams.leftBtnText)) {
                mDataBinding.leftBtn.setText(dialogParams.leftBtnText)
            }
            if (!TextUtils.isEmpty(dialogParams.rightBtnText)) {
                mDataBinding.rightBtn.setText(dialogParams.rightBtnText)
            }

        }
        // The bottom margin goes on centerBtn only, in both modes, since an INVISIBLE view still
        // takes part in layout.
        if (dialogParams.buttonBottomMargin != -1) {
            ViewLayoutUtils.setBottompMargen(mDataBinding.centerBtn, dialogParams.buttonBottomMargin)
        }
        // An empty title removes the title view with GONE. A topViewMargin is still applied to it
        // afterwards.
        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.tvTitle.setText(dialogParams.title)
        } else {
            mDataBinding.tvTitle.setVisibility(View.GONE)
        }
        if (dialogParams.topViewMargin != -1) {
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        }

        // 如果外界继续添加了视图
        val view = contentView
        // The content view fills its container through MATCH_PARENT layout params.
        if (view != null) {
            // 外界自定义了视图，就将其添加到主容器
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mDataBinding.contentView.addView(view, params)
        }
        // 如果外界继续添加了底部视图
        val bottom = bottomView
        // The bottom container is made visible only when a bottom view exists. The view is added
        // without explicit params, so the container's default layout params apply.
        if (bottom != null) {
            mDataBinding.bottomContentView.setVisibility(View.VISIBLE)
            mDataBinding.bottomContentView.addView(bottom)
        }
        // For each button background, -1 means unset and keeps the layout's background.
        if (dialogParams.leftButBgRes != -1) {
            setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
        }
        if (dialogParams.rightButBgRes != -1) {
            setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
        }
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }
        // -1 leaves the title color from the layout. Any other value is passed through
        // ViewColorUtils.getColor.
        if (dialogParams.titleColor != -1) {
            mDataBinding.tvTitle.setTextColor(ViewColorUtils.getColor(dialogParams.titleColor))
        }

        initClick()
    }

    private fun initClick() {


        // Each listener forwards to the matching DialogClickListener method with the tapped view.
        // If no listener is set, taps do nothing.
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.leftBtnClickListener(mDataBinding.leftBtn)
            }
        })

        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.rightBtnClickListener(mDataBinding.rightBtn)
            }
        })

        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.centerBtnClickListener(mDataBinding.centerBtn)
            }
        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.closeImageClickListener(mDataBinding.imgClose)
            }
        })

    }


    /**
     * 设置中间布局视图
     */
    fun setContentView(contentView: View): BaseCommonDialog {
        this.contentView = contentView
        return this
    }

    /**
     * 设置底部布局视图
     */
    fun setBottomView(bottomView: View?): BaseCommonDialog {
        this.bottomView = bottomView
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_base_common
    }

    override fun initData() {

    }

    /**
     * Null is accepted and turns every button tap into a no-op.
     */
    fun setDialogClickListener(dialogClickListener: DialogClickListener?): BaseCommonDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }


    override fun switchLanguage() {

    }


}
