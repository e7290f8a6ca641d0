/*
 * Abstract binding for the guide_select_xingge layout. It holds a ConstraintLayout Group, a
 * PrinterTextView title and two pairs of plain background View plus AppCompatTextView name. Static
 * inflate overloads build that layout through inflateInternal, bind overloads wrap a view inflated
 * elsewhere, and overloads without a component use DataBindingUtil.getDefaultComponent().
 * GuideSelectXinggeBindingImpl maps the view tree and passes the views to the protected
 * constructor.
 */
package com.lanbera.cutedogbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.widget.PrinterTextView;

public abstract class GuideSelectXinggeBinding extends ViewDataBinding {

	/**
	 * A ConstraintLayout Group, so changing its visibility also changes the visibility of every
	 * view it references.
	 */
	public final Group groupContent;
	public final View guideXingge1Bg;
	public final AppCompatTextView guideXingge1Name;
	public final View guideXingge2Bg;
	public final AppCompatTextView guideXingge2Name;
	public final PrinterTextView guideXinggeTitle;

	/**
	 * The subclass passes the title last, even though it occupies slot 1 in the mapped array.
	 */
	protected GuideSelectXinggeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Group groupContent
		, View guideXingge1Bg
		, AppCompatTextView guideXingge1Name
		, View guideXingge2Bg
		, AppCompatTextView guideXingge2Name
		, PrinterTextView guideXinggeTitle
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupContent = groupContent;
		this.guideXingge1Bg = guideXingge1Bg;
		this.guideXingge1Name = guideXingge1Name;
		this.guideXingge2Bg = guideXingge2Bg;
		this.guideXingge2Name = guideXingge2Name;
		this.guideXinggeTitle = guideXinggeTitle;
	}

	@NonNull
	public static GuideSelectXinggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Forwards with the default component; root gives layout params and also becomes the
		// parent when attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideSelectXinggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<GuideSelectXinggeBinding>inflateInternal(inflater, R.layout.guide_select_xingge, root, attachToRoot, component);
	}

	@NonNull
	public static GuideSelectXinggeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static GuideSelectXinggeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Null parent and false, so the caller attaches the returned view.
		return ViewDataBinding.<GuideSelectXinggeBinding>inflateInternal(inflater, R.layout.guide_select_xingge, null, false, component);
	}

	public static GuideSelectXinggeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GuideSelectXinggeBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the view belongs to R.layout.guide_select_xingge.
		return (GuideSelectXinggeBinding)bind(component, view, R.layout.guide_select_xingge);
	}

}
