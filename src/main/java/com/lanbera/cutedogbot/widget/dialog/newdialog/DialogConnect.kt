/*
 * Builds a confirm-style dialog from a DialogConnectParams object. The chained setters write into
 * the params, and initView sets the text alignment, the background and which top icons show.
 * initData then copies each non-empty text, colour and drawable onto the bound views, and hides
 * the views whose value is empty or zero. initClick, called first in initData, attaches handlers
 * that publish one shared BaseDialogClickBean, tagged with the fragment tag and a click type, to
 * AppDataManager.intance.DIALOG_CLICK_EVENT. Setters must run before the view is built, because
 * values are read only in initView and initData.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogConnectBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lanbera.cutedogbot.widget.dialog.params.DialogConnectParams
import com.lanbera.cutedogbot.widget.dialog.params.DialogParams
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

open class DialogConnect : BaseDialog2<DialogConnectBinding>() {
    /**
     * Kept on the dialog rather than in params and applied only in initView, so it must be set
     * before the view is created; it defaults to centred text.
     */
    var contentGravity: Int = Gravity.CENTER

    /**
     * 设置内容对其方式
     */
    fun setContentGravity_2(contentGravity: Int): DialogConnect {
        this.contentGravity = contentGravity
        return this
    }


    /**
     * Empty text hides helpTv in initData; non-empty text shows it as a clickable line that emits
     * HELP_BUTTON_CLICK without dismissing the dialog.
     */
    fun setHelpText(helpText: String): DialogConnect {
        params!!.helpText = helpText
        return this
    }


    /**
     * A value of 0 is treated as unset by initData, which then leaves tvContent's compound
     * drawable as the layout defines it.
     */
    fun setContentLeftDrawable(contentLeftDrawable: Int): DialogConnect {
        params!!.contentLeftDrawable = contentLeftDrawable
        return this
    }

    /**
     * Taken as a colour resource id and resolved through ViewColorUtils.getColor in initData; 0
     * keeps the layout's text colour.
     */
    fun setContentColor(contentColor: Int): DialogConnect {
        params!!.contentColor = contentColor
        return this
    }

    fun setBottomText(bottom_text: String): DialogConnect {
        params!!.bottom_text = bottom_text
        return this
    }

    fun setHelpLeftDrawable(helpLeftDrawable: Int): DialogConnect {
        params!!.helpLeftDrawable = helpLeftDrawable
        return this
    }

    fun setDialogType(dialogType: Int): DialogConnect {
        params!!.dialogType = dialogType
        return this
    }


    /**
     * Supplies the params instance. The params getter casts it to DialogConnectParams, so any
     * override must return that type or a subclass, or every setter fails with a
     * ClassCastException.
     */
    override fun setDialogParams(): DialogParams {
        return DialogConnectParams()
    }


    /**
     * Restores the params saved under SAVED_PARAMS. A missing entry fails with a
     * NullPointerException at the !!, and an entry of another type fails at the cast.
     */
    override fun getParcelableDialogParams(savedInstanceState: Bundle): DialogConnectParams {
        val dialogParams = savedInstanceState.getSerializable(SAVED_PARAMS) as DialogConnectParams?
        return dialogParams!!
    }

    val params: DialogConnectParams
        get() = dialogParams as DialogConnectParams

    override fun getLayoutId(): Int {
        return R.layout.dialog_connect
    }

    override fun initView() {
        val view = mDataBinding!!.baseVv
        setBgDrawable(view)
        ViewLayoutUtils.setMovementMethod(mDataBinding!!.tvContent)
        mDataBinding!!.tvContent.gravity = contentGravity
        // The close and top icons show only when a non-zero resource id was set; their images are
        // assigned later in initData.
        mDataBinding!!.topClose.visibility = if (params!!.closeIcon != 0) View.VISIBLE else View.GONE
        mDataBinding!!.topIcon.visibility = if (params!!.topIcon == 0) View.GONE else View.VISIBLE
    }

    override fun initData() {
        // Listeners are attached before any view is shown or hidden, so they are in place even on
        // views that end up GONE.
        initClick()
        if (params!!.contentColor != 0)
            mDataBinding!!.tvContent.setTextColor(ViewColorUtils.getColor(params!!.contentColor))
        if (params!!.contentLeftDrawable != 0)
            ViewLayoutUtils.setDrawableLeft(mDataBinding!!.tvContent, params!!.contentLeftDrawable)
        if (params!!.helpLeftDrawable != 0)
            ViewLayoutUtils.setDrawableLeft(mDataBinding!!.helpTv, params!!.helpLeftDrawable)
        if (params!!.topIcon != 0) {
            mDataBinding!!.topIcon.setImageResource(params!!.topIcon)
        }
        if (params!!.closeIcon != 0) {
            mDataBinding!!.topClose.setImageResource(params!!.closeIcon)
        }
        if (!TextUtils.isEmpty(params!!.title)) {
            mDataBinding!!.titleTv.text = params!!.title
            mDataBinding!!.titleTv.visibility = View.VISIBLE
        } else {
            mDataBinding!!.titleTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(params!!.content)) {
            mDataBinding!!.tvContent.visibility = View.VISIBLE
            mDataBinding!!.tvContent.text = params!!.content
        } else {
            mDataBinding!!.tvContent.visibility = View.GONE
        }
        // No center text means two-button mode: the center button becomes INVISIBLE, so it still
        // takes layout space, and left and right keep their layout text unless a non-empty label
        // is given. For example, a centerBtnText of "OK" makes both side buttons GONE and shows
        // only the center one.
        if (TextUtils.isEmpty(params!!.centerBtnText)) {
            mDataBinding!!.leftBtn.visibility = View.VISIBLE
            mDataBinding!!.rightBtn.visibility = View.VISIBLE
            mDataBinding!!.centerBtn.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(params!!.leftBtnText)) mDataBinding!!.leftBtn.text =
                params!!.leftBtnText
            if (!TextUtils.isEmpty(params!!.rightBtnText)) mDataBinding!!.rightBtn.text =
                params!!.rightBtnText
        } else {
            mDataBinding!!.leftBtn.visibility = View.GONE
            mDataBinding!!.rightBtn.visibility = View.GONE
            mDataBinding!!.centerBtn.visibility = View.VISIBLE
            mDataBinding!!.centerBtn.text = params!!.centerBtnText
        }
        if (!TextUtils.isEmpty(params!!.helpText)) {
            mDataBinding!!.helpTv.visibility = View.VISIBLE
            mDataBinding!!.helpTv.text = params!!.helpText
        } else {
            mDataBinding!!.helpTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(params!!.bottom_text)) {
            mDataBinding!!.tvBottom.visibility = View.VISIBLE
            mDataBinding!!.tvBottom.text = params!!.bottom_text
        } else {
            mDataBinding!!.tvBottom.visibility = View.GONE
        }

    }

    open fun initClick() {
        // All handlers share one bean and change it before each emit, so a subscriber still
        // holding an earlier event sees its clickType change on the next click.
        val bean = BaseDialogClickBean()
        bean.fragmentTag = tag
        // Close, left, right and center clicks dismiss after emitting; help and bottom text clicks
        // only emit and leave the dialog open.
        mDataBinding!!.topClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击 vvTopClose ")
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }

        })
        mDataBinding!!.helpTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击 helpTv ")
                bean.clickType = AppDataManager.intance.HELP_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding!!.tvBottom.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击  BOTTOM_TEXT_CLICK")
                bean.clickType = AppDataManager.intance.BOTTOM_TEXT_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding!!.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击 leftBtn ")
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }

        })
        mDataBinding!!.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击 rightBtn ")
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }

        })
        mDataBinding!!.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                XLog.i("点击 centerBtn ")
                bean.clickType = AppDataManager.intance.CENTER_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }

        })
    }

    override fun switchLanguage() {

    }
}
