/*
 * Builds a dialog with an optional title, an optional close icon and a caller-supplied content
 * view, all configured from dialogParams in initView. The setters only store values and return
 * this for chaining, so they must be called before initView reads them. The only click wired up is
 * the close icon, which forwards to the optional DialogClickListener.
 */
package com.lanbera.cutedogbot.widget.dialog.base

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogCommonBaseDiyHastitleBinding
import com.lanbera.cutedogbot.widget.dialog.BaseDialog
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class BaseCommonDIYHasTitleDialog : BaseDialog<DialogCommonBaseDiyHastitleBinding>() {
    private var contentView: View? = null
    private var dialogClickListener: DialogClickListener? = null//点击监听


    /**
     * -1 means no background resource was set; only in that case is setBgDrawable applied to clBg.
     */
    private var backGroundResource = -1

    override fun initView() {
        if (backGroundResource == -1) {
            //设置背景
            setBgDrawable(mDataBinding.clBg)
        }
        // The icon is shown if showCloseIcon is true or a closeIcon resource above 0 is given.
        // Neither branch hides it, so otherwise it keeps the visibility set in the layout.
        if (dialogParams.showCloseIcon) {
            mDataBinding.imgClose.setVisibility(View.VISIBLE)
        }
        if (dialogParams.closeIcon > 0) {
            mDataBinding.imgClose.setVisibility(View.VISIBLE)
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }

        mDataBinding.tvTitle.setText(StringUtils.isEmpty(dialogParams.title))

        // topViewMargin also decides whether the title shows. -1 hides it, and any other value,
        // for example 20, shows it with a top margin of 20.
        if (dialogParams.topViewMargin != -1) {
            mDataBinding.tvTitle.setVisibility(View.VISIBLE)
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        } else {
            mDataBinding.tvTitle.setVisibility(View.GONE)
        }


        // 如果外界继续添加了视图
        val view = contentView
        if (view != null) {
            // 外界自定义了视图，就将其添加到主容器
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mDataBinding.contentView.addView(view, params)
        }
        // The title may be at most as wide as the dialog width minus the value for R.dimen.dp_50.
        // For example, with a width of 300 and a value of 50 the limit is 250.
        mDataBinding.tvTitle.setMaxWidth(dialogParams.width - ViewLayoutUtils.getDimensionDp(R.dimen.dp_50))
        initClick()
    }

    private fun initClick() {


        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // If no listener was set, the tap does nothing.
                dialogClickListener?.closeImageClickListener(mDataBinding.imgClose)
            }
        })

    }


    /**
     * 设置中间布局视图
     */
    fun setContentView(contentView: View): BaseCommonDIYHasTitleDialog {
        this.contentView = contentView
        return this
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_common_base_diy_hastitle
    }

    override fun initData() {

    }

    /**
     * The listener is read only when the close icon is tapped, so it can be set at any time before
     * that.
     */
    fun setDialogClickListener(dialogClickListener: DialogClickListener): BaseCommonDIYHasTitleDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }

    override fun switchLanguage() {

    }

    /**
     * The value is only compared with -1 in initView, to decide whether the default background is
     * applied.
     */
    fun setBackGroundResource(backGroundResource: Int): BaseCommonDIYHasTitleDialog {
        this.backGroundResource = backGroundResource
        return this
    }


    fun getTitleView(): AppCompatTextView? {
        return if (mDataBinding.tvTitle == null) null else mDataBinding.tvTitle
    }


}
