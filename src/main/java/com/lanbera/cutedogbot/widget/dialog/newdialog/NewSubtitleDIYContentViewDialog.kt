/*
 * Builds a dialog whose title, button labels, close icon and spacing come from dialogParams, and
 * inserts a caller-supplied content view and optional bottom view into containers in the binding.
 * Callers chain setContentView, setBottomView, setSubtitle and setDialogClickListener; initView
 * then reads those fields once to fill the layout and wire up clicks. Each click is forwarded to
 * the DialogClickListener along with the clicked view, and these handlers do not dismiss the
 * dialog themselves.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.NewSubtitleDiyContentviewDialogBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

//铺满
class NewSubtitleDIYContentViewDialog : BaseDialog2<NewSubtitleDiyContentviewDialogBinding>() {

    /**
     * Read only in initView, so setting this or bottomView after initView has run does not change
     * the layout.
     */
    private var contentView: View? = null
    private var bottomView: View? = null
    /**
     * When null, every button and close-icon click is silently ignored.
     */
    private var dialogClickListener: DialogClickListener? = null
    private var subtitle: String? = null

    override fun getLayoutId(): Int {
        return R.layout.new_subtitle_diy_contentview_dialog
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        // Default labels, which the dialogParams texts below overwrite when they are set.
        mDataBinding.centerBtn.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_ok))
        mDataBinding.leftBtn.setText(LanguageUtils.getLanguageString(R.string.cr_cancel))
        mDataBinding.rightBtn.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_ok))
        mDataBinding.subtitleTitle.text = StringUtils.isEmpty(subtitle)
        //是否显示x图标
        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.visibility = View.VISIBLE
        }
        //设置x图标样式
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.visibility = View.VISIBLE
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }
        //如果中间按钮存在
        if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
            mDataBinding.centerBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.text = dialogParams.centerBtnText
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
        }
        //如果左右按钮存在
        if (!TextUtils.isEmpty(dialogParams.leftBtnText) && !TextUtils.isEmpty(dialogParams.rightBtnText)) {
            mDataBinding.centerBtn.visibility = View.INVISIBLE
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.leftBtn.text = dialogParams.leftBtnText
            mDataBinding.rightBtn.text = dialogParams.rightBtnText
        }
        //没有任何按钮文字时全部隐藏
        if (TextUtils.isEmpty(dialogParams.leftBtnText) && TextUtils.isEmpty(dialogParams.rightBtnText) && TextUtils.isEmpty(dialogParams.centerBtnText)) {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.GONE
        }
        //按钮距离底部的高度
        if (dialogParams.buttonBottomMargin != -1) {
            // Only the center button's margin is adjusted; the left and right buttons are left
            // untouched.
            ViewLayoutUtils.setBottompMargen(mDataBinding.centerBtn, dialogParams.buttonBottomMargin)
        }
        //标题
        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.tvTitle.text = dialogParams.title
        } else {
            mDataBinding.tvTitle.visibility = View.GONE
        }
        //标题距离顶部距离
        if (dialogParams.topViewMargin != -1) {
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        }

        if (contentView != null) {
            // MATCH_PARENT on both axes makes the supplied content fill its container.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT)
            mDataBinding.contentView.addView(contentView, layoutParams)
        }
        if (bottomView != null) {
            mDataBinding.bottomContentView.visibility = View.VISIBLE
            // Added without explicit layout params, so the container's default params apply.
            mDataBinding.bottomContentView.addView(bottomView)
        }
        //左边按钮背景颜色或背景图片
        if (dialogParams.leftButBgRes != -1) {
            setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
        }

        //右边按钮背景颜色或背景图片
        if (dialogParams.rightButBgRes != -1) {
            setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
        }
        //设置中间按钮背景
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }
        if (dialogParams.titleColor != -1) {
            mDataBinding.tvTitle.setTextColor(ViewColorUtils.getColor(dialogParams.titleColor))
        }
        initClick()
    }

    override fun initData() {

    }

    override fun switchLanguage() {

    }

    private fun initClick() {
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Passes the binding's button rather than the view argument; both refer to the
                // button that was clicked.
                dialogClickListener?.let {
                    it.leftBtnClickListener(mDataBinding.leftBtn)
                }
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.let {
                    it.rightBtnClickListener(mDataBinding.rightBtn)
                }
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.let {
                    it.centerBtnClickListener(mDataBinding.centerBtn)
                }
            }
        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                dialogClickListener?.let {
                    it.closeImageClickListener(mDataBinding.imgClose)
                }
            }
        })
    }

    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    fun setContentView(contentView: View): NewSubtitleDIYContentViewDialog {
        this.contentView = contentView
        return this
    }

    fun setBottomView(bottomView: View): NewSubtitleDIYContentViewDialog {
        this.bottomView = bottomView
        return this
    }

    fun setSubtitle(subtitle: String): NewSubtitleDIYContentViewDialog {
        this.subtitle = subtitle
        return this
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener?): NewSubtitleDIYContentViewDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }
}
