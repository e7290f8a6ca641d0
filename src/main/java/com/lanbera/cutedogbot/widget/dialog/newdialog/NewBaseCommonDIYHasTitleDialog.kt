/*
 * Hosts a caller-supplied content view inside a dialog with an optional title and close icon.
 * Callers configure it through chained setters before initView runs, since initView reads the
 * stored content view, listener and background once. initView picks the background, shows the
 * close icon, places and sizes the title, attaches the content view to fill its container, and
 * then wires the close click. A close tap only notifies the listener and does not dismiss the
 * dialog here.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.NewDialogCommonBaseDiyHastitleBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewBaseCommonDIYHasTitleDialog :
    BaseDialog2<NewDialogCommonBaseDiyHastitleBinding>() {

    private var contentView: View? = null

    /*按钮点击监听*/
    private var dialogClickListener: DialogClickListener? = null

    /**
     * The value -1 means no custom background, so initView falls back to setBgDrawable.
     */
    private var backGroundResource: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.new_dialog_common_base_diy_hastitle
    }

    override fun initData() {
    }

    override fun initView() {
        if (backGroundResource == -1) {
            setBgDrawable(mDataBinding.clBg)
        } else {
            mDataBinding.clBg.setBackgroundResource(backGroundResource)
        }
        // The icon becomes visible if either showCloseIcon is set or closeIcon is positive, and
        // only the second replaces the image. Neither branch hides it, so otherwise it keeps the
        // layout's own visibility.
        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.visibility = View.VISIBLE
        }
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.visibility = View.VISIBLE
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }
        mDataBinding.tvTitle.text = StringUtils.isEmpty(dialogParams.title)
        // A topViewMargin of -1 hides the title. Any other value shows the title and is passed on
        // as its top margin.
        if (dialogParams.topViewMargin != -1) {
            mDataBinding.tvTitle.visibility = View.VISIBLE
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        } else {
            mDataBinding.tvTitle.visibility = View.GONE
        }

        // Nothing is added when setContentView was never called.
        contentView?.let {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mDataBinding.contentView.addView(it, params)
        }
        // The title's maximum width is the dialog width minus the dp_50 dimension. For example, a
        // width of 600 and dp_50 resolving to 50 gives 550.
        mDataBinding.tvTitle.maxWidth = dialogParams.width - ViewLayoutUtils.getDimensionDp(R.dimen.dp_50)
        initClick()
    }


    private fun initClick() {
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // With no listener set, tapping the close icon does nothing.
                dialogClickListener?.let {
                    it.closeImageClickListener(mDataBinding.imgClose)
                }
            }
        })
    }

    /**
     * The view is only stored here and is attached during initView, so it must be set before that
     * runs.
     */
    fun setContentView(contentView: View): NewBaseCommonDIYHasTitleDialog {
        this.contentView = contentView
        return this
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener?): NewBaseCommonDIYHasTitleDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }

    fun setBackGroundResource(backGroundResource: Int): NewBaseCommonDIYHasTitleDialog {
        this.backGroundResource = backGroundResource
        return this
    }

    fun getTitleView(): AppCompatTextView? {
        return if (mDataBinding.tvTitle == null) null else mDataBinding.tvTitle
    }

    override fun switchLanguage() {
    }

}
