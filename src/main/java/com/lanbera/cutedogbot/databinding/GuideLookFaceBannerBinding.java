/*
 * Abstract binding for the guide_look_face_banner layout that holds its banner view, indicator
 * view and zhanwei text, so callers can skip findViewById. The inflate overloads build that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Overloads with no component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass casts the views and hands them to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.banner.IndicatorViews;

public abstract class GuideLookFaceBannerBinding extends ViewDataBinding {

	public final BannerView guideLookFaceBannerView;
	public final IndicatorViews guideLookFaceIndicatorView;
	public final AppCompatTextView zhanwei;

	/**
	 * _localFieldCount tells the base class how many observable fields to track; the views arrive
	 * already typed, and each is stored once in a final field.
	 */
	protected GuideLookFaceBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, BannerView guideLookFaceBannerView
		, IndicatorViews guideLookFaceIndicatorView
		, AppCompatTextView zhanwei
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideLookFaceBannerView = guideLookFaceBannerView;
		this.guideLookFaceIndicatorView = guideLookFaceIndicatorView;
		this.zhanwei = zhanwei;
	}

	@NonNull
	public static GuideLookFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true, the new view is added to root; with false, root only supplies
		// layout params, and the caller adds the view later.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideLookFaceBannerBinding>inflateInternal(inflater, R.layout.guide_look_face_banner, root, attachToRoot, component);
	}

	@NonNull
	public static GuideLookFaceBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is passed, so the returned view is detached and has no parent layout params.
		return ViewDataBinding.<GuideLookFaceBannerBinding>inflateInternal(inflater, R.layout.guide_look_face_banner, null, false, component);
	}

	public static GuideLookFaceBannerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideLookFaceBannerBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast relies on the binding found for R.layout.guide_look_face_banner being of this
		// type.
		return (GuideLookFaceBannerBinding)bind(component, view, R.layout.guide_look_face_banner);
	}

}
