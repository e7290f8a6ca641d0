/*
 * Serves as the base for data-binding dialog fragments. A subclass supplies the layout and the
 * init hooks, and callers chain setters that write into a serializable DialogParams before
 * showing. The params are saved to the instance-state bundle under SAVED_PARAMS and restored in
 * onCreate, so they survive recreation. onCreateView inflates the binding, then onViewCreated runs
 * initView, sizes the window from the params, and runs initData and then switchLanguage. show and
 * dismiss run on the UI thread and commit with state loss allowed.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.AppUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.widget.dialog.params.DialogParams
import com.luck.picture.lib.thread.PictureThreadUtils
import com.lorvinix.lib.base.interfaces.IDialogClickListener
import com.lorvinix.lib.notchtools.NotchTools
import com.lorvinix.lib.utlis.NavigationBarUtil
import com.lorvinix.lib.utlis.ViewLayoutUtils

abstract class BaseDialog2<VB : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: VB
    private var onClickListener: IDialogClickListener? = null
    /**
     * Applied to isCancelable in onViewCreated, so setCanceled only takes effect if called before
     * the view is created; by default the dialog is not cancelable.
     */
    private var outsideCancelAble:Boolean = false
    /**
     * Fallback size used by initWindow when the matching DialogParams dimension is 0.
     */
    private var width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320)
    private var height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_233)

    val SAVED_PARAMS = "dialog:params"

    /**
     * Initialized through the open setDialogParams during base-class construction, so an override
     * runs before the subclass's own fields are initialized and must not read them.
     */
    var dialogParams = setDialogParams()

    fun getOnClickListener(): IDialogClickListener? {
        return onClickListener
    }

    fun setOnClickListener(onClickListener: IDialogClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached; the overridden show() surrounds
        // super.show() with NavigationBarUtil and NotchTools window calls before and after.
        return object : Dialog(activity!!, R.style.commont_dialog) {
            override fun show() {
                NavigationBarUtil.focusNotAle(window)
                NotchTools.getFullScreenTools().fullScreenUseStatus(window)
                super.show()
                NavigationBarUtil.hideNavigationBar(window)
                NavigationBarUtil.clearFocusNotAle(window)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment attaches the returned root itself.
        mDataBinding =
            DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container,
                false
            )

        return mDataBinding.root
    }

    abstract fun getLayoutId(): Int

    //子类可重写，提供初始的 dialogParams
    open fun setDialogParams(): DialogParams {
        return DialogParams()
    }

    open fun getParcelableDialogParams(savedInstanceState: Bundle): DialogParams? {
        // Cast to a nullable type, so a missing entry yields null instead of a cast exception.
        return savedInstanceState.getSerializable(SAVED_PARAMS) as DialogParams?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation: the saved params replace the ones from setDialogParams, and the
        // !! throws if the bundle has no SAVED_PARAMS entry.
        savedInstanceState?.let { one ->
            dialogParams = getParcelableDialogParams(one)!!
            XLog.e("获取数据" +dialogParams.content)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVED_PARAMS, dialogParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initWindow(view)
        initData()
        switchLanguage()
        isCancelable = outsideCancelAble
        XLog.i("BaseDialog2.tag==${tag}")
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun switchLanguage()

    fun setCanceled(cancel: Boolean){
        this.outsideCancelAble = cancel
    }

    private fun initWindow(view: View) {
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        // A 0 in the params means unset; for example, dialogParams.width 0 keeps the size from
        // R.dimen.dp_320, while 600 overrides it.
        width = if (dialogParams.width == 0) width else dialogParams.width
        height = if (dialogParams.height == 0) height else dialogParams.height

        // The helper takes height before width; the root view and the window attributes get the
        // same size.
        ViewLayoutUtils.setLayoutWidhtAndHeight(view, height, width)
        window?.attributes?.height = height
        window?.attributes?.width = width
        window?.attributes?.gravity = Gravity.CENTER
        XLog.e("${dialogParams.height}高度$height")
        // Keeps the keyboard hidden on open and pans the window instead of resizing it when the
        // keyboard appears.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    //设置宽度
    fun setWidth(width: Int): BaseDialog2<*> {
        // Writes both the field and the params, so the size is also kept through save and restore.
        this.width = width
        dialogParams.width = width
        return this
    }

    //设置高度
    fun setHeight(height: Int): BaseDialog2<*> {
        this.height = height
        dialogParams.height = height
        return this
    }

    fun getWidth(): Int {
        return width
    }

    fun setBgDrawable(view: View, backGroundResource: Int = R.drawable.pop_bg) {
        view.setBackgroundResource(backGroundResource)
    }

    fun setBtnBackground(view: View, res: Int) {
        view.setBackgroundResource(res)
    }

    @JvmName("setViewBackground")
    fun View.setBtnBackground(res: Int) {
        setBackgroundResource(res)
    }

    //设置左边按钮背景
    fun setLeftBtnBgRes(res: Int): BaseDialog2<*> {
        // These setters only record values in dialogParams; nothing in this class applies them to
        // views.
        dialogParams.leftButBgRes = res
        return this
    }

    //设置右边按钮背景
    fun setRightBtnBgRes(res: Int): BaseDialog2<*> {
        dialogParams.rightButBgRes = res
        return this
    }

    //设置中间按钮背景
    fun setCenterBtnBgRes(res: Int): BaseDialog2<*> {
        dialogParams.centerButBgRes = res
        return this
    }

    //设置标题颜色
    fun setTitleColor(titleColor: Int): BaseDialog2<*> {
        dialogParams.titleColor = titleColor
        return this
    }

    fun setTitleVisible(titleVisible: Int): BaseDialog2<*> {
        dialogParams.titleVisible = titleVisible
        return this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the app is not in the foreground, the call returns without showing anything.
        if (!AppUtils.isAppForeground()) {
            return
        }
        // Any fragment already under the same tag, and this instance if it is already added, is
        // removed before re-adding, so repeated calls don't stack duplicates;
        // commitAllowingStateLoss avoids an exception after state has been saved.
        PictureThreadUtils.runOnUiThread {
            //先删除再show
            val fragmentByTag = manager.findFragmentByTag(tag)
            if (fragmentByTag != null) {
                manager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss()
            }
            if (isAdded) {

                manager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }

    }

    override fun dismiss() {
        // Posted to the UI thread and uses dismissAllowingStateLoss, so it can be called from a
        // background thread or after state is saved.
        PictureThreadUtils.runOnUiThread {
            dismissAllowingStateLoss()
        }
    }


    //回调监听
    fun setDialogClickListener(clickListener: IDialogClickListener): BaseDialog2<*> {
        // Sets the same field as setOnClickListener, but returns this for chaining.
        onClickListener = clickListener
        return this
    }

    //标题
    fun setBaseTitle(title: String): BaseDialog2<*> {
        // Returns BaseDialog2<*>, so in a chain any subclass-specific calls must come first or
        // need a cast.
        dialogParams.title = title
        return this;
    }

    //主内容
    fun setBaseContent(content: String): BaseDialog2<*> {
        dialogParams.content = content
        return this;
    }

    //左按钮名称
    fun setBaseLeftBtnText(leftBtnText: String?): BaseDialog2<*> {
        dialogParams.leftBtnText = leftBtnText
        return this;
    }

    //右按钮名称
    fun setBaseRightBtnText(rightBtnText: String?): BaseDialog2<*> {
        dialogParams.rightBtnText = rightBtnText
        return this;
    }

    //中间按钮名称
    fun setBaseCenterBtnText(centerBtnText: String?): BaseDialog2<*> {
        dialogParams.centerBtnText = centerBtnText
        return this
    }

    /**顶部icon**/
    fun setBaseTopIcon(icon: Int): BaseDialog2<*> {
        dialogParams.topIcon = icon
        return this
    }

    fun setBaseCloseIcon(icon: Int): BaseDialog2<*> {
        dialogParams.closeIcon = icon
        return this
    }

    /**是否显示右上角关闭按钮**/
    fun setShowCloseIcon(showCloseIcon: Boolean): BaseDialog2<*> {
        dialogParams.showCloseIcon = showCloseIcon
        return this
    }

    fun setTopViewMargin(topViewMargin: Int): BaseDialog2<*> {
        dialogParams.topViewMargin = topViewMargin
        return this
    }

    /**设置底部按钮与dialog 底部的间距**/
    fun setButtonBottomMargin(buttonBottomMargin: Int): BaseDialog2<*> {
        dialogParams.buttonBottomMargin = buttonBottomMargin
        return this
    }

}
