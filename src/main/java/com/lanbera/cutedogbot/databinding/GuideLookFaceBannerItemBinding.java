/*
 * Abstract binding for the guide_look_face_banner_item layout, exposing its guideLookFaceHit text
 * and three images (guideTouchHeadImage, lastPage, nextPage) as final fields. Static inflate
 * overloads inflate that layout through inflateInternal, bind overloads attach to a view that was
 * inflated elsewhere, and the short overloads fill in DataBindingUtil.getDefaultComponent().
 * Instances come from a subclass that passes the typed views to the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public abstract class GuideLookFaceBannerItemBinding extends ViewDataBinding {

	public final AppCompatTextView guideLookFaceHit;
	public final AppCompatImageView guideTouchHeadImage;
	public final AppCompatImageView lastPage;
	public final AppCompatImageView nextPage;

	/**
	 * Views are stored in parameter order, so a subclass must pass them in this order: text, head
	 * image, lastPage, then nextPage.
	 */
	protected GuideLookFaceBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatTextView guideLookFaceHit
		, AppCompatImageView guideTouchHeadImage
		, AppCompatImageView lastPage
		, AppCompatImageView nextPage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideLookFaceHit = guideLookFaceHit;
		this.guideTouchHeadImage = guideTouchHeadImage;
		this.lastPage = lastPage;
		this.nextPage = nextPage;
	}

	@NonNull
	public static GuideLookFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; attachToRoot decides whether the view joins root
		// right away or root only shapes its layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideLookFaceBannerItemBinding>inflateInternal(inflater, R.layout.guide_look_face_banner_item, root, attachToRoot, component);
	}

	@NonNull
	public static GuideLookFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and false, so the caller must attach the returned root view itself.
		return ViewDataBinding.<GuideLookFaceBannerItemBinding>inflateInternal(inflater, R.layout.guide_look_face_banner_item, null, false, component);
	}

	public static GuideLookFaceBannerItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideLookFaceBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for an existing view by layout id and casts it to this class.
		return (GuideLookFaceBannerItemBinding)bind(component, view, R.layout.guide_look_face_banner_item);
	}

}
