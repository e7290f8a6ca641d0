/*
 * A dialog fragment shows an image at the top, a title, content, up to three buttons, an optional
 * bottom text row and a close icon. The BaseDialog hooks either create a fresh
 * TopDialogCommonParams or restore one from saved state, and store it in dialogCommonParams.
 * initView reads that object once to set texts, visibility, sizes, margins and backgrounds, then
 * wires the clicks. Each click is published as a BaseDialogClickBean on
 * AppDataManager.intance.DIALOG_CLICK_EVENT. The chained setters only change the params object, so
 * they do nothing until it exists, and only values present when initView runs reach the views.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogTopDrawableTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.TopDialogCommonParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class TopDrawableTitleDialog : BaseDialog<DialogTopDrawableTitleBinding>() {
    /**
     * Stays null until setDialogParams or getParcelableDialogParams assigns it. While it is null,
     * initView skips all customisation and every setter below does nothing.
     */
    var dialogCommonParams: TopDialogCommonParams? = null
    override fun setDialogParams(): TopDialogCommonParams {
        dialogCommonParams = TopDialogCommonParams()
        return dialogCommonParams!!
    }

    /**
     * Reads the params back from the Bundle entry under SAVED_PARAMS. That entry must exist,
     * because casting a null to the non-null type throws.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): TopDialogCommonParams {
        dialogCommonParams =
            savedInstanceState.getSerializable(SAVED_PARAMS) as TopDialogCommonParams
        return dialogCommonParams as TopDialogCommonParams
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_top_drawable_title
    }

    override fun initData() {
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        // The default confirm text is set first, so the center button keeps it when params are
        // null or give no center text.
        mDataBinding.centerBtn.setText(LanguageUtils.getLanguageString(R.string.cr_confirm_ok))
        dialogCommonParams?.let { dialogParams ->
            // A center button text shows only the center button; otherwise left and right are shown
            if (!TextUtils.isEmpty(dialogParams.centerBtnText)) {
                mDataBinding.centerBtn.visibility = View.VISIBLE

                mDataBinding.centerBtn.setText(dialogParams.centerBtnText)
                mDataBinding.leftBtn.visibility = View.GONE
                mDataBinding.rightBtn.visibility = View.GONE
            } else {
                // INVISIBLE hides the center button but keeps its layout space, unlike the GONE
                // used for the side buttons.
                mDataBinding.centerBtn.visibility = View.INVISIBLE
                mDataBinding.leftBtn.visibility = View.VISIBLE
                mDataBinding.rightBtn.visibility = View.VISIBLE
            }
            // The side button texts are applied in either branch, and only when non-empty, so an
            // empty value keeps the layout's own text.
            if (!TextUtils.isEmpty(dialogParams.leftBtnText)) {
                mDataBinding.leftBtn.setText(dialogParams.leftBtnText)
            }
            if (!TextUtils.isEmpty(dialogParams.rightBtnText)) {
                mDataBinding.rightBtn.setText(dialogParams.rightBtnText)
            }
            if (!TextUtils.isEmpty(dialogParams.content)) {
                // Caps the content width at the dialog width minus the dp_40 dimension. For
                // example, a width of 320 px and a dimension of 40 px give 280 px.
                mDataBinding.contentTv.maxWidth = width - ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
                mDataBinding.contentTv.text = dialogParams.content
                // LinkMovementMethod makes link spans inside the content clickable. The same is
                // done for the bottom text.
                mDataBinding.contentTv.movementMethod = LinkMovementMethod.getInstance()
            }
            if (!TextUtils.isEmpty(dialogParams.title)) {
                mDataBinding.titleTv.maxWidth = ViewLayoutUtils.getWidth()
                mDataBinding.titleTv.text = dialogParams.title
            }
            // Here 0 means no icon, while most other numeric fields below use -1 to mean unset.
            if (dialogParams.topIcon != 0) {
                mDataBinding.topDrawable.setImageResource(dialogParams.topIcon)
            }
            if (dialogParams.topViewMargin != -1) {
                ViewLayoutUtils.setTopMargen(mDataBinding.topDrawable, dialogParams.topViewMargin)
            }
            if (dialogParams.buttonBottomMargin != -1) {
                // The buttonBottomMargin value is applied as the top margin of bottomContentView.
                ViewLayoutUtils.setTopMargen(mDataBinding.bottomContentView, dialogParams.buttonBottomMargin)
            }
            if (!TextUtils.isEmpty(dialogParams.bottomTextContent)) {
                mDataBinding.llBottomContentView.visibility = View.VISIBLE
                mDataBinding.bottomContentView.visibility = View.VISIBLE
                mDataBinding.bottomContentView.text = dialogParams.bottomTextContent
                mDataBinding.bottomContentView.movementMethod = LinkMovementMethod.getInstance()
            }
            // A drawable resource alone is enough to show the bottom row. It is placed at the left
            // of bottomContentView, even with no bottomTextContent.
            if (dialogParams.bottomTextRes != -1) {
                mDataBinding.llBottomContentView.visibility = View.VISIBLE
                mDataBinding.bottomContentView.visibility = View.VISIBLE
                ViewLayoutUtils.setDrawableLeft(mDataBinding.bottomContentView, dialogParams.bottomTextRes)
            }
            if (dialogParams.topDrawableHeight != -1) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.topDrawable, dialogParams.topDrawableHeight)
            }
            if (dialogParams.topDrawableWidth != -1) {
                ViewLayoutUtils.setLayoutWidth(mDataBinding.topDrawable, dialogParams.topDrawableWidth)
            }
            if (dialogParams.closeIcon > 0) {
                mDataBinding.imgClose.visibility = View.VISIBLE
                mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
            }
            // This check runs after the closeIcon one and decides the final visibility. For
            // example, closeIcon > 0 with showCloseIcon false still leaves the icon GONE.
            if (dialogParams.showCloseIcon) {
                mDataBinding.imgClose.visibility = View.VISIBLE
            } else {
                mDataBinding.imgClose.visibility = View.GONE
            }
            if (dialogParams.leftButBgRes != -1) {
                setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
            }
            if (dialogParams.rightButBgRes != -1) {
                setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
            }
            if (dialogParams.centerButBgRes != -1) {
                setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
            }
            // Colors also use -1 as unset. As an ARGB int, -1 is opaque white, so white cannot be
            // set through titleColor or bottomTextColor.
            if (dialogParams.bottomTextColor != -1) {
                mDataBinding.bottomContentView.setTextColor(dialogParams.bottomTextColor)
            }
            if (dialogParams.titleColor != -1) {
                mDataBinding.titleTv.setTextColor(dialogParams.titleColor)
            }
        }
        initClick()
        isCanceled = false
    }

    fun initClick() {
        // One bean is shared by all four listeners, and each click overwrites its clickType before
        // emitting. A subscriber that keeps the reference will see later clicks change it.
        // fragmentTag carries this dialog's tag so subscribers can tell dialogs apart.
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                // Only the close icon dismisses the dialog here. The left, right and center
                // handlers only emit the event.
                dismiss()
            }
        })
    }

    override fun switchLanguage() {
    }

    /**
     * Each setter returns this so calls can be chained. Each one only takes effect when
     * dialogCommonParams already exists and initView runs afterwards.
     */
    fun setBottomTextRes(bottomTextRes:Int):TopDrawableTitleDialog{
        dialogCommonParams?.apply {
            this.bottomTextRes = bottomTextRes
        }
        return this
    }

    fun setBottomTextContent(bottomTextContent:String):TopDrawableTitleDialog{
        dialogCommonParams?.apply {
            this.bottomTextContent = bottomTextContent
        }
        return this
    }

    fun setBottomTextTextColor(bottomTextColor:Int):TopDrawableTitleDialog{
        dialogCommonParams?.apply {
            this.bottomTextColor = bottomTextColor
        }
        return this
    }

    /**
     * The default of -1 leaves the layout's height for the top image. Any other value is passed to
     * ViewLayoutUtils.setLayoutHeight, and topDrawableWidth works the same way.
     */
    fun setTopDrawableHeight(topDrawableHeight:Int):TopDrawableTitleDialog{
        dialogCommonParams?.apply {
            this.topDrawableHeight = topDrawableHeight
        }
        return this
    }

    fun setTopDrawableWidth(topDrawableWidth:Int):TopDrawableTitleDialog{
        dialogCommonParams?.apply {
            this.topDrawableWidth = topDrawableWidth
        }
        return this
    }
}
