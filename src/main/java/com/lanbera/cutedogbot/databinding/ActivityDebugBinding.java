/*
 * Exposes the views of the activity_debug layout as typed, non-null fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in a ViewDataBinding helper called with R.layout.activity_debug, and uses the
 * default binding component when the caller gives none. A concrete subclass, such as
 * ActivityDebugBindingImpl, fills the fields through the protected constructor. The fields are
 * final, so each view reference is fixed once the binding is built and stays the same for the life
 * of that view tree.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

/**
 * Abstract so that callers depend only on the field set, while a subclass decides which inflated
 * view lands in each field.
 */
public abstract class ActivityDebugBinding extends ViewDataBinding {
    /**
     * Each field below is one view with an id in the layout, named after that id in camel case:
     * for example, id debg_data becomes debgData. Renaming an id in the XML therefore renames the
     * field and breaks every caller that uses it.
     */
    @NonNull
    public final android.widget.TextView blockly;
    @NonNull
    public final android.widget.TextView debgData;
    @NonNull
    public final android.widget.TextView debugTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Typed as the AppCompat image view, unlike ivBack, so callers can reach its
     * AppCompat-specific methods without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBg;
    @NonNull
    public final android.widget.TextView laowangUrl;
    @NonNull
    public final android.widget.TextView liujianUrl;
    @NonNull
    public final android.widget.TextView photoDebug;
    @NonNull
    public final android.widget.TextView programService;
    @NonNull
    public final android.widget.TextView selectUrl;
    @NonNull
    public final android.widget.TextView switchLoonaReset;
    @NonNull
    public final android.widget.TextView switchLoonaServer;
    @NonNull
    public final android.widget.TextView testRegionCn;
    @NonNull
    public final android.widget.TextView testRegionEu;
    @NonNull
    public final android.widget.TextView testRegionNl;
    @NonNull
    public final android.widget.TextView testRegionUs;
    @NonNull
    public final android.widget.TextView ticeUrl;
    @NonNull
    public final android.widget.TextView usTestUrl;
    @NonNull
    public final android.widget.TextView zhengshiCnUrl;
    @NonNull
    public final android.widget.TextView zhengshiEuUrl;
    @NonNull
    public final android.widget.TextView zhengshiJpUrl;
    @NonNull
    public final android.widget.TextView zhengshiUrl;
    @NonNull
    public final android.widget.TextView zhengshiUsUrl;
    @NonNull
    public final android.widget.TextView zongceshiurl;

    /**
     * Views arrive in alphabetical field order after the three base arguments, and a subclass must
     * pass them in exactly this order. Every parameter except ivBack and ivBg is a TextView, so
     * swapping two of them would still compile but would wire the wrong view. _localFieldCount
     * tells the base class how many observable fields it must track.
     */
    protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , android.widget.TextView blockly
                                   , android.widget.TextView debgData
                                   , android.widget.TextView debugTitle
                                   , android.widget.ImageView ivBack
                                   , androidx.appcompat.widget.AppCompatImageView ivBg
                                   , android.widget.TextView laowangUrl
                                   , android.widget.TextView liujianUrl
                                   , android.widget.TextView photoDebug
                                   , android.widget.TextView programService
                                   , android.widget.TextView selectUrl
                                   , android.widget.TextView switchLoonaReset
                                   , android.widget.TextView switchLoonaServer
                                   , android.widget.TextView testRegionCn
                                   , android.widget.TextView testRegionEu
                                   , android.widget.TextView testRegionNl
                                   , android.widget.TextView testRegionUs
                                   , android.widget.TextView ticeUrl
                                   , android.widget.TextView usTestUrl
                                   , android.widget.TextView zhengshiCnUrl
                                   , android.widget.TextView zhengshiEuUrl
                                   , android.widget.TextView zhengshiJpUrl
                                   , android.widget.TextView zhengshiUrl
                                   , android.widget.TextView zhengshiUsUrl
                                   , android.widget.TextView zongceshiurl
    ) {
        // The base constructor must run first, because it records the root view and the component
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockly = blockly;
        this.debgData = debgData;
        this.debugTitle = debugTitle;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.laowangUrl = laowangUrl;
        this.liujianUrl = liujianUrl;
        this.photoDebug = photoDebug;
        this.programService = programService;
        this.selectUrl = selectUrl;
        this.switchLoonaReset = switchLoonaReset;
        this.switchLoonaServer = switchLoonaServer;
        this.testRegionCn = testRegionCn;
        this.testRegionEu = testRegionEu;
        this.testRegionNl = testRegionNl;
        this.testRegionUs = testRegionUs;
        this.ticeUrl = ticeUrl;
        this.usTestUrl = usTestUrl;
        this.zhengshiCnUrl = zhengshiCnUrl;
        this.zhengshiEuUrl = zhengshiEuUrl;
        this.zhengshiJpUrl = zhengshiJpUrl;
        this.zhengshiUrl = zhengshiUrl;
        this.zhengshiUsUrl = zhengshiUsUrl;
        this.zongceshiurl = zongceshiurl;
    }

    /**
     * Root supplies layout params for the inflated tree. attachToRoot only has an effect when root
     * is non-null; with true, the new tree is added to root.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the component with DataBindingUtil.getDefaultComponent(), which may return null
        // if none was set, and then takes the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_debug through DataBindingUtil, which builds
        // the binding for the new root. The type argument fixes the return type.
        return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until the caller
     * adds the view to a container.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false is LayoutInflater's detached inflation: nothing is
        // attached to anything.
        return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
    }

    /**
     * Meant for a tree already inflated from activity_debug, for example one set through
     * setContentView. The view passed must be that layout's root.
     */
    public static ActivityDebugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base helper returns a ViewDataBinding. The layout id
        // tells the lookup which binding type to build.
        return (ActivityDebugBinding) bind(component, view, R.layout.activity_debug);
    }
}
