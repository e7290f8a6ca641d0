/*
 * A dialog fragment with a title, two buttons, an optional close icon and an optional extra view.
 * The builder-style setters write into dialogParams, which is saved to the state bundle and
 * restored in onCreate, so the settings survive the fragment being recreated. After the view is
 * inflated, onViewCreated applies the params to the bound layout and wires the buttons. Each
 * button click publishes a BaseDialogClickBean, carrying the fragment tag, to AppDataManager's
 * DIALOG_CLICK_EVENT. show and dismiss post their fragment transactions to the UI thread.
 */
package com.lanbera.cutedogbot.widget.dialog.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.AppUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogWithTitleBinding
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.widget.dialog.base.bean.WithTitleTwoBtnParams
import com.lanbera.cutedogbot.widget.dialog.bean.BaseDialogClickBean
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.lib.base.interfaces.IDialogClickListener
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.notchtools.NotchTools
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NavigationBarUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

open class WithTitleTwoBtnBaseDialog : DialogFragment() {
    private var outsideCancelAble = false
    lateinit var mDataBinding: DialogWithTitleBinding
    /**
     * Fallback minimum width for the background, used only when dialogParams.width is 0.
     */
    private var width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)

    private var height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_233)

    /**
     * The extra view is held only in this field and not in dialogParams, so it is absent after the
     * fragment is recreated from saved state.
     */
    private var addView: View? = null
    open fun setCanceled(cancel: Boolean) {
        outsideCancelAble = cancel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The custom Dialog wraps super.show(): NavigationBarUtil.focusNotAle and the notch
        // full-screen call run before the window is shown, and clearFocusNotAle runs after it.
        return object : Dialog(activity!!, R.style.commont_dialog) {
            override fun show() {
                NavigationBarUtil.focusNotAle(window)
                NotchTools.getFullScreenTools().fullScreenUseStatus(window)
                super.show()
                NavigationBarUtil.clearFocusNotAle(window)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_with_title, container, false)
        return mDataBinding.root
    }

    open fun setDialogParams(): WithTitleTwoBtnParams = WithTitleTwoBtnParams()

    /**
     * The open setDialogParams runs during base-class construction, before any subclass property
     * initializers, so an override should not depend on subclass fields.
     */
    var dialogParams: WithTitleTwoBtnParams = setDialogParams()

    open fun getParcelableDialogParams(savedInstanceState: Bundle) =
        savedInstanceState.getSerializable(SAVED_PARAMS) as WithTitleTwoBtnParams?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The !! throws if a saved bundle lacks the SAVED_PARAMS entry. Without a bundle, the
            // constructor-time params are kept.
            dialogParams = getParcelableDialogParams(savedInstanceState)!!
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_PARAMS, dialogParams)
    }

    /**
     * This is an instance property set at construction, so it already holds its value when
     * onCreate and onSaveInstanceState read it.
     */
    val SAVED_PARAMS = "dialog:params"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initWindow()
        initData()
        switchLanguage()
        // initView has just reset outsideCancelAble to false, so the value given here is false
        // even if setCanceled(true) was called before showing.
        isCancelable = outsideCancelAble
    }

    fun switchLanguage() {

    }

    fun initView() {
        setCanceled(false)
        // A resource id of 0 means none was set, and the button keeps its layout background.
        if (dialogParams.rightBtnRes != 0)
            mDataBinding.renameBtn.setBackgroundResource(dialogParams.rightBtnRes)
        if (dialogParams.leftBtnRes != 0)
            mDataBinding.cancelBtn.setBackgroundResource(dialogParams.leftBtnRes)
        mDataBinding.clBg.setBackgroundResource(R.drawable.pop_bg)
        // With dialogParams.width = 0, the minimum width is the dp_320 dimension. After
        // setWidth(500), both sources hold 500.
        mDataBinding.clBg.minWidth =
            if (dialogParams.width == 0) width else dialogParams.width
        mDataBinding.clBg.minHeight =
            if (dialogParams.height == 0) height else dialogParams.height
        mDataBinding.renameBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
        mDataBinding.cancelBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        if (!StringUtils.isEmpty(dialogParams.rightBtnText).equals("")) {
            mDataBinding.renameBtn.text = dialogParams.rightBtnText
        }
        if (!StringUtils.isEmpty(dialogParams.leftBtnText).equals("")) {
            mDataBinding.cancelBtn.text = dialogParams.leftBtnText
        }
        // An empty title hides the title view, and the text is still assigned.
        if (TextUtils.isEmpty(dialogParams.title)) mDataBinding.tvTitle.visibility = View.GONE
        mDataBinding.tvTitle.text = dialogParams.title
        mDataBinding.imgCancel.visibility =
            if (dialogParams.showCloseIcon) View.VISIBLE else View.GONE
        if (addView != null) {
            // Existing children are cleared first, so running initView again does not add the
            // extra view twice. A view kept from an earlier showing leaves its old container.
            mDataBinding.dialogAddView.removeAllViews()
            (addView!!.parent as? ViewGroup)?.removeView(addView!!)
            mDataBinding.dialogAddView.addView(addView!!)
        }
    }

    fun initData() {
        // One bean is shared by all three listeners and re-emitted on every click with its
        // clickType overwritten, so a subscriber that keeps the object sees later changes.
        val bean = BaseDialogClickBean()
        // The tag lets subscribers tell which dialog sent the event.
        bean.fragmentTag = tag
        mDataBinding.renameBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // This button does not dismiss the dialog. Closing it is left to whoever handles
                // the event.
                bean.clickType = AppDataManager.intance.RIGHT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
            }
        })
        mDataBinding.imgCancel.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.LEFT_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
        mDataBinding.cancelBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                bean.clickType = AppDataManager.intance.CLOSE_BUTTON_CLICK
                AppDataManager.intance.DIALOG_CLICK_EVENT.onNext(bean)
                dismiss()
            }
        })
    }

    private fun initWindow() {
        // dialog may be null, for example when the fragment is not shown as a dialog, so every
        // window call is null-safe.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }


    /**
     * Writing into dialogParams as well keeps the width across recreation. The width field is only
     * the fallback.
     */
    fun setWidth(width: Int): WithTitleTwoBtnBaseDialog {
        this.width = width
        dialogParams.width = width
        return this
    }
    fun setHeight(height: Int) : WithTitleTwoBtnBaseDialog {
        this.height = height
        dialogParams.height = height
        return this
    }

    fun setLeftText(text: String): WithTitleTwoBtnBaseDialog {
        dialogParams.leftBtnText = text
        return this
    }

    fun setRightText(text: String): WithTitleTwoBtnBaseDialog {
        dialogParams.rightBtnText = text
        return this
    }

    /**
     * This returns the field, which matches dialogParams.width only when it was set through
     * setWidth.
     */
    fun getWidth() = width

    override fun show(manager: FragmentManager, tag: String?) {
        // When the app is in the background, the call returns and nothing is shown or queued.
        if (!AppUtils.isAppForeground()) {
            return
        }
        // Drop any fragment already holding this tag, then re-add this dialog
        PictureThreadUtils.runOnUiThread {
            val fragment = manager.findFragmentByTag(tag)
            if (fragment != null)
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            // If this instance is already added, it is removed and then added again in a separate
            // transaction, so it is re-attached under the new tag.
            if (isAdded) manager.beginTransaction().remove(this).commitAllowingStateLoss()
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        // State loss is allowed, so dismissing after the host has saved its state does not throw.
        PictureThreadUtils.runOnUiThread { dismissAllowingStateLoss() }
    }

 /**
  * This only stores the flag, and initView reads it, so it must be called before the view is
  * created.
  */
 fun   setShowCloseIcon( isShow : Boolean) :WithTitleTwoBtnBaseDialog{
      dialogParams.showCloseIcon = isShow
     return this
 }

 fun addView(view: View?) :WithTitleTwoBtnBaseDialog{
     addView  = view
     return this
 }
 var onClickListener: IDialogClickListener? = null

 /**
  * The same mutable params object is returned, so changes made through it affect the next
  * initView.
  */
 fun getParams() :  WithTitleTwoBtnParams{
     return dialogParams;
 }

 fun setTitle(title: String) :WithTitleTwoBtnBaseDialog{
     dialogParams.title  = title
     return this
 }

 /**
  * The resource is applied to renameBtn, the confirm button.
  */
 fun setRightRes(rightRes: Int):WithTitleTwoBtnBaseDialog {
     getParams().rightBtnRes = rightRes
      return this;
 }

 /**
  * The resource is applied to cancelBtn.
  */
 fun setLeftRes(leftRes: Int): WithTitleTwoBtnBaseDialog {
     getParams().leftBtnRes = leftRes
     return  this;
 }


}
