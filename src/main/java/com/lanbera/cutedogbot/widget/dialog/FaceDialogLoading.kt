/*
 * Shows a non-cancelable, fixed-size dialog with one message and one action button. It falls back
 * to built-in strings when dialogParams supplies no content or button text. Tapping the button
 * emits a BaseDialogClickBean with the center-button type on the shared DIALOG_CLICK_EVENT stream.
 * It then switches the dialog into a recording state: the close icon is hidden, the button text
 * changes, and the button is recoloured and disabled. The dialog stays open after that tap, and
 * only the close icon dismisses it.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogFaceLoadingBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class FaceDialogLoading: BaseDialog<DialogFaceLoadingBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.dialog_face_loading
    }

    override fun initData() {
        // Elvis fallback: a null content or centerBtnText in dialogParams shows the default string
        // instead.
        mDataBinding.dialogContentTv.text = dialogParams.content?:LanguageUtils.getLanguageString(
            R.string.cn_fr_add_tips)
        mDataBinding.dialogBtn.text =dialogParams.centerBtnText ?:LanguageUtils.getLanguageString(R.string.gd_start_record)

        initClick()
    }

    override fun initView() {
        setWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_360))
        setHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_280))
        setBgDrawable(mDataBinding.clBg)
        initViewColor()
        isCanceled = false
    }

    private fun initViewColor() {

    }



    override fun switchLanguage() {

    }

    fun initClick(){
        val clickEvent= BaseDialogClickBean()
        clickEvent.fragmentTag=tag
        mDataBinding.dialogBtn.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                clickEvent.clickType=AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(clickEvent)

                mDataBinding.ivClose.visibility=View.GONE
                mDataBinding.dialogBtn.text=LanguageUtils.getLanguageString(R.string.gd_start_recording)
                ViewColorUtils.setShape180(mDataBinding.dialogBtn,ViewColorUtils.getColor(R.color.color_96C3FF))
                // Disabling the button stops a second tap from emitting another center-button
                // event. Because the close icon is already hidden, the dialog's own views then
                // offer no way to close it.
                mDataBinding.dialogBtn.isEnabled=false
            }
        })
        mDataBinding.ivClose.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                dismiss()
            }
        })
    }



    interface IDialogClickListener{
        fun onClick()
    }
}
