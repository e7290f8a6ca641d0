/*
 * Hosts a caller-supplied view inside the contentView container of a dialog layout that has no
 * buttons. setContentView stores the view, and initView adds it stretched to the container's full
 * width and height.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.NewDialogBaseNoButtonCommonBinding

class NewBaseCommonDIYDialog : BaseDialog2<NewDialogBaseNoButtonCommonBinding>() {
    private var contentView:View?=null

    override fun getLayoutId(): Int {
        return R.layout.new_dialog_base_no_button_common
    }

    /**
     * setContentView must be called before the view is built; if no view was set, the container
     * stays empty.
     */
    override fun initView() {
        if(contentView!=null){
            var mLayoutParams= ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT)
            // addView throws if the supplied view already has a parent.
            mDataBinding!!.contentView.addView(contentView,mLayoutParams)
        }
        initClick()
    }

    fun setContentView(contentView:View):NewBaseCommonDIYDialog{
        this.contentView=contentView
        return this
    }

    override fun initData() {

    }

    private fun initClick(){

    }

    override fun switchLanguage() {

    }
}
