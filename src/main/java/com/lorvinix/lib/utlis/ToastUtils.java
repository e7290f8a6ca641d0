/*
 * Shows short toast messages from inflated layouts that have a rounded solid background, placed at
 * the bottom or centre of the screen. Most builders inflate a layout, fill in its text and icon,
 * and pass the view to show. On the UI thread, show cancels the toast remembered in sWeakToast and
 * then shows the new one, so each tracked toast replaces the previous one. The Special variants
 * and showBottom create and show their toasts directly and never touch that field, so cancel
 * cannot dismiss them. Most String overloads do nothing for null or empty text, while the int
 * overloads resolve text through getLanguageString.
 */
package com.lorvinix.lib.utlis;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.lorvinix.lib.App;
import com.lorvinix.lib.R;

import java.lang.ref.WeakReference;

import static com.lorvinix.lib.utlis.LanguageUtils.getLanguageString;
import static com.lorvinix.lib.utlis.ViewColorUtils.getColor;
import static com.lorvinix.lib.utlis.ViewColorUtils.setShapeSolid;
import static com.lorvinix.lib.utlis.ViewLayoutUtils.getDimensionDp;
import static com.lorvinix.lib.utlis.ViewLayoutUtils.setDrawableLeft;

public class ToastUtils {

    /**
     * Holds the last toast shown through show, so that cancel can dismiss it. It is weak so it
     * never keeps a finished toast alive, and it is only read or written inside runnables passed
     * to ThreadUtils.runOnUiThread.
     */
    private static WeakReference<Toast> sWeakToast = null;

    public static void showBottom(String msg) {
        // Uses the platform's default toast look with no emptiness check. The toast is not stored
        // in sWeakToast, so neither cancel nor a later tracked toast will dismiss it.
        Toast.makeText(App.Companion.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showConnectSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Inflated with a null parent because the view is handed to a Toast as its root. Both
            // connect toasts share this layout and differ only in the icon resource.
            View view = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_connect_item, null);
            ImageView ivToast = view.findViewById(R.id.iv_toast);
            TextView textView = view.findViewById(R.id.toast_text);
            ivToast.setBackgroundResource(R.drawable.icon_toast_done);
            textView.setText(msg);
            show(view, Gravity.CENTER);
        }
    }

    public static void showConnectFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            View view = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_connect_item, null);
            ImageView ivToast = view.findViewById(R.id.iv_toast);
            TextView textView = view.findViewById(R.id.toast_text);
            ivToast.setBackgroundResource(R.drawable.icon_toast_faild);
            textView.setText(msg);
            show(view, Gravity.CENTER);
        }
    }

    public static void showSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
            TextView textView = toastRoot.findViewById(R.id.toast_text);
            // Replaces any background from the layout with a color_toast fill whose corner radius
            // comes from the dp_12 dimension.
            setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
            textView.setText(msg);
            show(toastRoot,Gravity.BOTTOM);
        }
    }
    /**
     * No emptiness check here, because the text comes from a resource id rather than a caller
     * string.
     */
    public static void showSuccess(int textId) {
        View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
        TextView textView = toastRoot.findViewById(R.id.toast_text);
        setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
        textView.setText(getLanguageString(textId));
        show(toastRoot,Gravity.BOTTOM);
    }

    /**
     * Builds the same layout, background and position as showSuccess(int); only the method name
     * differs.
     */
    public static void showFailed(int textId) {
        View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
        TextView textView = toastRoot.findViewById(R.id.toast_text);
        setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
        textView.setText(getLanguageString(textId));
        show(toastRoot,Gravity.BOTTOM);
    }

    public static void showDownFailed(int textId) {
        View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_success_item, null);
        TextView textView = toastRoot.findViewById(R.id.toast_text);
        // Puts the failure icon to the left of the text inside the same TextView, instead of using
        // a separate ImageView as the connect toasts do.
        setDrawableLeft(textView, R.drawable.common_icon_toast_failed);
        setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
        textView.setText(getLanguageString(textId));
        show(toastRoot,Gravity.BOTTOM);
    }

    public static void showDownFailed(String msg) {
        // Any exception thrown while inflating or styling is printed and swallowed, so the caller
        // never sees a failure.
        try {
            if (!TextUtils.isEmpty(msg)) {
                View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_success_item, null);
                TextView textView = toastRoot.findViewById(R.id.toast_text);
                setDrawableLeft(textView, R.drawable.common_icon_toast_failed);
                setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
                textView.setText(msg);
                show(toastRoot,Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showFailed(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
                TextView textView = toastRoot.findViewById(R.id.toast_text);
                setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
                textView.setText(StringUtils.isEmpty(msg));
                show(toastRoot,Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDownSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_success_item, null);
            TextView textView = toastRoot.findViewById(R.id.toast_text);
            setDrawableLeft(textView, R.drawable.common_icon_toast_success);
            setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
            textView.setText(msg);
            show(toastRoot,Gravity.BOTTOM);
        }
    }

    /**
     * Same toast as showFailed(String) except that it is centred on screen.
     */
    public static void showCenterFailed(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
                TextView textView = toastRoot.findViewById(R.id.toast_text);
                setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
                textView.setText(StringUtils.isEmpty(msg));
                show(toastRoot,Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shown directly on the calling thread, without cancelling the current toast
    public static void showFailedSpecial(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.base_toast_item, null);
            TextView textView = toastRoot.findViewById(R.id.toast_text);
            textView.setText(msg);
            setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
            // This toast is never stored in sWeakToast, so cancel cannot dismiss it and it can
            // overlap a tracked toast.
            Toast toast = new Toast(App.Companion.getInstance());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    // Shown directly on the calling thread, without cancelling the current toast
    public static void showSuccessSpecial(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            View toastRoot = LayoutInflater.from(App.Companion.getInstance()).inflate(R.layout.toast_success_item, null);
            TextView textView = toastRoot.findViewById(R.id.toast_text);
            setDrawableLeft(textView, R.drawable.common_icon_toast_success);
            setShapeSolid(textView, getColor(R.color.color_toast), getDimensionDp(R.dimen.dp_12));
            textView.setText(msg);
            Toast toast = new Toast(App.Companion.getInstance());
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    /**
     * Every tracked toast passes through here. Inside the runnable we are already on the UI
     * thread, so the nested cancel runs at once and clears the old reference before the new one is
     * stored. Storing the new toast first would make cancel dismiss it instead.
     */
    private static void show(View view, int gravity) {
        ThreadUtils.runOnUiThread(() -> {
            cancel();
            Toast toast = new Toast(App.Companion.getInstance());
            sWeakToast = new WeakReference<>(toast);
            toast.setView(view);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }

    /**
     * Can be called from any thread, because the work is moved to the UI thread. It only affects
     * toasts shown through show.
     */
    public static void cancel() {
        ThreadUtils.runOnUiThread(() -> {
            if (null != sWeakToast) {
                Toast toast = sWeakToast.get();
                if (null != toast) {
                    toast.cancel();
                }
                // The field is cleared even when the toast was already collected, so a second
                // cancel does nothing.
                sWeakToast = null;
            }
        });
    }
}
