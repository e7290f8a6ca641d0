/*
 * Builds a confirm dialog with an image on top, a content text, either one center button or a
 * left/right pair, an optional bottom line and an optional close image. Callers fill a
 * TopDrawableNoTitleParams object through the chained setters, and initView reads it once to
 * configure the bound views. Sentinel values (-1, 0 or empty text) keep the layout's defaults.
 * Clicks return nothing; each one publishes a BaseDialogClickBean carrying this fragment's tag on
 * AppDataManager's DIALOG_CLICK_EVENT. The params object comes from setDialogParams, or from the
 * saved Bundle when the dialog is recreated.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogTopDrawableNoTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.TopDrawableNoTitleParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class TopDrawableNoTitleDialog : BaseDialog<DialogTopDrawableNoTitleBinding>() {
    /**
     * Stays null until setDialogParams or getParcelableDialogParams assigns it. While it is null,
     * initView skips all customization and only wires the clicks.
     */
    var topDrawableNoTitleParams: TopDrawableNoTitleParams? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_top_drawable_no_title
    }

    override fun initView() {
        setBgDrawable(mDataBinding!!.clBg)
        // Sets a default label first, so the center button has text even when no centerBtnText is
        // given; a non-empty centerBtnText overwrites it below.
        mDataBinding!!.centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        val parmas = topDrawableNoTitleParams
        if (parmas != null) {
            // Chooses the button mode. With centerBtnText "OK", only the center button shows. With
            // empty text, left and right show, and the center button turns INVISIBLE rather than
            // GONE, so it still takes up its layout space.
            if (!TextUtils.isEmpty(parmas.centerBtnText)) {
                mDataBinding!!.centerBtn.visibility = View.VISIBLE
                mDataBinding!!.centerBtn.text = parmas.centerBtnText
                mDataBinding!!.leftBtn.visibility = View.GONE
                mDataBinding!!.rightBtn.visibility = View.GONE
            } else {
                mDataBinding!!.centerBtn.visibility = View.INVISIBLE
                mDataBinding!!.leftBtn.visibility = View.VISIBLE
                mDataBinding!!.rightBtn.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(parmas.leftBtnText)) {
                mDataBinding!!.leftBtn.text = parmas.leftBtnText
            }
            if (!TextUtils.isEmpty(parmas.rightBtnText)) {
                mDataBinding!!.rightBtn.text = parmas.rightBtnText
            }
            if (!TextUtils.isEmpty(parmas.content)) {
                mDataBinding!!.contentTv.text = parmas.content
            }
            if (parmas.topIcon != 0) {
                mDataBinding!!.topDrawable.setImageResource(parmas.topIcon)
            }
            // The margin is applied as the top margin of bottomContentView. A value of -1 keeps
            // the layout's margin.
            if (parmas.buttonBottomMargin != -1) {
                ViewLayoutUtils.setTopMargen(
                    mDataBinding!!.bottomContentView,
                    parmas.buttonBottomMargin
                )
            }

            // Either bottom text or a bottom left drawable is enough to make bottomContentView
            // visible. Setting both shows the text with the icon beside it.
            if (!TextUtils.isEmpty(parmas.bottomTextContent)) {
                mDataBinding!!.bottomContentView.visibility = View.VISIBLE
                mDataBinding!!.bottomContentView.text = parmas.bottomTextContent
            }
            if (parmas.bottomTextRes != -1) {
                mDataBinding!!.bottomContentView.visibility = View.VISIBLE
                ViewLayoutUtils.setDrawableLeft(mDataBinding!!.bottomContentView, parmas.bottomTextRes)
            }
            // Width and height are checked separately, so one side can be resized while the other
            // keeps its layout value.
            if (parmas.topDrawableHeight != -1) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding!!.topDrawable, parmas.topDrawableHeight)
            }
            if (parmas.topDrawableWidth != -1) {
                ViewLayoutUtils.setLayoutWidth(mDataBinding!!.topDrawable, parmas.topDrawableWidth)
            }
            if (parmas.showCloseIcon) {
                mDataBinding!!.imgClose.visibility = View.VISIBLE
            }
            if (parmas.closeIcon > 0) {
                mDataBinding!!.imgClose.visibility = View.VISIBLE
                mDataBinding!!.imgClose.setImageResource(dialogParams.closeIcon)
            }
            if (parmas.leftButBgRes != -1) {
                setBtnBackground(mDataBinding!!.leftBtn, parmas.leftButBgRes)
            }
            if (parmas.rightButBgRes != -1) {
                setBtnBackground(mDataBinding!!.rightBtn, parmas.rightButBgRes)
            }
            if (parmas.centerButBgRes != -1) {
                setBtnBackground(mDataBinding!!.centerBtn, parmas.centerButBgRes)
            }
            // A color of -1 is read as "unset", so opaque white (0xFFFFFFFF, which is -1 as an
            // Int) cannot be chosen here.
            if (parmas.bottomTextColor != -1) {
                mDataBinding!!.bottomContentView.setTextColor(parmas.bottomTextColor)
            }
        }
        initClick()
        setCanceled(false)
    }

    override fun initData() {}
    fun initClick() {
        // One bean is shared by all four listeners, and each click overwrites its clickType before
        // publishing. A subscriber that keeps the object will therefore see the type of the most
        // recent click.
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag
        mDataBinding!!.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding!!.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding!!.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding!!.imgClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Only the close image also calls dismiss() in this class. The other buttons just
                // publish their event.
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
    }

    override fun switchLanguage() {}
    /**
     * Like the setters below, this writes through a safe call, so it does nothing until a params
     * object exists. Values are read only in initView, so changes made after that run are not
     * applied by this class.
     */
    fun setIsGuide(isGuide: Boolean): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.isGuide = isGuide
        return this
    }

    fun setTopIcon(topIcon: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.topIcon = topIcon
        return this
    }

    /**
     * For example, setTopIconWidthHeight(120, 80) stores width 120 and height 80. initView then
     * applies each one because neither equals -1.
     */
    fun setTopIconWidthHeight(width: Int, height: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.topDrawableWidth = width
        topDrawableNoTitleParams?.topDrawableHeight = height
        return this
    }

    fun setBottomTextTextColor(bottomTextColor: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.bottomTextColor = bottomTextColor
        return this
    }

    fun setBottomTextRes(bottomTextRes: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.bottomTextRes = bottomTextRes
        return this
    }

    fun setBottomTextContent(bottomTextContent: String): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.bottomTextContent = bottomTextContent
        return this
    }

    fun setTopDrawableHeight(topDrawableHeight: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.topDrawableHeight = topDrawableHeight
        return this
    }

    fun setTopDrawableWidth(topDrawableWidth: Int): TopDrawableNoTitleDialog {
        topDrawableNoTitleParams?.topDrawableWidth = topDrawableWidth
        return this
    }

    /**
     * Replaces any earlier params object with a fresh one, which drops values set before this
     * call.
     */
    override fun setDialogParams(): TopDrawableNoTitleParams {
        topDrawableNoTitleParams = TopDrawableNoTitleParams()
        return topDrawableNoTitleParams as TopDrawableNoTitleParams
    }

    /**
     * Restores the params saved under SAVED_PARAMS. The cast throws if that entry is missing or
     * holds another type.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): TopDrawableNoTitleParams {
        topDrawableNoTitleParams = savedInstanceState.getSerializable(SAVED_PARAMS) as TopDrawableNoTitleParams
        return topDrawableNoTitleParams as TopDrawableNoTitleParams
    }
}
