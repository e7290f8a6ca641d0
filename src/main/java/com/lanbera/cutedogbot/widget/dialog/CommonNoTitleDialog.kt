/*
 * Shows a content-only confirmation dialog with either a left/right button pair or a single center
 * button, configured from dialogParams. initView fills in the text, visibility and backgrounds,
 * then hands off to initViewColor for the center background and content styling. initData wires
 * the buttons through initClick. Each button click reports which button was pressed through
 * AppDataManager's DIALOG_CLICK_EVENT, using one shared BaseDialogClickBean, and then dismisses.
 * The close icon only dismisses and posts nothing.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogCommonNoTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class CommonNoTitleDialog: BaseDialog<DialogCommonNoTitleBinding>(){

    /**
     * Fallback backgrounds. leftBtnBg and rightBtnBg apply when the matching dialogParams resource
     * is not positive, and btnCenter applies when centerButBgRes is -1.
     */
    private var leftBtnBg = R.drawable.currency_btn2
    private var rightBtnBg = R.drawable.currency_btn1
    private var btnCenter = R.drawable.currency_btn1

    override fun switchLanguage() {
    }

    override fun initView() {
        setCanceled(false)
        setBgDrawable(mDataBinding.clBg)

        // A closeIcon of 0 means no icon, and the view is removed with GONE. Otherwise a click on
        // the icon only dismisses and posts no click event, unlike the three buttons.
        if (dialogParams.closeIcon != 0) {
            mDataBinding.closeIv.setImageResource(dialogParams.closeIcon)
            mDataBinding.closeIv.visibility = View.VISIBLE
            mDataBinding.closeIv.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    dismiss()
                }
            })
        } else {
            mDataBinding.closeIv.visibility = View.GONE
        }
        // Null or empty content leaves whatever text the layout already holds in contentTv.
        if (!TextUtils.isEmpty(dialogParams.content)) {
            mDataBinding.contentTv.text = dialogParams.content
        }
        // The ?: fallbacks replace only null, so an empty string is kept as the label. For
        // example, leftBtnText = "" gives a blank left button.
        mDataBinding.leftBtn.text = dialogParams.leftBtnText ?: LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.centerBtn.text = dialogParams.centerBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.rightBtn.text = dialogParams.rightBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        // The mode is chosen by centerBtnText: null or empty shows the left/right pair, and
        // anything else shows only the center button. INVISIBLE keeps the center button's space in
        // the layout, while GONE drops the pair entirely. For example, centerBtnText = "" gives
        // pair mode, with the hidden center label set to "".
        if (dialogParams.centerBtnText.isNullOrEmpty()) {
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.visibility = View.INVISIBLE
        } else {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.VISIBLE
        }
        // Overrides count only when positive, so an override of 0 or -1 falls back to the field
        // default.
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
        // The center button uses -1 as its no-override marker instead of the > 0 test used for the
        // side buttons. Its default is applied later, in initViewColor.
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }

        // Runs after the per-button backgrounds above, and sets the center button's background to
        // btnCenter when no center override is given.
        initViewColor()
    }

    /**
     * 改变按钮和文字颜色
     */
    private fun initViewColor() {
        if (dialogParams.centerButBgRes == -1) {
            mDataBinding.centerBtn.setBackgroundResource(btnCenter)
        }
        ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
        // A nonzero colorContent is resolved through ViewColorUtils.getColor. It also ORs in the
        // underline flag, which keeps the TextView's other paint flags.
        if (dialogParams.colorContent != 0) {
            mDataBinding.contentTv.paintFlags = mDataBinding.contentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mDataBinding.contentTv.setTextColor(ViewColorUtils.getColor(dialogParams.colorContent))
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.dialog_common_no_title
    }

    override fun initData() {
        initClick()
    }

    /**
     * All three listeners share one bean, and each click overwrites clickType before onNext. A
     * subscriber that keeps the bean therefore sees whatever type was set last. fragmentTag holds
     * the value of this.tag at the moment initClick runs.
     */
    fun initClick(){
        val bean = BaseDialogClickBean()
        bean.fragmentTag = this.tag
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnCenter ")
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                // The event is posted before dismiss() is called.
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnLeft ")
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnRight ")
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })

    }

}
