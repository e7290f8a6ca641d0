/*
 * Gives typed access to the views of the dialog_birthday layout: year, month and day WheelView
 * pickers, an image, a confirm text, a LinearLayout and the root background clBg. Instances come
 * from the inflate overloads, which inflate the layout resource, or from bind, which wraps a view
 * already inflated from it. Each path reaches ViewDataBinding with the layout id and a component
 * that defaults to DataBindingUtil's. The fields are final and set once in the constructor.
 * Nothing here fills the wheels with values, so callers must set their contents.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.lanbera.cutedogbot.R;

@SuppressWarnings("unchecked")
public abstract class DialogBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final WheelView day;

    @NonNull
    public final ImageView dialogIv;

    @NonNull
    public final TextView dialogSureTv;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView year;

    /**
     * Three of the seven views share the WheelView type. A subclass must pass them in alphabetical
     * field order (day, then month, then year), because a swap would compile but scramble the
     * date.
     */
    protected DialogBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBg, WheelView day, ImageView dialogIv, TextView dialogSureTv,
            LinearLayout linearLayout, WheelView month, WheelView year) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBg = clBg;
        this.day = day;
        this.dialogIv = dialogIv;
        this.dialogSureTv = dialogSureTv;
        this.linearLayout = linearLayout;
        this.month = month;
        this.year = year;
    }

    @NonNull
    public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers never pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the new view is added to root. Otherwise root, when not null,
        // only supplies layout parameters.
        return ViewDataBinding.<DialogBirthdayBinding>inflateInternal(inflater, R.layout.dialog_birthday, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant, delegating with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached and without container layout
        // parameters.
        return ViewDataBinding.<DialogBirthdayBinding>inflateInternal(inflater, R.layout.dialog_birthday, null, false, component);
    }

    public static DialogBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for dialog_birthday building this type from the given
        // view.
        return (DialogBirthdayBinding)bind(component, view, R.layout.dialog_birthday);
    }
}
