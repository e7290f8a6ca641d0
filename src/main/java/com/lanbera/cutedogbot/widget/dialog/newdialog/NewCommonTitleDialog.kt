/*
 * Builds a titled dialog from dialogParams and reports button taps through a shared event stream
 * instead of callbacks. initView fills the title and content, picks either one center button or a
 * left/right pair, and applies backgrounds and colors. It then wires the click handlers. Each tap
 * stamps a click type onto one BaseDialogClickBean, created in initView with the fragment tag, and
 * pushes it to AppDataManager's DIALOG_CLICK_EVENT. contentGravity must be set before initView
 * runs, because it is read only there.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.graphics.Paint
import android.text.TextUtils
import android.view.View

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogNewCommonTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * 通用 有title的dialog
 */
class NewCommonTitleDialog : BaseDialog2<DialogNewCommonTitleBinding>() {


    /**
     * Created in initView and reused for every click, so its clickType is overwritten on each tap.
     */
    var commonDialogBean: BaseDialogClickBean? = null

    /**
     * These are fallback backgrounds for when dialogParams gives none; btnCenter is applied in
     * initViewColor.
     */
    private var leftBtnBg = R.drawable.blue_btn40
    private var rightBtnBg = R.drawable.yello_btn40
    private var btnCenter = R.drawable.yello_btn40
    /**
     * -1 leaves the layout's gravity unchanged.
     */
    var contentGravity = -1

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_common_title
    }

    override fun initView() {
        //通用的
        commonDialogBean = BaseDialogClickBean()
        // The fragment tag lets receivers of the shared click event tell this dialog apart from
        // others.
        commonDialogBean?.fragmentTag = tag


//        初始化 页面参数
        if (dialogParams.closeIcon != 0) {
            mDataBinding.closeIv.setImageResource(dialogParams.closeIcon)
        }

        //关闭按钮是否显示
        if (dialogParams.showCloseIcon) {
            mDataBinding.closeIv.setVisibility(View.VISIBLE)
        } else {
            mDataBinding.closeIv.setVisibility(View.GONE)
        }
        //title

        if (!TextUtils.isEmpty(dialogParams.title)) {
            mDataBinding.titleTv.setText(dialogParams.title)
        }

        if (!TextUtils.isEmpty(dialogParams.content)) {
            mDataBinding.contentTv.setText(dialogParams.content)
            ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv);
        }

        if (dialogParams.titleColor != -1) {
            mDataBinding.titleTv.setTextColor(dialogParams.titleColor)
        }

        if (contentGravity != -1) {
            mDataBinding.contentTv.setGravity(contentGravity)
        }

        //btn

        //按钮文字使用
        mDataBinding.leftBtn.text =
            dialogParams.leftBtnText ?: LanguageUtils.getLanguageString(R.string.cr_cancel);
        mDataBinding.centerBtn.text =
            dialogParams.centerBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok);
        mDataBinding.rightBtn.text =
            dialogParams.rightBtnText ?: LanguageUtils.getLanguageString(R.string.cr_confirm_ok);


//        显示行为控制
        if (!dialogParams.centerBtnText.isNullOrEmpty()) {
            mDataBinding.leftBtn.visibility = View.GONE
            mDataBinding.rightBtn.visibility = View.GONE
            mDataBinding.centerBtn.visibility = View.VISIBLE

        } else {
            mDataBinding.leftBtn.visibility = View.VISIBLE
            mDataBinding.rightBtn.visibility = View.VISIBLE
            mDataBinding.centerBtn.visibility = View.INVISIBLE

        }


        //按钮背景 未配置时使用默认背景
        if (dialogParams.leftButBgRes > 0) {
            mDataBinding.leftBtn.setBtnBackground(dialogParams.leftButBgRes)
        } else {
            mDataBinding.leftBtn.setBackgroundResource(leftBtnBg)
        }
        if (dialogParams.rightButBgRes > 0) {
            mDataBinding.rightBtn.setBtnBackground(dialogParams.rightButBgRes)
        } else {
            mDataBinding.rightBtn.setBackgroundResource(rightBtnBg)
        }

        //中按钮背景
        if (dialogParams.centerButBgRes != -1) {
            mDataBinding.centerBtn.setBtnBackground(dialogParams.centerButBgRes)
        }

        //titleVisible
        mDataBinding.titleTv.visibility = dialogParams.titleVisible

        setBgDrawable(mDataBinding.clBg)

        initViewColor()
        initClick()
        setCanceled(false)
    }


    /**
     * 通用的颜色都在这里
     */
    private fun initViewColor() {
        if (dialogParams.centerButBgRes == -1) {
            mDataBinding.centerBtn.setBackgroundResource(btnCenter)
        }

        //设置内容可滑动 文溶滚动引用
        ViewLayoutUtils.setMovementMethod(mDataBinding.contentTv);

        //判断是否有下划线，可配置颜色和下划线逻辑
        if (dialogParams.colorContent != 0) {
            // A non-zero colorContent both underlines the content text and recolors it through
            // ViewColorUtils.getColor.
            mDataBinding.contentTv.paintFlags = mDataBinding.contentTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG;//设置 添加下划线
            mDataBinding.contentTv.setTextColor(
                ViewColorUtils.getColor(
                    dialogParams.colorContent
                )
            )
        }
    }

    /**
     * 初始化点击事件
     */
    fun initClick() {
        mDataBinding.leftBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.getIntance().LEFT_BUTTON_CLICK)
            }
        })

        mDataBinding.rightBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.getIntance().RIGHT_BUTTON_CLICK)
            }
        })
        mDataBinding.centerBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.getIntance().CENTER_BUTTON_CLICK)
            }
        })
        mDataBinding.closeIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                setDialogBean(AppDataManager.getIntance().CLOSE_BUTTON_CLICK)
            }
        })
    }


    /**
     * A null bean means initView has not run yet, so the click is dropped.
     */
    private fun setDialogBean(clickType: Int) {
        if (commonDialogBean != null) {

            commonDialogBean?.clickType = clickType;

            // The emitted bean carries fragmentTag and clickType, which together identify the
            // dialog and the tapped button.
            AppDataManager.getIntance().DIALOG_CLICK_EVENT.onNext(commonDialogBean!!)
        }
    }

    /**
     * This has effect only if called before initView, which applies the gravity once.
     */
    fun setGravity(gravity: Int) {
        this.contentGravity = gravity
    }


    override fun initData() {

    }

    override fun switchLanguage() {

    }



}
