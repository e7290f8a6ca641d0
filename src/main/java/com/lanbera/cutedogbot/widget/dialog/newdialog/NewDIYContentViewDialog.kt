/*
 * Hosts caller-supplied views inside a titled dialog and forwards button taps to a
 * DialogClickListener. The caller chains setContentView, setBottomView and setDialogClickListener,
 * which only store references. initView later configures buttons, title, margins and colors from
 * dialogParams, inserts the stored views into their containers and wires the clicks. The views
 * must therefore be set before initView runs. The listener is read at tap time, so it may be set
 * at any point.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.NewDiyContentviewDialogBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 自定义的contentview
 */
class NewDIYContentViewDialog : BaseDialog2<NewDiyContentviewDialogBinding>() {

    /**
     * When this is null, taps on the buttons and the close icon are ignored.
     */
    private var dialogClickListener: DialogClickListener? = null

    private var contentView: View? = null

    /**
     * Returns this so calls can be chained; the view is attached only in initView.
     */
    fun setContentView(contentView: View): NewDIYContentViewDialog {
        this.contentView = contentView
        return this;
    }

    private var bottomView: View? = null

    fun setBottomView(bottomView: View): NewDIYContentViewDialog {
        this.bottomView = bottomView
        return this;
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener?): NewDIYContentViewDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.new_diy_contentview_dialog
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)

        mDataBinding.centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.leftBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.rightBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        // Either flag shows the close icon. Neither one hides it, so otherwise the layout's
        // default visibility applies.
        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.visibility = View.VISIBLE;
        }
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.visibility = View.VISIBLE
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon);
        }
        // The button rules run in order, and later ones override earlier ones. Center text alone
        // gives one center button. Left and right texts both set switch to the pair even if center
        // text is set too, with center INVISIBLE so it keeps its space. All three empty hides
        // every button. With only one of left or right set and no center text, no branch applies,
        // so the buttons keep the layout's visibility and the default texts.
        if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
            mDataBinding.centerBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.text = dialogParams.centerBtnText
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(dialogParams.leftBtnText) && !TextUtils.isEmpty(
                dialogParams.rightBtnText
            )
        ) {
            mDataBinding.centerBtn.visibility = View.INVISIBLE
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.leftBtn.text = dialogParams.leftBtnText
            mDataBinding.rightBtn.text = dialogParams.rightBtnText
        }
        if (TextUtils.isEmpty(dialogParams.leftBtnText) && TextUtils.isEmpty(
                dialogParams.rightBtnText
            ) && TextUtils.isEmpty(
                dialogParams.centerBtnText
            )
        ) {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.GONE
        }
        // The bottom margin is applied to the center button only.
        if (dialogParams.buttonBottomMargin != -1) {
            ViewLayoutUtils.setBottompMargen(
                mDataBinding.centerBtn,
                dialogParams.buttonBottomMargin
            )
        }
        // An empty title removes the title view entirely rather than showing blank text.
        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.tvTitle.text = dialogParams.title;
        } else {
            mDataBinding.tvTitle.visibility = View.GONE;
        }

        if (dialogParams.topViewMargin != -1) {
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        }


        // The view fills its container. It must not already have a parent, because addView rejects
        // a child that has one.
        if (contentView != null) {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mDataBinding.contentView.addView(contentView!!, params)
        }

        // The bottom container is revealed only when a bottom view was supplied; that view is
        // added with default layout params.
        if (bottomView != null) {
            mDataBinding.bottomContentView.visibility = View.VISIBLE;
            mDataBinding.bottomContentView.addView(bottomView)
        }

        // -1 means no custom background, which leaves the layout's default.
        if (dialogParams.leftButBgRes != -1) {
            mDataBinding.leftBtn.setBtnBackground(dialogParams.leftButBgRes)
        }
        if (dialogParams.rightButBgRes != -1) {
            mDataBinding.rightBtn.setBtnBackground(dialogParams.rightButBgRes)
        }
        if (dialogParams.centerButBgRes != -1) {
            mDataBinding.centerBtn.setBtnBackground(dialogParams.centerButBgRes)
        }
        // The color value is resolved through ViewColorUtils.getColor before it is applied.
        if (dialogParams.titleColor != -1) {
            mDataBinding.tvTitle.setTextColor(
                ViewColorUtils.getColor(
                    dialogParams.titleColor
                )
            );
        }
        initClick()
    }

    /**
     * Each handler passes its own view to the matching listener method. The listener is checked at
     * tap time, so it may be set after the dialog is shown.
     */
    private fun initClick() {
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
     * There is no data to load; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun switchLanguage() {

    }


}
