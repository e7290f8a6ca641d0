/*
 * Abstract binding for the guide_luru_face_banner layout that exposes its BannerView,
 * IndicatorViews and two AppCompatTextViews named zhanwei and zhanwei2. The inflate overloads
 * inflate that layout through inflateInternal, and the bind overloads wrap a view that already
 * exists. Versions without a component use DataBindingUtil.getDefaultComponent().
 * GuideLuruFaceBannerBindingImpl is the subclass that maps the view tree and fills these fields.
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

public abstract class GuideLuruFaceBannerBinding extends ViewDataBinding {

	/**
	 * The field names carry guideLookFace even though this class is bound to
	 * R.layout.guide_luru_face_banner.
	 */
	public final BannerView guideLookFaceBannerView;
	public final IndicatorViews guideLookFaceIndicatorView;
	public final AppCompatTextView zhanwei;
	public final AppCompatTextView zhanwei2;

	/**
	 * The subclass must pass the views in this order (banner, indicator, zhanwei, zhanwei2), which
	 * differs from their slot order in the mapped array.
	 */
	protected GuideLuruFaceBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, BannerView guideLookFaceBannerView
		, IndicatorViews guideLookFaceIndicatorView
		, AppCompatTextView zhanwei
		, AppCompatTextView zhanwei2
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideLookFaceBannerView = guideLookFaceBannerView;
		this.guideLookFaceIndicatorView = guideLookFaceIndicatorView;
		this.zhanwei = zhanwei;
		this.zhanwei2 = zhanwei2;
	}

	@NonNull
	public static GuideLuruFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Forwards with the default component; when attachToRoot is false, root only supplies
		// layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLuruFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideLuruFaceBannerBinding>inflateInternal(inflater, R.layout.guide_luru_face_banner, root, attachToRoot, component);
	}

	@NonNull
	public static GuideLuruFaceBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLuruFaceBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes null and false, so the caller gets an unattached view to place itself.
		return ViewDataBinding.<GuideLuruFaceBannerBinding>inflateInternal(inflater, R.layout.guide_luru_face_banner, null, false, component);
	}

	public static GuideLuruFaceBannerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideLuruFaceBannerBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the base bind result, which is correct only for a view of the
		// guide_luru_face_banner layout.
		return (GuideLuruFaceBannerBinding)bind(component, view, R.layout.guide_luru_face_banner);
	}

}
