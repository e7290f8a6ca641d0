/*
 * Base for centred, transparent, full-screen-styled dialogs whose content is the data-binding
 * layout named by getLayoutId. onCreateDialog supplies a Dialog whose show wraps the display in
 * navigation-bar and notch calls. onCreateView inflates the binding, and onViewCreated runs
 * initView, sizes the window, then runs initData and switchLanguage. The fluent setters write into
 * dialogParams, which onSaveInstanceState stores under SAVED_PARAMS and onCreate reads back, so
 * those values survive recreation. show and dismiss go through PictureThreadUtils.runOnUiThread
 * and commit while allowing state loss.
 */
package com.lanbera.cutedogbot.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.dialog.params.DialogParams;
import com.lorvinix.lib.base.interfaces.IDialogClickListener;
import com.lorvinix.lib.notchtools.NotchTools;
import com.lorvinix.lib.utlis.NavigationBarUtil;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;
import com.luck.picture.lib.thread.PictureThreadUtils;

/**
 * 弹窗基类：全屏沉浸、居中、透明背景的 DialogFragment，内容来自 getLayoutId() 的 data binding 布局，
 * 显示的文字、图标和尺寸保存在 dialogParams 里（重建时恢复）。宽高为 0 时用默认 dp_320 × dp_233。
 */
public abstract class BaseDialog<VB extends ViewDataBinding> extends DialogFragment {
    /**
     * Bundle key used by both onSaveInstanceState and getParcelableDialogParams. Because the
     * params are stored with putSerializable, DialogParams must be Serializable.
     */
    public static final String SAVED_PARAMS = "dialog:params";
    /** 删除类按钮的红色渐变（上到下） */
    protected static final int[] DELETE_RED = new int[]{ViewColorUtils.getColor(R.color.color_FF8177),
            ViewColorUtils.getColor(R.color.color_FF4D4F)};

    /**
     * Set in onCreateView; null until the view has been created.
     */
    protected VB mDataBinding;
    private IDialogClickListener onClickListener;
    /**
     * Not cancelable by default; the value is applied to the fragment in onViewCreated.
     */
    private boolean canceled = false;
    private boolean windowWidth = true;
    private boolean windowHeight = true;
    /**
     * Pixel sizes taken from dimens. initWindow replaces them with any non-zero values in
     * dialogParams.
     */
    private int width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_320);
    private int height = ViewLayoutUtils.getDimensionDp(R.dimen.dp_233);
    /**
     * Runs while BaseDialog is being constructed, before a subclass's own field initializers, so
     * an override of setDialogParams() must not rely on subclass fields.
     */
    private DialogParams dialogParams = setDialogParams();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void switchLanguage();

    /** 子类可重写，提供初始的 dialogParams */
    public DialogParams setDialogParams() {
        return new DialogParams();
    }

    public DialogParams getParcelableDialogParams(@NonNull Bundle savedInstanceState) {
        // Returns null when the key is absent; the cast fails if something other than a
        // DialogParams was stored under it.
        return (DialogParams) savedInstanceState.getSerializable(SAVED_PARAMS);
    }

    public DialogParams getDialogParams() {
        return dialogParams;
    }

    public void setDialogParams(DialogParams dialogParams) {
        // Replaces the whole object, so values stored earlier through the fluent setters stay in
        // the old object and are dropped.
        this.dialogParams = dialogParams;
    }

    public IDialogClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(IDialogClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireActivity(), R.style.commont_dialog) {
            @Override
            public void show() {
                // The first two helper calls act on the window before it is shown; the last two
                // run after super.show() has put it on screen.
                NavigationBarUtil.focusNotAle(getWindow());
                NotchTools.getFullScreenTools().fullScreenUseStatus(getWindow());
                super.show();
                NavigationBarUtil.hideNavigationBar(getWindow());
                NavigationBarUtil.clearFocusNotAle(getWindow());
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            DialogParams saved = getParcelableDialogParams(savedInstanceState);
            // If nothing was saved, the object created at construction is kept.
            if (saved != null) {
                dialogParams = saved;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only dialogParams is saved. canceled, windowWidth, windowHeight and the click listener
        // are plain fields and return to their defaults when the fragment is recreated.
        outState.putSerializable(SAVED_PARAMS, dialogParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the window is sized and initData after it. setCancelable comes last
        // and reads canceled as it stands at that moment.
        initView();
        initWindow(view);
        initData();
        switchLanguage();
        setCancelable(canceled);
    }

    /** 重新按当前宽高设置窗口 */
    public void setWindowParams() {
        // setWidth and setHeight alone do not touch the window; this re-applies them, but only
        // once the view exists.
        if (getView() != null) {
            initWindow(getView());
        }
    }

    private void initWindow(View view) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // Non-zero values in dialogParams win over the fields. Example: setWidth(600) stores 600
        // in both places; after recreation the field is back at dp_320, but the restored
        // dialogParams brings 600 back.
        width = dialogParams.getWidth() == 0 ? width : dialogParams.getWidth();
        height = dialogParams.getHeight() == 0 ? height : dialogParams.getHeight();
        ViewLayoutUtils.setLayoutWidhtAndHeight(view, height, width);
        // When there is no dialog or window, only the content view is sized.
        if (window == null) {
            return;
        }
        // Makes the window background transparent, so only the layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // When a flag is off, that side wraps its content instead of using the resolved size.
        attributes.height = windowHeight ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = windowWidth ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // The keyboard starts hidden, and the window pans rather than resizes when the keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /** 是否可按返回键或点外部关闭，须在显示前设置 */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** 0 keeps the dialog's own width (dp_320) */
    public BaseDialog<?> setWidth(int width) {
        this.width = width == 0 ? this.width : width;
        // The raw value, even 0, goes into dialogParams; initWindow then falls back to the field.
        dialogParams.setWidth(width);
        return this;
    }

    /** 0 keeps the dialog's own height (dp_233) */
    public BaseDialog<?> setHeight(int height) {
        this.height = height == 0 ? this.height : height;
        dialogParams.setHeight(height);
        return this;
    }

    /** 窗口是否也取 setWidth 的宽度（否则包住内容） */
    public BaseDialog<?> setWindowWidth(boolean windowWidth) {
        this.windowWidth = windowWidth;
        return this;
    }

    /** 窗口是否也取 setHeight 的高度（否则包住内容） */
    public BaseDialog<?> setWindowHeight(boolean windowHeight) {
        this.windowHeight = windowHeight;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public void setBgDrawable(View view) {
        setBgDrawable(view, R.drawable.pop_bg);
    }

    public void setBgDrawable(View view, int backGroundResource) {
        view.setBackgroundResource(backGroundResource);
    }

    public void setBtnBackground(View view, int res) {
        view.setBackgroundResource(res);
    }

    public BaseDialog<?> setLeftBtnBgRes(int res) {
        // These setters only store values in dialogParams; nothing in this class applies them to
        // views.
        dialogParams.setLeftButBgRes(res);
        return this;
    }

    public BaseDialog<?> setRightBtnBgRes(int res) {
        dialogParams.setRightButBgRes(res);
        return this;
    }

    public BaseDialog<?> setCenterBtnBgRes(int res) {
        dialogParams.setCenterButBgRes(res);
        return this;
    }

    public BaseDialog<?> setTitleColor(int titleColor) {
        dialogParams.setTitleColor(titleColor);
        return this;
    }

    public BaseDialog<?> setTitleVisible(int titleVisible) {
        dialogParams.setTitleVisible(titleVisible);
        return this;
    }

    /** 先移除同 tag 的弹窗再显示；应用在后台时不显示 */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // When the app is in the background the call returns silently: nothing is added and no
        // callback tells the caller.
        if (!AppUtils.isAppForeground()) {
            return;
        }
        PictureThreadUtils.runOnUiThread(() -> {
            // Separate transactions remove any fragment under the same tag and this instance if it
            // is already added, then add this instance again, so a repeated show replaces rather
            // than stacks. commitAllowingStateLoss permits this after state has been saved, with
            // the risk that the change is missing after recreation.
            Fragment old = manager.findFragmentByTag(tag);
            if (old != null) {
                manager.beginTransaction().remove(old).commitAllowingStateLoss();
            }
            if (isAdded()) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        });
    }

    @Override
    public void dismiss() {
        // Uses dismissAllowingStateLoss through the UI-thread helper, so dismissing after state
        // has been saved does not throw.
        PictureThreadUtils.runOnUiThread(this::dismissAllowingStateLoss);
    }

    public BaseDialog<?> setDialogClickListener(IDialogClickListener clickListener) {
        // Sets the same field as setOnClickListener but returns this for chaining.
        onClickListener = clickListener;
        return this;
    }

    public BaseDialog<?> setBaseTitle(String title) {
        dialogParams.setTitle(title);
        return this;
    }

    public BaseDialog<?> setBaseContent(String content) {
        dialogParams.setContent(content);
        return this;
    }

    public BaseDialog<?> setBaseLeftBtnText(String leftBtnText) {
        dialogParams.setLeftBtnText(leftBtnText);
        return this;
    }

    public BaseDialog<?> setBaseRightBtnText(String rightBtnText) {
        dialogParams.setRightBtnText(rightBtnText);
        return this;
    }

    public BaseDialog<?> setBaseCenterBtnText(String centerBtnText) {
        dialogParams.setCenterBtnText(centerBtnText);
        return this;
    }

    /** 顶部 icon */
    public BaseDialog<?> setBaseTopIcon(int icon) {
        dialogParams.setTopIcon(icon);
        return this;
    }

    public BaseDialog<?> setBaseCloseIcon(int icon) {
        dialogParams.setCloseIcon(icon);
        return this;
    }

    /** 是否显示右上角关闭按钮 */
    public BaseDialog<?> setShowCloseIcon(boolean showCloseIcon) {
        dialogParams.setShowCloseIcon(showCloseIcon);
        return this;
    }

    public BaseDialog<?> setTopViewMargin(int topViewMargin) {
        dialogParams.setTopViewMargin(topViewMargin);
        return this;
    }

    /** 设置底部按钮与 dialog 底部的间距 */
    public BaseDialog<?> setButtonBottomMargin(int buttonBottomMargin) {
        dialogParams.setButtonBottomMargin(buttonBottomMargin);
        return this;
    }
}
