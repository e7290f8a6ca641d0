/*
 * A confirmation dialog with an optional top image, a title, content text, up to three buttons, a
 * close icon and an underlined bottom hint line, all configured from a TopDialogCommonParams
 * object. The chained setters write into that params object, and initView later reads it and
 * applies each non-default field to the bound views. initClick wires every button to push one
 * shared BaseDialogClickBean through AppDataManager's DIALOG_CLICK_EVENT, tagged with this
 * fragment's tag, so listeners elsewhere decide what to do. Params can also be restored from a
 * saved Bundle through getParcelableDialogParams.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogTopDrawableTopTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.TopDialogCommonParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class TopDrawableTopTitleDialog : BaseDialog<DialogTopDrawableTopTitleBinding>() {


    //dialog参数
    var topDialogCommonParams: TopDialogCommonParams? = null


    /**
     * Each call replaces the field with a fresh instance, so any values set earlier through the
     * setters are dropped.
     */
    override fun setDialogParams(): TopDialogCommonParams {
        topDialogCommonParams = TopDialogCommonParams()
        return topDialogCommonParams!!
    }
    override fun initData() {

    }
    override fun initView() {
        val view: View = mDataBinding.clBg
        setBgDrawable(view)
        val centerBtn: TextView = mDataBinding.centerBtn
        // Default confirm text is set first so the center button has a label even when
        // centerBtnText is empty; a non-empty centerBtnText overwrites it below.
        centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)

        //处理自定义参数
        val dialogParams = topDialogCommonParams
        // When no params exist, only the default confirm text is applied, but the click wiring and
        // setCanceled(false) after this block still run.
        if (dialogParams != null) {
            //标题
            if (!TextUtils.isEmpty(dialogParams.title)) {
                val tvTitle: TextView = mDataBinding.tvTitle
                tvTitle.text = dialogParams.title
            }
            // Chooses the button layout: a non-empty centerBtnText gives a single center button,
            // otherwise the left and right pair is shown.
            if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
                val centerBtn: TextView = mDataBinding.centerBtn
                centerBtn.visibility = View.VISIBLE
                centerBtn.text = dialogParams.centerBtnText
                val leftBtn: TextView = mDataBinding.leftBtn
                leftBtn.visibility = View.GONE
                val rightBtn: TextView = mDataBinding.rightBtn
                rightBtn.visibility = View.GONE
            } else {
                val centerBtn: TextView = mDataBinding.centerBtn
                // INVISIBLE rather than GONE keeps the center button's space in the layout while
                // the left and right buttons show.
                centerBtn.visibility = View.INVISIBLE
                val leftBtn: TextView = mDataBinding.leftBtn
                leftBtn.visibility = View.VISIBLE
                val rightBtn: TextView = mDataBinding.rightBtn
                rightBtn.visibility = View.VISIBLE
            }
            //次按钮
            if (!TextUtils.isEmpty(dialogParams.leftBtnText)) {
                val leftBtn: TextView = mDataBinding.leftBtn
                leftBtn.text = dialogParams.leftBtnText
            }
            //主按钮
            if (!TextUtils.isEmpty(dialogParams.rightBtnText)) {
                val rightBtn: TextView = mDataBinding.rightBtn
                rightBtn.text = dialogParams.rightBtnText
            }
            //内容
            if (!TextUtils.isEmpty(dialogParams.content)) {
                val contentTv: TextView = mDataBinding.contentTv
                contentTv.text = dialogParams.content
                ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
            }
            //top icon
            if (dialogParams.topIcon!= 0) {
                mDataBinding.topDrawable.setImageResource(dialogParams.topIcon)
            }

            // -1 means unset; any other value is passed to setTopMargen on bottomContentView.
            if (dialogParams.buttonBottomMargin != -1) {
                ViewLayoutUtils.setTopMargen(mDataBinding.bottomContentView, dialogParams.buttonBottomMargin)
            }

            //设置底部提示语
            if (!TextUtils.isEmpty(dialogParams.bottomTextContent)) {
                val bottomContentView: TextView = mDataBinding.bottomContentView
                ViewLayoutUtils.setTextViewUnderline(bottomContentView)
                bottomContentView.visibility = View.VISIBLE
                bottomContentView.text = dialogParams.bottomTextContent
            }

            //设置textview左边图片
            if (dialogParams.bottomTextRes != -1) {
                val bottomContentView: TextView = mDataBinding.bottomContentView
                bottomContentView.visibility = View.VISIBLE
                ViewLayoutUtils.setDrawableLeft(bottomContentView, dialogParams.bottomTextRes)
            }

            //设置top icon 高度和宽度
            if (dialogParams.topDrawableHeight != -1) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.topDrawable, dialogParams.topDrawableHeight)
            }
            if (dialogParams.topDrawableWidth != -1) {
                ViewLayoutUtils.setLayoutWidth(mDataBinding.topDrawable, dialogParams.topDrawableWidth)
            }

            // The close icon becomes visible when either showCloseIcon is true or closeIcon is
            // positive.
            if (dialogParams.showCloseIcon) {
                mDataBinding.imgClose.visibility = View.VISIBLE
            }
            if (dialogParams.closeIcon> 0) {
                mDataBinding.imgClose.visibility = View.VISIBLE
                // icon comes from the base dialog's params, not the local ones
                mDataBinding.imgClose.setImageResource(this.dialogParams.closeIcon)
            }
            // For all three button backgrounds, -1 means keep the layout background.
            if (dialogParams.leftButBgRes != -1) {
                val leftBtn: TextView = mDataBinding.leftBtn
                setBtnBackground(leftBtn, dialogParams.leftButBgRes)
            }
            if (dialogParams.rightButBgRes != -1) {
                val rightBtn: TextView = mDataBinding.rightBtn
                setBtnBackground(rightBtn, dialogParams.rightButBgRes)
            }
            if (dialogParams.centerButBgRes != -1) {
                val centerBtn: TextView = mDataBinding.centerBtn
                setBtnBackground(centerBtn, dialogParams.centerButBgRes)
            }
            if (dialogParams.bottomTextColor != -1) {
                mDataBinding.bottomContentView.setTextColor(dialogParams.bottomTextColor)
            }
        }


        //设置dialog 空白外点击不消失
        initClick()
        setCanceled(false)
    }

    fun initClick() {
        // One bean is shared by all five listeners; each click overwrites clickType on the same
        // instance before emitting it, so subscribers receive the same object each time.
        val bean = BaseDialogClickBean()
        // The fragment tag lets receivers of DIALOG_CLICK_EVENT tell which dialog sent the click.
        bean.fragmentTag = tag
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.getIntance().LEFT_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
            }
        })

        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.getIntance().RIGHT_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
            }
        })

        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.getIntance().CENTER_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
            }
        })

        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.getIntance().CLOSE_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
                // Only the close icon dismisses the dialog itself; for the other buttons, closing
                // is left to whoever handles the event.
                dismiss()
            }
        })

        mDataBinding.bottomContentView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.getIntance().HELP_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
    }


    /**
     * Setters return this for chaining; if topDialogCommonParams is still null, the safe call
     * skips the write and the value is lost.
     */
    fun setTopIcon(topIcon: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.topIcon = topIcon
        return this
    }

    /**
     * Sets both sizes at once; initView applies each only when it is not -1, so passing -1 for one
     * keeps that dimension from the layout.
     */
    fun setTopIconWidthHeight(width: Int, height: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.topDrawableWidth = width
        topDialogCommonParams?.topDrawableHeight = height
        return this
    }

    fun setBottomTextTextColor(bottomTextColor: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.bottomTextColor = bottomTextColor
        return this
    }

    fun setBottomTextRes(bottomTextRes: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.bottomTextRes = bottomTextRes
        return this
    }

    fun setBottomTextContent(bottomTextContent: String): TopDrawableTopTitleDialog {
        topDialogCommonParams?.bottomTextContent = bottomTextContent
        return this
    }

    fun setTopDrawableWidth(topDrawableWidth: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.topDrawableWidth = topDrawableWidth
        return this
    }

    fun setTopDrawableHeight(topDrawableHeight: Int): TopDrawableTopTitleDialog {
        topDialogCommonParams?.topDrawableHeight = topDrawableHeight
        return this
    }

    /**
     * Returns the same view that the bottom-text settings and the HELP_BUTTON_CLICK listener use.
     */
    fun getBottomTextView(): AppCompatTextView {
        return mDataBinding.bottomContentView
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_top_drawable_top_title;
    }

    override fun switchLanguage() {}


    /**
     * Restores params from the Serializable stored under SAVED_PARAMS and replaces the field; the
     * cast throws if that entry is missing or holds another type.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): TopDialogCommonParams {
        topDialogCommonParams =
            savedInstanceState.getSerializable(SAVED_PARAMS) as TopDialogCommonParams
        return topDialogCommonParams as TopDialogCommonParams
    }


}
