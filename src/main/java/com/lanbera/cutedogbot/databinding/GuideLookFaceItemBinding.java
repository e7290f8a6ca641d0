/*
 * Abstract binding for the guide_look_face_item layout, holding a PrinterTextView named
 * guideLookFaceHit and one AppCompatImageView. The inflate overloads create the layout via
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view inflated elsewhere. Each
 * short overload forwards to its longer twin with DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the cast views through the protected constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideLookFaceItemBinding extends ViewDataBinding {

	public final PrinterTextView guideLookFaceHit;
	public final AppCompatImageView guideTouchHeadImage;

	/**
	 * Takes the two views already cast to their types; the base constructor records the root and
	 * local field count.
	 */
	protected GuideLookFaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, PrinterTextView guideLookFaceHit
		, AppCompatImageView guideTouchHeadImage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideLookFaceHit = guideLookFaceHit;
		this.guideTouchHeadImage = guideTouchHeadImage;
	}

	@NonNull
	public static GuideLookFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot true puts the view inside root; false uses root only for layout params.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideLookFaceItemBinding>inflateInternal(inflater, R.layout.guide_look_face_item, root, attachToRoot, component);
	}

	@NonNull
	public static GuideLookFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideLookFaceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Without a parent, the view is returned detached and its root layout params are not
		// resolved against any container.
		return ViewDataBinding.<GuideLookFaceItemBinding>inflateInternal(inflater, R.layout.guide_look_face_item, null, false, component);
	}

	public static GuideLookFaceItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideLookFaceItemBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from R.layout.guide_look_face_item.
		return (GuideLookFaceItemBinding)bind(component, view, R.layout.guide_look_face_item);
	}

}
