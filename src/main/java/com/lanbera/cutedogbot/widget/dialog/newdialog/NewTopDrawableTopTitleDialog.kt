/*
 * A dialog fragment that shows a top image, a title, body text, up to three buttons, a close icon
 * and an optional bottom help line, all filled from the TopDialogCommonParams in
 * topDialogCommonParams. Params come either from setDialogParams, which creates a fresh object, or
 * from getParcelableDialogParams, which reads one back from the saved Bundle under SAVED_PARAMS.
 * The chained setters write into that object, and initView reads it when the view is built. Every
 * click sends one shared BaseDialogClickBean to AppDataManager.intance.DIALOG_CLICK_EVENT. Setters
 * called while no params object exists store nothing.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogTopDrawableTopTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.TopDialogCommonParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewTopDrawableTopTitleDialog : BaseDialog2<DialogTopDrawableTopTitleBinding>() {

    /**
     * Stays null until setDialogParams or getParcelableDialogParams assigns it. While it is null,
     * initView skips every customisation and keeps the layout defaults, with the confirm text on
     * the center button.
     */
    var topDialogCommonParams: TopDialogCommonParams? = null

    override fun getLayoutId(): Int = R.layout.dialog_top_drawable_top_title

    override fun initView() {
        val clBg = mDataBinding.clBg
        setBgDrawable(clBg)

        // The default center text is set before the params are read, so a non-empty centerBtnText
        // replaces it.
        mDataBinding.centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        if (topDialogCommonParams != null) {
            if (!TextUtils.isEmpty(topDialogCommonParams!!.title)) {
                mDataBinding.tvTitle.text = topDialogCommonParams!!.title
            }

            //center button
            if (!TextUtils.isEmpty(topDialogCommonParams!!.centerBtnText)) {
                // A non-empty centerBtnText gives single-button mode: the center button shows and
                // the left and right buttons are removed.
                mDataBinding.centerBtn.visibility = View.VISIBLE
                mDataBinding.centerBtn.text = topDialogCommonParams!!.centerBtnText
                mDataBinding.leftBtn.visibility = View.GONE
                mDataBinding.rightBtn.visibility = View.GONE
            } else {
                // INVISIBLE rather than GONE, so the hidden center button still takes up its
                // layout space while the left and right buttons show.
                mDataBinding.centerBtn.visibility = View.INVISIBLE
                mDataBinding.leftBtn.visibility = View.VISIBLE
                mDataBinding.rightBtn.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(topDialogCommonParams!!.leftBtnText)) {
                mDataBinding.leftBtn.text = topDialogCommonParams!!.leftBtnText
            }
            if (!TextUtils.isEmpty(topDialogCommonParams!!.rightBtnText)) {
                mDataBinding.rightBtn.text = topDialogCommonParams!!.rightBtnText
            }
            if (!TextUtils.isEmpty(topDialogCommonParams!!.content)) {
                mDataBinding.contentTv.text = topDialogCommonParams!!.content
                ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
            }
            // Zero means no icon resource was given, so the image from the layout stays.
            if (topDialogCommonParams!!.topIcon != 0) {
                mDataBinding.topDrawable.setImageResource(topDialogCommonParams!!.topIcon)
            }
            //如果有按钮的动态顶部的margin
            if (topDialogCommonParams!!.buttonBottomMargin != -1) {
                // Minus one means "not set" here and in the later checks on margin, bottomTextRes,
                // sizes, backgrounds and bottomTextColor. In those cases the layout value is left
                // unchanged. The margin is applied as the top margin of bottomContentView.
                ViewLayoutUtils.setTopMargen(mDataBinding.bottomContentView, topDialogCommonParams!!.buttonBottomMargin)
            }
            //如果有底部提示布局数据
            if (!TextUtils.isEmpty(topDialogCommonParams!!.bottomTextContent)) {
                // The bottom text is underlined and shown only when bottomTextContent is
                // non-empty.
                ViewLayoutUtils.setTextViewUnderline(mDataBinding.bottomContentView)
                mDataBinding.bottomContentView .visibility = View.VISIBLE
                mDataBinding.bottomContentView .text = topDialogCommonParams!!.bottomTextContent
            }
            if (topDialogCommonParams!!.bottomTextRes != -1) {
                // A bottomTextRes on its own also makes the bottom view visible, with a left
                // drawable and possibly no text.
                mDataBinding.bottomContentView .visibility = View.VISIBLE
                ViewLayoutUtils.setDrawableLeft(mDataBinding.bottomContentView, topDialogCommonParams!!.bottomTextRes)
            }
            if (topDialogCommonParams!!.topDrawableHeight != -1) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.topDrawable, topDialogCommonParams!!.topDrawableHeight)
            }
            if (topDialogCommonParams!!.topDrawableWidth != -1) {
                ViewLayoutUtils.setLayoutWidth(mDataBinding.topDrawable, topDialogCommonParams!!.topDrawableWidth)
            }
            // The close icon is revealed by showCloseIcon or by a positive closeIcon. If neither
            // is set, the layout's own visibility applies.
            if (topDialogCommonParams!!.showCloseIcon == true) {
                mDataBinding.imgClose.visibility = View.VISIBLE
            }
            if (topDialogCommonParams!!.closeIcon > 0) {
                mDataBinding.imgClose.visibility = View.VISIBLE
                mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
            }
            if (topDialogCommonParams!!.leftButBgRes != -1) {
                setBtnBackground(mDataBinding.leftBtn, topDialogCommonParams!!.leftButBgRes)
            }
            if (topDialogCommonParams!!.rightButBgRes != -1) {
                setBtnBackground(mDataBinding.rightBtn, topDialogCommonParams!!.rightButBgRes)
            }
            if (topDialogCommonParams!!.centerButBgRes != -1) {
                setBtnBackground(mDataBinding.centerBtn, topDialogCommonParams!!.centerButBgRes)
            }
            if (topDialogCommonParams!!.bottomTextColor != -1) {
                mDataBinding.bottomContentView .setTextColor(ViewColorUtils.getColor(topDialogCommonParams!!.bottomTextColor))
            }
        }

        initClick()
        setCanceled(false)
    }

    /**
     * All five listeners share one bean. Each click overwrites clickType before onNext, so a
     * subscriber that keeps the bean sees its clickType change on later clicks. fragmentTag is
     * read once, when initClick runs, so it holds the tag as it was at that moment.
     */
    fun initClick() {
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        // Only the close icon dismisses the dialog itself, and it publishes its event before
        // dismissing. The other buttons leave dismissal to whoever subscribes to
        // DIALOG_CLICK_EVENT.
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })

        // Clicks on the bottom help line are reported as HELP_BUTTON_CLICK.
        mDataBinding.bottomContentView  .setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                bean.clickType = AppDataManager.intance.HELP_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
    }

    override fun initData() {

    }

    /**
     * Always replaces any existing params with a new default object, so values set earlier through
     * the setters are lost.
     */
    override fun setDialogParams(): TopDialogCommonParams {
        val params = TopDialogCommonParams()
        topDialogCommonParams = params
        return params
    }

    /**
     * Throws if the Bundle has no entry under SAVED_PARAMS, because the cast targets a non-null
     * type. When it succeeds, the restored object is both stored and returned.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): TopDialogCommonParams {
        topDialogCommonParams = savedInstanceState.getSerializable(SAVED_PARAMS) as TopDialogCommonParams
        return topDialogCommonParams!!
    }

    /**
     * Each setter returns this so calls can be chained. A setter called before the params exist
     * has no effect.
     */
    fun setTopIcon(topIcon: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.topIcon = topIcon
        }
        return this
    }

    /**
     * Sets both sizes at once. Passing -1 for either one leaves that dimension as the layout has
     * it, as traced in initView.
     */
    fun setTopIconWidthHeight(width: Int, height: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.topDrawableWidth = width
        }
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.topDrawableHeight = height
        }
        return this
    }

    fun setBottomTextTextColor(bottomTextColor: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.bottomTextColor = bottomTextColor
        }
        return this
    }

    fun setBottomTextRes(bottomTextRes: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.bottomTextRes = bottomTextRes
        }
        return this
    }

    fun setBottomTextContent(bottomTextContent: String): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.bottomTextContent = bottomTextContent
        }
        return this
    }

    fun setTopDrawableHeight(topDrawableHeight: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.topDrawableHeight = topDrawableHeight
        }
        return this
    }

    fun setTopDrawableWidth(topDrawableWidth: Int): NewTopDrawableTopTitleDialog {
        if (topDialogCommonParams != null) {
            topDialogCommonParams!!.topDrawableWidth = topDrawableWidth
        }
        return this
    }

    /**
     * Exposes the bottom view so callers can change it beyond what the params allow. It reads
     * mDataBinding, so it depends on the binding being in place.
     */
    fun getBottomTextView(): AppCompatTextView {
        return mDataBinding.bottomContentView
    }


    /**
     * Left empty, so a language switch changes none of this dialog's text.
     */
    override fun switchLanguage() {

    }
}
