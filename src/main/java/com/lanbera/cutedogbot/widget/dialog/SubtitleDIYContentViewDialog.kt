/*
 * Builds a dialog with an optional title, subtitle, caller-supplied content and bottom views, a
 * close icon and up to three buttons. Callers chain the setters to store views, subtitle and click
 * listener, then initView reads those fields together with dialogParams to set texts, visibility,
 * margins, backgrounds and title color. initView then calls initClick, which routes every button
 * and the close icon to the stored DialogClickListener.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.SubtitleDiyContentviewDialogBinding
import com.lanbera.cutedogbot.widget.dialog.inter.DialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SubtitleDIYContentViewDialog: BaseDialog<SubtitleDiyContentviewDialogBinding>() {

    /**
     * Both views are kept here until initView adds them to their containers. A view that already
     * has a parent cannot be added, so pass a detached view.
     */
    private var contentView: View? = null
    private var bottomView: View? = null
    private var subtitle: String? = null
    /**
     * Each click handler reads this field when the click happens, so it can be set or replaced
     * after the view is built. While it is null, clicks do nothing.
     */
    private var dialogClickListener: DialogClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.subtitle_diy_contentview_dialog
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        // Default captions are set first so that the texts from dialogParams below can replace
        // them.
        mDataBinding.centerBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.leftBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        mDataBinding.rightBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm_ok)
        mDataBinding.subtitleTitle.text = StringUtils.isEmpty(subtitle)
        if(dialogParams.showCloseIcon){
            mDataBinding.imgClose.visibility = View.VISIBLE
        }
        if(dialogParams.closeIcon > 0){
            mDataBinding.imgClose.visibility = View.VISIBLE
            mDataBinding.imgClose.setImageResource(dialogParams.closeIcon)
        }
        // The three blocks run in order and later ones win. With only centerBtnText set, the
        // center button shows and the side buttons are gone. With all three texts set, the next
        // block makes the center button INVISIBLE and shows the side buttons. With only one side
        // text set, none of the blocks change visibility, so the layout's own state remains.
        if(!TextUtils.isEmpty(dialogParams.centerBtnText)){
            mDataBinding.centerBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.text = dialogParams.centerBtnText
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(dialogParams.leftBtnText) && !TextUtils.isEmpty(dialogParams.rightBtnText)){
            mDataBinding.centerBtn.visibility = View.INVISIBLE
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.leftBtn.text = dialogParams.leftBtnText
            mDataBinding.rightBtn.text = dialogParams.rightBtnText
        }
        // With no button text at all, the whole button row is hidden, leaving a dialog that has
        // only content.
        if (TextUtils.isEmpty(dialogParams.leftBtnText)&& TextUtils.isEmpty(dialogParams.rightBtnText) && TextUtils.isEmpty(dialogParams.centerBtnText)) {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.GONE
        }
        // -1 means "not set" for the margins, button backgrounds and title color, and any other
        // value, including 0, is applied. This bottom margin is set on the center button only.
        if(dialogParams.buttonBottomMargin != -1){
            ViewLayoutUtils.setBottompMargen(mDataBinding.centerBtn, dialogParams.buttonBottomMargin)
        }
        if(!TextUtils.isEmpty(dialogParams.title)){
            mDataBinding.tvTitle.text = dialogParams.title
        }else{
            mDataBinding.tvTitle.visibility = View.GONE
        }
        if(dialogParams.topViewMargin != -1){
            ViewLayoutUtils.setTopMargen(mDataBinding.tvTitle, dialogParams.topViewMargin)
        }
        // The content view is sized MATCH_PARENT in both directions, so it fills its container.
        if(contentView != null){
            val flLayoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mDataBinding.contentView.addView(contentView, flLayoutParams)
        }
        // The bottom container becomes visible only when a bottom view is supplied. The view is
        // added with default layout params.
        if(bottomView != null){
            mDataBinding.bottomContentView.visibility = View.VISIBLE
            mDataBinding.bottomContentView.addView(bottomView)
        }
        if(dialogParams.leftButBgRes != -1){
            setBtnBackground(mDataBinding.leftBtn, dialogParams.leftButBgRes)
        }
        if(dialogParams.rightButBgRes != -1){
            setBtnBackground(mDataBinding.rightBtn, dialogParams.rightButBgRes)
        }
        if(dialogParams.centerButBgRes != -1){
            setBtnBackground(mDataBinding.centerBtn, dialogParams.centerButBgRes)
        }
        if(dialogParams.titleColor != -1){
            mDataBinding.tvTitle.setTextColor(ViewColorUtils.getColor(dialogParams.titleColor))
        }
        // Click wiring runs last, once the visibility and texts above are in place.
        initClick()
    }

    override fun initData() {

    }

    /**
     * Each of the four views passes itself to the matching DialogClickListener method through
     * MyOnClickListener's onNoDoubleClick.
     */
    private fun initClick(){
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                if(dialogClickListener != null){
                    dialogClickListener!!.leftBtnClickListener(mDataBinding.leftBtn)
                }
            }

        })
        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                if(dialogClickListener != null){
                    dialogClickListener!!.rightBtnClickListener(mDataBinding.rightBtn)
                }
            }

        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                if(dialogClickListener != null){
                    dialogClickListener!!.centerBtnClickListener(mDataBinding.centerBtn)
                }
            }

        })
        mDataBinding.imgClose.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                if(dialogClickListener != null){
                    dialogClickListener!!.closeImageClickListener(mDataBinding.imgClose)
                }
            }

        })
    }

    /**
     * The setters return this so calls can be chained. The stored values are read only in
     * initView, so set them before the dialog builds its view.
     */
    fun setContentView(contentView: View): SubtitleDIYContentViewDialog{
        this.contentView = contentView
        return this
    }

    fun setBottomView(bottomView: View): SubtitleDIYContentViewDialog{
        this.bottomView = bottomView
        return this
    }

    fun setSubtitle(subtitle: String): SubtitleDIYContentViewDialog{
        this.subtitle = subtitle
        return this
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener?): SubtitleDIYContentViewDialog{
        this.dialogClickListener = dialogClickListener
        return this
    }

    override fun switchLanguage() {

    }

}
