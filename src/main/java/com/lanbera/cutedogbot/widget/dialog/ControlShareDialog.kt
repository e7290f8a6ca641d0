/*
 * Shows a fixed-size share dialog whose title and "more" icon visibility are set through chained
 * setters. The setters only store values in fields, and initView copies them into the bound views,
 * so they must be called before the view is initialized. initData wires every button to publish
 * one DialogShareClick, tagged with this dialog's tag, on the shared DIALOG_CLICK_EVENT stream,
 * with a type constant chosen per button. Only the cancel button also dismisses the dialog.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.view.View
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogControlShareBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.DialogShareClick
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ControlShareDialog : BaseDialog<DialogControlShareBinding>() {
    /**
     * Title text, which stays empty if setContent is never called.
     */
    private var content:String=""
    /**
     * A View visibility constant passed straight to ivMore. For example, View.GONE hides the
     * more-share icon; the default keeps it visible.
     */
    private var showMore = View.VISIBLE


    /**
     * Returns this so calls can be chained, as in setContent(text).showMore(View.GONE).
     */
    fun setContent(content:String):ControlShareDialog{
        this.content=content
        return this
    }

    fun showMore(showMore:Int):ControlShareDialog{
        this.showMore=showMore
        return this
    }

    override fun getLayoutId(): Int {
       return R.layout.dialog_control_share
    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        setHeight(ViewLayoutUtils.getDimensionDp(R.dimen.dp_226))
        setWidth(ViewLayoutUtils.getDimensionDp(R.dimen.dp_320))
        mDataBinding.controlTitle.text=content
        mDataBinding.ivMore.visibility=showMore

    }

    override fun initData() {
        // One event object is shared by all five listeners. Each tap overwrites shareClickType
        // before emitting, so a subscriber that keeps the object sees whichever type was set last.
        var click=DialogShareClick()
        // The tag lets subscribers of the shared stream tell this dialog's clicks apart from other
        // dialogs' clicks.
        click.fragmentTag=tag
        mDataBinding.ivCancel.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                click.shareClickType=AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(click)
                dismiss()
            }
        })
        // The share buttons emit their type but leave the dialog open; only the cancel handler
        // calls dismiss.
        mDataBinding.ivTiktok.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                click.shareClickType=AppDataManager.intance.TIKTOK_SHAR_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(click)
            }
        })
        mDataBinding.ivIns.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                click.shareClickType=AppDataManager.intance.INS_SHAR_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(click)
            }
        })
        mDataBinding.ivFacebook.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                click.shareClickType=AppDataManager.intance.FACEBOOK_SHAR_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(click)
            }
        })
        mDataBinding.ivMore.setOnClickListener(object : MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                click.shareClickType=AppDataManager.intance.MORE_SHAR_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(click)
            }
        })
    }

    override fun switchLanguage() {
    }
}
