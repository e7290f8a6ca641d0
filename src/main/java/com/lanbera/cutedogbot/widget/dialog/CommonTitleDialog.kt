/*
 * Shows a dialog with an optional title, content text and either a left/right button pair or a
 * single center button. It is configured from dialogParams, plus a content gravity set through
 * setGravity. initView creates the click bean carrying the fragment tag and fills in texts,
 * visibility and backgrounds. It then applies the center background and content styling through
 * initViewColor and wires the listeners through initClick. Every click goes through setDialogBean,
 * which posts the shared bean on AppDataManager's DIALOG_CLICK_EVENT. Only the close icon also
 * dismisses the dialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogCommonTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class CommonTitleDialog: BaseDialog<DialogCommonTitleBinding>() {

    private var leftBtnBg = R.drawable.currency_btn2
    private var rightBtnBg = R.drawable.currency_btn1
    private var btnCenter = R.drawable.currency_btn1
    /**
     * This is null until initView runs, and setDialogBean does nothing while it is null.
     */
    var commonDialogBean : BaseDialogClickBean? = null

    /**
     * A value of -1 keeps the layout's gravity, and any other value is applied to contentTv. The
     * field is read only in initView, so setGravity takes effect only when it is called before
     * initView runs.
     */
    var contentGravity = -1


    override fun switchLanguage() {

    }

    override fun initView() {
        // This single instance is reused for every later click, with fragmentTag fixed to the tag
        // at this point.
        val bean = BaseDialogClickBean()
        bean.fragmentTag = this.tag
        commonDialogBean = bean
        // A closeIcon of 0 hides the icon, but initClick attaches its listener either way.
        if (dialogParams.closeIcon != 0) {
            mDataBinding.closeIv.setImageResource(dialogParams.closeIcon)
            mDataBinding.closeIv.visibility = View.VISIBLE
        } else {
            mDataBinding.closeIv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.titleTv.text = dialogParams.title
        }
        if (!TextUtils.isEmpty(dialogParams.content)) {
            mDataBinding.contentTv.text = dialogParams.content
            ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
        }
        // A titleColor of -1 leaves the layout's title color. It is applied as a raw ARGB int,
        // where -1 would otherwise mean opaque white (0xFFFFFFFF).
        if (dialogParams.titleColor != -1) {
            mDataBinding.titleTv.setTextColor(dialogParams.titleColor)
        }

        if (contentGravity != -1) {
            mDataBinding.contentTv.gravity = contentGravity
        }

        // The ?: fallbacks replace only null, so an empty string stays as a blank label.
        mDataBinding.leftBtn.text = dialogParams.leftBtnText ?: LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.centerBtn.text = dialogParams.centerBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.rightBtn.text = dialogParams.rightBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)

        // Null or empty centerBtnText shows the left/right pair, and the center button stays
        // INVISIBLE, keeping its space. Any other text shows only the center button, and the pair
        // is GONE.
        if (dialogParams.centerBtnText.isNullOrEmpty()) {
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.visibility = View.INVISIBLE
        } else {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.VISIBLE
        }
        // Side overrides count only when positive, while the center button's marker is -1. Its
        // default is applied in initViewColor.
        if (dialogParams.leftButBgRes > 0) {
            setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
        } else {
            mDataBinding.leftBtn.setBackgroundResource(leftBtnBg)
        }
        if (dialogParams.rightButBgRes > 0) {
            setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
        } else {
            mDataBinding.rightBtn.setBackgroundResource(rightBtnBg)
        }
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }

        // titleVisible is passed directly as the title's View visibility value.
        mDataBinding.titleTv.visibility = dialogParams.titleVisible
        setBgDrawable(mDataBinding.clBg)

        // initViewColor runs after the center override check, so it sets btnCenter only when no
        // override was given.
        initViewColor()
        initClick()
        setCanceled(false)
    }

    /**
     * 改变按钮和文字颜色
     */
    private fun initViewColor() {
        if (dialogParams.centerButBgRes == -1) mDataBinding.centerBtn.setBackgroundResource(btnCenter)
        ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
        // A nonzero colorContent is resolved through ViewColorUtils and adds underlining while
        // keeping the existing paint flags.
        if (dialogParams.colorContent != 0) {
            mDataBinding.contentTv.paintFlags = mDataBinding.contentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mDataBinding.contentTv.setTextColor(ViewColorUtils.getColor(dialogParams.colorContent))
        }
    }

    /**
     * Left, right and center only publish their click type and leave the dialog showing. The close
     * icon publishes CLOSE_BUTTON_CLICK and then dismisses.
     */
    fun initClick(){
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.intance.LEFT_BUTTON_CLICK)
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.intance.RIGHT_BUTTON_CLICK)
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.intance.CENTER_BUTTON_CLICK)
            }
        })
        mDataBinding.closeIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.intance.CLOSE_BUTTON_CLICK)
                dismiss()
            }
        })

    }

    /**
     * Changes the shared bean's clickType and posts that same instance, so a subscriber that keeps
     * a reference sees it change on the next click.
     */
    private fun setDialogBean(clickType: Int) {
        commonDialogBean?.let {
            it.clickType = clickType
            AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(it)
        }
    }

    fun setGravity(gravity: Int) {
        contentGravity = gravity
    }

    override fun getLayoutId(): Int {
       return R.layout.dialog_common_title
    }

    /**
     * Nothing to do here, because initView already calls initClick to attach the listeners.
     */
    override fun initData() {
    }



}
