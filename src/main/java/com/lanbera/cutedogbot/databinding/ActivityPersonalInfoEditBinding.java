/*
 * Holds final references to the views of the personal info edit screen and offers static ways to
 * build it. The inflate overloads load R.layout.activity_personal_info_edit through
 * ViewDataBinding.inflateInternal, and bind wraps a view that was already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The constructor only stores the views it is given, so
 * ActivityPersonalInfoEditBindingImpl must find them in the view tree and pass them in the
 * declared parameter order.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;

/**
 * 个人信息编辑
 */
public abstract class ActivityPersonalInfoEditBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so no accessors of the title layout are reachable through this field.
     */
    @NonNull
    public final View includeTitle;
    /**
     * Declared as a TextView, unlike personalInfoNameEt, so only the name row takes typed input
     * through this binding.
     */
    @NonNull
    public final TextView personalInfoBirthdayEt;
    @NonNull
    public final TextView personalInfoBirthdayTv;
    /**
     * Avatar image, held as the project's RCImageView type rather than a plain ImageView.
     */
    @NonNull
    public final RCImageView personalInfoEditAvatarRiv;
    @NonNull
    public final TextView personalInfoEditAvatarTv;
    @NonNull
    public final EditText personalInfoNameEt;
    @NonNull
    public final TextView personalInfoSaveTv;
    /**
     * The boy, girl and secrecy ImageViews pair with the tvMyBoy, tvMyGirl and tvMySecrecy labels
     * below.
     */
    @NonNull
    public final ImageView personalInfoSexBoyIv;
    @NonNull
    public final ImageView personalInfoSexGirlIv;
    @NonNull
    public final ImageView personalInfoSexSecrecyIv;
    @NonNull
    public final TextView personalInfoSexTv;
    @NonNull
    public final TextView personalInfoStickNameTv;
    @NonNull
    public final TextView personalInfoTips;
    @NonNull
    public final TextView tvMyBoy;
    @NonNull
    public final TextView tvMyGirl;
    @NonNull
    public final TextView tvMySecrecy;
    /**
     * Background image, held as an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView vvBg;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the subclass
     * passes 0 because nothing here is observed.
     */
    protected ActivityPersonalInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeTitle, TextView personalInfoBirthdayEt, TextView personalInfoBirthdayTv,
            RCImageView personalInfoEditAvatarRiv, TextView personalInfoEditAvatarTv,
            EditText personalInfoNameEt, TextView personalInfoSaveTv, ImageView personalInfoSexBoyIv,
            ImageView personalInfoSexGirlIv, ImageView personalInfoSexSecrecyIv,
            TextView personalInfoSexTv, TextView personalInfoStickNameTv, TextView personalInfoTips,
            TextView tvMyBoy, TextView tvMyGirl, TextView tvMySecrecy, AppCompatImageView vvBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.personalInfoBirthdayEt = personalInfoBirthdayEt;
        this.personalInfoBirthdayTv = personalInfoBirthdayTv;
        this.personalInfoEditAvatarRiv = personalInfoEditAvatarRiv;
        this.personalInfoEditAvatarTv = personalInfoEditAvatarTv;
        this.personalInfoNameEt = personalInfoNameEt;
        this.personalInfoSaveTv = personalInfoSaveTv;
        this.personalInfoSexBoyIv = personalInfoSexBoyIv;
        this.personalInfoSexGirlIv = personalInfoSexGirlIv;
        this.personalInfoSexSecrecyIv = personalInfoSexSecrecyIv;
        this.personalInfoSexTv = personalInfoSexTv;
        this.personalInfoStickNameTv = personalInfoStickNameTv;
        this.personalInfoTips = personalInfoTips;
        this.tvMyBoy = tvMyBoy;
        this.tvMyGirl = tvMyGirl;
        this.tvMySecrecy = tvMySecrecy;
        this.vvBg = vvBg;
    }

    @NonNull
    public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers that do not use a custom DataBindingComponent
        // can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters for the new view.
        return ViewDataBinding.<ActivityPersonalInfoEditBinding>inflateInternal(inflater, R.layout.activity_personal_info_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalInfoEditBinding>inflateInternal(inflater, R.layout.activity_personal_info_edit, null, false, component);
    }

    /**
     * Binds a view that already exists, for example one set through setContentView, instead of
     * inflating a new one.
     */
    public static ActivityPersonalInfoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalInfoEditBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a ViewDataBinding tied to this layout id, so the cast narrows it
        // to this screen's type.
        return (ActivityPersonalInfoEditBinding)bind(component, view, R.layout.activity_personal_info_edit);
    }
}
