/*
 * Abstract binding for the guide_luru_face_banner_item layout, exposing two AppCompatTextViews
 * (guideLuruFaceHit, guideLuruFaceHit2) and an AppCompatImageView. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that is already inflated. Short overloads supply DataBindingUtil.getDefaultComponent(). A
 * subclass feeds the cast views into the protected constructor.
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

public abstract class GuideLuruFaceBannerItemBinding extends ViewDataBinding {

	public final AppCompatTextView guideLuruFaceHit;
	public final AppCompatTextView guideLuruFaceHit2;
	public final AppCompatImageView guideLuruItemImage;

	/**
	 * The order matters: the first text, then the second text, then the image; swapping the two
	 * texts would silently mix up the fields.
	 */
	protected GuideLuruFaceBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatTextView guideLuruFaceHit
		, AppCompatTextView guideLuruFaceHit2
		, AppCompatImageView guideLuruItemImage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideLuruFaceHit = guideLuruFaceHit;
		this.guideLuruFaceHit2 = guideLuruFaceHit2;
		this.guideLuruItemImage = guideLuruItemImage;
	}

	@NonNull
	public static GuideLuruFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component; attachToRoot false leaves adding the view to the
		// caller.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLuruFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideLuruFaceBannerItemBinding>inflateInternal(inflater, R.layout.guide_luru_face_banner_item, root, attachToRoot, component);
	}

	@NonNull
	public static GuideLuruFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLuruFaceBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent and no attaching, so layout params from a container are not applied.
		return ViewDataBinding.<GuideLuruFaceBannerItemBinding>inflateInternal(inflater, R.layout.guide_luru_face_banner_item, null, false, component);
	}

	public static GuideLuruFaceBannerItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideLuruFaceBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the binding that the base class finds for this layout id.
		return (GuideLuruFaceBannerItemBinding)bind(component, view, R.layout.guide_luru_face_banner_item);
	}

}
