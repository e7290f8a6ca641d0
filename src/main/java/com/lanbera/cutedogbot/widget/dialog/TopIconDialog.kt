/*
 * Builds a dialog with an optional top icon, close icon, title, content text, help link, and
 * either a left/right button pair or a single center button. Each tap is reported as a
 * BaseDialogClickBean on AppDataManager's DIALOG_CLICK_EVENT stream, tagged with this fragment's
 * tag. The chainable setters write into params, dialogParams or local fields, and initView reads
 * them later, so the setters must run before initView. initView fills the views, then
 * initViewColor styles the buttons, then initClick wires the listeners.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogTopIconBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.DialogParams
import com.lanbera.cutedogbot.widget.dialog.params.TopIconDialogParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class TopIconDialog : BaseDialog<DialogTopIconBinding>() {
    /**
     * The colorType 0 branch and the fallback branch of initViewColor use these button colors; the
     * drawable-based branches ignore them.
     */
    private var leftBtnColor = R.color.color_card
    private var rightBtnColor = R.color.color_FF750D
    private var rightBtnArrayColor = DELETE_RED
    /**
     * Only setColorContent sets this. If it stays null, the content color is not applied, although
     * the underline still is.
     */
    private var mContext: Context? = null
    /**
     * When non-null, this replaces dialogParams.content as the content text, keeping its spans.
     */
    private var contentTextSpannable: SpannableString? = null

    override fun initView() {
        mDataBinding.helpTv.text = LanguageUtils.getLanguageString(R.string.connect_help_need)

        // A value of 0 means no icon resource, so the view is hidden instead of given an image.
        if (params.topIcon != 0) {
            mDataBinding.topIconIv.setImageResource(params.topIcon)
            mDataBinding.topIconIv.visibility = View.VISIBLE
        } else {
            mDataBinding.topIconIv.visibility = View.GONE
        }

        if (params.closeIcon != 0) {
            mDataBinding.topCloseIv.setImageResource(params.closeIcon)
            mDataBinding.topCloseIv.visibility = View.VISIBLE
        } else {
            mDataBinding.topCloseIv.visibility = View.GONE
        }

        val title = dialogParams.title
        // A null or empty title hides the title view entirely.
        if (title.isNullOrEmpty()) {
            mDataBinding.titleTv.visibility = View.GONE
        } else {
            mDataBinding.titleTv.visibility = View.VISIBLE
            mDataBinding.titleTv.text = title?:""
        }
        XLog.e("内容${dialogParams.content}")
        if (contentTextSpannable == null) {
            val content = dialogParams.content
            mDataBinding.contentTv.text = content?:""
        } else {
            mDataBinding.contentTv.text = contentTextSpannable
        }
        // Lets content longer than the view's height scroll inside the TextView.
        mDataBinding.contentTv.movementMethod = ScrollingMovementMethod.getInstance()
        // Only a null text falls back to the localized default; an empty string is shown as empty.
        mDataBinding.leftBtn.text = dialogParams.leftBtnText?: LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.centerBtn.text = dialogParams.centerBtnText?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.rightBtn.text = dialogParams.rightBtnText?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)

        // A non-empty centerBtnText switches to single-button mode. For example, "OK" shows only
        // the center button, while null or "" shows the left and right pair.
        if (dialogParams.centerBtnText.isNullOrEmpty()) {
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.visibility = View.GONE
        } else {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.VISIBLE
        }
        // This only ever shows the help view. When showHelp is false, the layout's own default
        // visibility applies.
        if (params.showHelp) {
            mDataBinding.helpTv.visibility = View.VISIBLE
        }
        setBgDrawable(mDataBinding.clBg)
        // With no top icon, a non-null title gets a 12dp top margin. An empty title also counts as
        // non-null here, but it is already hidden.
        if (params.topIcon == 0 && dialogParams.title != null) {
            ViewLayoutUtils.setTopMargen(mDataBinding.titleTv, ViewLayoutUtils.getDimensionDp(R.dimen.dp_12))
        }
        initViewColor()
        initClick()
        isCanceled = false
    }

    private fun initViewColor() {
        // Value 0 gives solid fills, and 2, 3 and 4 pick drawable backgrounds. Any other value,
        // including 1, gives a solid left button and a top-to-bottom gradient on the right and
        // center buttons. In every branch the center button is styled like the right one.
        when (params.colorType) {
            0 -> {
                ViewColorUtils.setShapeSolid(
                    mDataBinding.leftBtn,
                    ViewColorUtils.getColor(leftBtnColor),
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
                ViewColorUtils.setShapeSolid(
                    mDataBinding.rightBtn,
                    ViewColorUtils.getColor(rightBtnColor),
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
                ViewColorUtils.setShapeSolid(
                    mDataBinding.centerBtn,
                    ViewColorUtils.getColor(rightBtnColor),
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
            }

            2 -> {
                mDataBinding.leftBtn.setBackgroundResource(R.drawable.currency_btn2)
                mDataBinding.rightBtn.setBackgroundResource(R.drawable.currency_btn1)
                mDataBinding.centerBtn.setBackgroundResource(R.drawable.currency_btn1)
            }
            3 -> {
                mDataBinding.leftBtn.setBackgroundResource(R.drawable.currency_btn2)
                mDataBinding.rightBtn.setBackgroundResource(R.drawable.currency_btn3)
                mDataBinding.centerBtn.setBackgroundResource(R.drawable.currency_btn3)
            }
            4 -> {
                mDataBinding.leftBtn.setBackgroundResource(R.drawable.currency_btn3)
                mDataBinding.rightBtn.setBackgroundResource(R.drawable.currency_btn2)
                mDataBinding.centerBtn.setBackgroundResource(R.drawable.currency_btn2)
            }
            else -> {
                ViewColorUtils.setShapeSolid(
                    mDataBinding.leftBtn,
                    ViewColorUtils.getColor(leftBtnColor),
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
                ViewColorUtils.setGradientTopToBottom(
                    mDataBinding.rightBtn,
                    rightBtnArrayColor,
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
                ViewColorUtils.setGradientTopToBottom(
                    mDataBinding.centerBtn,
                    rightBtnArrayColor,
                    resources.getDimension(R.dimen.dp_24).toInt()
                )
            }
        }
        // A nonzero color resource underlines the content by OR-ing in UNDERLINE_TEXT_FLAG, which
        // keeps the existing paint flags. The color itself is resolved through mContext.
        if (dialogParams.colorContent!=0){
            mDataBinding.contentTv.paintFlags = mDataBinding.contentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mContext?.resources?.let {
                mDataBinding.contentTv.setTextColor(it.getColor(dialogParams.colorContent))
            }

        }
    }
    fun initClick() {


        // All listeners share one bean, and each tap overwrites clickType before emitting it. The
        // fragment tag is read once, when initClick runs.
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag
        // The left, right, center and close handlers each set their click type, publish the bean,
        // then dismiss the dialog.
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })

        mDataBinding.topCloseIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        // The help tap publishes click type 6 but does not dismiss, so the dialog stays open.
        mDataBinding.helpTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = 6
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
    }

    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    fun setLayoutWidth(width: Int): TopIconDialog {
        setWidth(width)
        return this
    }

    fun setLayoutHeight(height: Int): TopIconDialog {
        setHeight(height)
        return this
    }

    fun setColorType(colorType: Int): TopIconDialog {
        params.colorType = colorType
        return this
    }
    /**
     * The context is kept because initViewColor resolves colorContent through it; passing null
     * skips the text color.
     */
    fun setColorContent(context: Context?,colorContent: Int): TopIconDialog {
        mContext=context
        dialogParams.colorContent = colorContent
        return this
    }

    fun setShowHelp(showHelp: Boolean): TopIconDialog {
        params.showHelp = showHelp
        return this
    }
    fun setContentTextSpannable(contentTextSpannable: SpannableString?): TopIconDialog {
        this.contentTextSpannable = contentTextSpannable
        return this
    }

    /**
     * This stores type in params; nothing in this class reads it back.
     */
    fun setType(type: Int): TopIconDialog {
        params.type = type
        return this
    }

    /**
     * This cast relies on dialogParams being the TopIconDialogParams that setDialogParams creates;
     * any other type would throw ClassCastException.
     */
    val params: TopIconDialogParams
        get() = dialogParams as TopIconDialogParams

    override fun setDialogParams(): DialogParams {
        return TopIconDialogParams()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_top_icon
    }

    /**
     * Left empty, so a language switch does not refresh the texts that initView set.
     */
    override fun switchLanguage() {

    }

    override fun initData() {}
    /**
     * Restores the params serialized under SAVED_PARAMS. A missing or differently typed entry
     * makes the non-null cast throw.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): TopIconDialogParams {
        val params =
            savedInstanceState.getSerializable(SAVED_PARAMS) as TopIconDialogParams
        return params
    }
}
