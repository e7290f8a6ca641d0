/*
 * Builds a general-purpose dialog from dialogParams plus optional caller-supplied content and
 * bottom views. Taps on its buttons and close icon go to a DialogClickListener. initView first
 * sets default localized button texts, then overrides texts, visibility, margins and colours from
 * dialogParams, where -1 or an empty string means keep the default. Either a single center button
 * or a left/right pair is visible, never both.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogNewBaseCommonBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 功能：新标准dialog的基础dialog通用版本
 */
class NewBaseCommonDialog : BaseDialog2<DialogNewBaseCommonBinding>() {
    /**
     * Added to the contentView container in initView and stretched with MATCH_PARENT in both
     * directions; nothing is added while it is null.
     */
    private var contentView: View? = null
    /**
     * Optional. When set, the bottom container is made visible and this view is added with default
     * layout params.
     */
    private var bottomView: View? = null
    /**
     * All four click handlers skip the call while this is null.
     */
    private var dialogClickListener: DialogClickListener? = null
    override fun getLayoutId(): Int = R.layout.dialog_new_base_common

    override fun initData() {

    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        // These are defaults that dialogParams can replace below; the center and right buttons
        // both start with the same confirm string.
        mDataBinding.centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.leftBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.rightBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.visibility = View.VISIBLE
        }else{
            mDataBinding.imgClose.visibility = View.GONE
        }

        // 设置关闭按钮图标
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.visibility = View.VISIBLE
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }

        // A non-empty centerBtnText selects single-button mode. Otherwise the center button is
        // INVISIBLE rather than GONE, so it still occupies its layout space.
        if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
            mDataBinding.centerBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.text = dialogParams.centerBtnText
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
        }else{
            mDataBinding.centerBtn.visibility = View.INVISIBLE
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(dialogParams.leftBtnText)){
                mDataBinding.leftBtn.text = dialogParams.leftBtnText
            }
            if (!TextUtils.isEmpty(dialogParams.rightBtnText)){
                mDataBinding.rightBtn.text = dialogParams.rightBtnText
            }
        }

        // The margin is applied only to the center button, including in two-button mode.
        if (dialogParams.buttonBottomMargin != -1) {
            ViewLayoutUtils.setBottompMargen(
                mDataBinding.centerBtn,
                dialogParams.buttonBottomMargin
            )
        }
        // An empty title hides the title view instead of showing blank text.
        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.tvTitle.text = dialogParams.title
        }else{
            mDataBinding.tvTitle.visibility = View.GONE
        }

        if (dialogParams.topViewMargin != -1) { // Title距离顶部的距离
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        }


        // contentView must not already have a parent, because ViewGroup.addView rejects a child
        // that is attached elsewhere.
        if (contentView != null) {
            val paramsTitle = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mDataBinding.contentView.addView(contentView, paramsTitle)
        }
        if (bottomView != null) {
            mDataBinding.bottomContentView.visibility = View.VISIBLE
            mDataBinding.bottomContentView.addView(bottomView)
        }

        // Each background is replaced only when its resource is not -1, so a value of 0 is still
        // passed to setBtnBackground.
        if (dialogParams.leftButBgRes != -1) {
            setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
        }
        if (dialogParams.rightButBgRes != -1) {
            setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
        }
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }
        // -1 marks the colour as unset; any other value is resolved through
        // ViewColorUtils.getColor.
        if (dialogParams.titleColor != -1) {
            mDataBinding.tvTitle.setTextColor(ViewColorUtils.getColor(dialogParams.titleColor))
        }
        // Handlers are attached after visibility is settled, so buttons hidden above still receive
        // them.
        initClick()

    }

    override fun switchLanguage() {
    }

    private fun initClick() {
        // Each handler passes its own button view to the matching DialogClickListener method.
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (dialogClickListener != null) {
                    dialogClickListener!!.leftBtnClickListener(mDataBinding.leftBtn)
                }
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (dialogClickListener != null) {
                    dialogClickListener!!.rightBtnClickListener(mDataBinding.rightBtn)
                }
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (dialogClickListener != null) {
                    dialogClickListener!!.centerBtnClickListener(mDataBinding.centerBtn)
                }
            }
        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (dialogClickListener != null) {
                    dialogClickListener!!.closeImageClickListener(mDataBinding.imgClose)
                }
            }
        })
    }


    /**
     * The view setters return this for chaining. They only store the view, which initView reads,
     * so a call made after initView does not change the shown dialog.
     */
    fun setContentView(contentView: View): NewBaseCommonDialog {
        this.contentView = contentView
        return this
    }

    fun setBottomView(bottomView: View?): NewBaseCommonDialog {
        this.bottomView = bottomView
        return this
    }

    /**
     * Unlike the views, the listener is read when a tap happens, so setting it after initView
     * still takes effect.
     */
    fun setDialogClickListener(dialogClickListener: DialogClickListener?): NewBaseCommonDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }

}
