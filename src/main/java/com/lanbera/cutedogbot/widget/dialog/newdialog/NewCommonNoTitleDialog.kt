/*
 * Shows a title-less message dialog with either a left/right button pair or a single centre
 * button, plus an optional close icon. Texts, backgrounds and colours come from the base class's
 * dialogParams. initView applies them, and initData wires the button clicks. Each button click
 * posts a BaseDialogClickBean carrying this dialog's tag and a click type to AppDataManager's
 * DIALOG_CLICK_EVENT and then dismisses, so receivers tell dialogs apart by tag and buttons by
 * clickType. The close icon only dismisses and posts no event.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.graphics.Paint
import android.text.TextUtils
import android.view.View

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.NewDialogCommonNoTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class NewCommonNoTitleDialog :
    BaseDialog2<NewDialogCommonNoTitleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.new_dialog_common_no_title
    }

    /**
     * These are the fallback backgrounds used when dialogParams supplies no positive id for the
     * left or right button, or -1 for the centre button.
     */
    private var leftBtnBg = R.drawable.currency_btn2
    private var rightBtnBg = R.drawable.currency_btn1
    private var btnCenter = R.drawable.currency_btn1

    override fun initData() {
        initClick()
    }

    override fun initView() {
        setCanceled(false)
        setBgDrawable(mDataBinding.clBg)

        // A closeIcon of 0 means no icon. Any other value shows it and makes it a plain dismiss
        // with no click event.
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

        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(dialogParams.content)) {
            mDataBinding.contentTv.text = dialogParams.content
        }

        // Only a null text falls back to the localized cancel or confirm string, while an empty
        // string is shown as it is.
        mDataBinding.leftBtn.text =
            dialogParams.leftBtnText ?: LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.centerBtn.text =
            dialogParams.centerBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.rightBtn.text =
            dialogParams.rightBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok)

        // A non-empty centre text switches to single-button mode, in which the pair is GONE. In
        // pair mode the centre button is INVISIBLE rather than GONE, so it still takes up its
        // layout space.
        if (dialogParams.centerBtnText.isNullOrEmpty()) {
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.visibility = View.INVISIBLE
        } else {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.VISIBLE
        }

        // The left and right buttons count only positive ids as custom. The centre check below
        // treats every value except -1 as custom, including 0.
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
        // When centerButBgRes is -1, the default centre background is set later, in initViewColor.
        if (dialogParams.centerButBgRes != -1) {
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }

        initViewColor()
    }

    override fun switchLanguage() {
    }

    private fun initViewColor() {
        // This pairs with the check in initView, so exactly one of the two background paths
        // applies to the centre button.
        if (dialogParams.centerButBgRes == -1) {
            mDataBinding.centerBtn.setBackgroundResource(btnCenter)
        }
        ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv)
        // A non-zero colorContent both underlines the content text and recolours it. A value of
        // zero leaves both unchanged.
        if (dialogParams.colorContent != 0) {
            mDataBinding.contentTv.paintFlags = mDataBinding.contentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mDataBinding.contentTv.setTextColor(ViewColorUtils.getColor(dialogParams.colorContent))
        }
    }

    /**
     * One bean is shared by all three buttons, and its clickType is overwritten just before each
     * post. The tag is read once, when initData calls this, so later tag changes are not reflected
     * in the events.
     */
    fun initClick() {
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag

        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnCenter ")
                bean.clickType = AppDataManager.getIntance().CENTER_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        }
        )

        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnLeft ")
                bean.clickType = AppDataManager.getIntance().LEFT_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        }
        )

        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("DialogRobotResetState 点击 btnRight ")
                bean.clickType = AppDataManager.getIntance().RIGHT_BUTTON_CLICK
                AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        }
        )
    }
}
