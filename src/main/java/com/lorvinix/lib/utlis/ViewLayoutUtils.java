/*
 * Static helpers that size and place Android views and build a few shared placeholder views.
 * Screen size, dimension values and a side margin that depends on whether the screen has a notch
 * are read through the application instance or a given Activity. Those values go to methods that
 * write width, height, margins or alignment into the view's existing LayoutParams and pass the
 * params back with setLayoutParams, so the view lays out again. The margin and alignment helpers
 * branch on the concrete LayoutParams class and leave other classes untouched. Other helpers set
 * TextView drawables, sizes and flags, and inflate empty-list and network-error views without
 * attaching them.
 */
package com.lorvinix.lib.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvinix.lib.App;
import com.lorvinix.lib.R;
import com.lorvinix.lib.notchtools.NotchTools;

public class ViewLayoutUtils {

    /**
     * Resolved once, when the class is first loaded, through the application instance. That
     * instance must therefore exist before any member of this class is first used.
     */
    public static int TAB_WIDTH = getDimensionDp(R.dimen.dp_70);
    private static int margin;

    /**
     * Returns a wider side margin (dp_44) on notch screens and a narrower one (dp_16) otherwise,
     * both as truncated pixel offsets. The value is resolved from the Activity's resources on each
     * call, not cached.
     */
    public static int getMargin(Activity activity) {
        if (isNotchScreen(activity)) {
            return getDimensionDp(activity, R.dimen.dp_44);
        } else {
            return getDimensionDp(activity, R.dimen.dp_16);
        }
    }

    //判断是否为刘海屏/水滴屏手机
    public static boolean isNotchScreen(Activity activity) {
        // A null Activity counts as a screen without a notch, so getMargin falls back to the
        // narrow margin.
        boolean isNotch = false;
        if (activity != null) {
            Window window = activity.getWindow();
            isNotch = NotchTools.getFullScreenTools().isNotchScreen(window);
        }
        return isNotch;
    }

    public static int getWidth() {
        return DensityUtils.getFullWidth(App.Companion.getInstance());
    }

    public static int getHeight() {
        return DensityUtils.getFullHeight(App.Companion.getInstance());
    }

    /**
     * Subtracts the margin once for each side. For example, a 1080 px screen with a 48 px margin
     * gives 984.
     */
    public static int getSubtractMarginWidth(Activity activity) {
        return getWidth() - getMargin(activity) * 2;
    }

    /**
     * The float is rounded by adding 0.5 before the int cast, so 99.6 gives a width of 100. ratio is
     * width divided by height and must not be 0: with width 99.6 and ratio 2, height is (int) (100.1 /
     * 2) = 50.
     */
    public static void setLayoutParams(View view, float width, float ratio) {
        width += +0.5;
        // The view must already carry layout params, because the returned object is changed in
        // place and set back.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) (width / ratio);
        lp.width = (int) width;
        view.setLayoutParams(lp);
    }

    /**
     * The float is cut off, not rounded as in setLayoutParams, so 99.9 gives 99.
     */
    public static void setLayoutWidth(View view, float width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) width;
        view.setLayoutParams(lp);
    }


    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) height;
        view.setLayoutParams(lp);
    }

    /**
     * Going through float keeps negative constants exact, so MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2) reach lp.width unchanged.
     */
    public static void setLayoutWidth(View view, int width) {
        setLayoutWidth(view, (float) width);
    }

    public static void setLayoutHeight(View view, int height) {
        setLayoutHeight(view, (float) height);
    }

    /**
     * Height comes before width in the argument order, the reverse of the method name.
     */
    public static void setLayoutWidhtAndHeight(View view, int height, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * Sets the notch-dependent margin on both start and end, so the view is inset equally from
     * both sides. It handles only ConstraintLayout, LinearLayout, RelativeLayout and RecyclerView
     * item params. FrameLayout params are left as they were, but setLayoutParams is still called.
     */
    public static void setCommMargen(View view, Activity activity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int margin = getMargin(activity);
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMarginStart(margin);
            ((ConstraintLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).setMarginStart(margin);
            ((LinearLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMarginStart(margin);
            ((RelativeLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).setMarginStart(margin);
            ((GridLayoutManager.LayoutParams) lp).setMarginEnd(margin);
        }
        // Setting the params back makes the view request a new layout; changing the margin fields
        // alone would not redraw it.
        view.setLayoutParams(lp);
    }

    /**
     * Same branching as setCommMargen, but only the start margin is changed; the end margin keeps
     * its current value.
     */
    public static void setCommLeftMargen(View view, Activity activity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int margin = getMargin(activity);
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).setMarginStart(margin);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Only the end margin receives the notch-dependent margin; the start margin is kept.
     */
    public static void setCommRightMargen(View view, Activity activity) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int margin = getMargin(activity);
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).setMarginEnd(margin);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Takes a margin in pixels from the caller instead of computing the notch-dependent one.
     */
    public static void setRightMargen(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMarginEnd(margin);
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).setMarginEnd(margin);
        }
        view.setLayoutParams(lp);
    }

    /**
     * Writes the topMargin field directly, because the margin-start/end setters have no top
     * counterpart.
     */
    public static void setTopMargen(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).topMargin = margin;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).topMargin = margin;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).topMargin = margin;
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).topMargin = margin;
        }
        view.setLayoutParams(lp);
    }

    public static void setBottompMargen(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).bottomMargin = margin;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).bottomMargin = margin;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).bottomMargin = margin;
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).bottomMargin = margin;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Unlike the other margin helpers, this one also handles FrameLayout params.
     */
    public static void setLeftMargen(View view, int margin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            ((GridLayoutManager.LayoutParams) lp).setMarginStart(margin);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).setMarginStart(margin);
        }
        view.setLayoutParams(lp);
    }

    /**
     * For ConstraintLayout this only adds a left-to-parent constraint and never clears an existing
     * right one. A view already constrained on the right therefore ends up centred, not
     * left-aligned. For RelativeLayout the rule is added on top of any earlier rules.
     */
    public static void setLeftGravity(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.LEFT;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(lp);
    }

    /**
     * The mirror of setLeftGravity. Calling both on a RelativeLayout child leaves both
     * ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT set.
     */
    public static void setRightGravity(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.RIGHT;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        view.setLayoutParams(lp);
    }

    /**
     * In ConstraintLayout, constraining both sides to the parent centres the view horizontally
     * only. Gravity.CENTER and CENTER_IN_PARENT centre it on both axes.
     */
    public static void setCenterGravity(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            ((ConstraintLayout.LayoutParams) lp).leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER;
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        view.setLayoutParams(lp);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A non-zero id replaces all four compound drawables with just the left one. An id of 0 clears
     * all four, not only the left.
     */
    public static void setDrawableLeft(TextView view, int resId) {
        if (resId != 0) {
            Drawable drawableLeft = getDrawable(view.getContext(), resId);
            view.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Like setDrawableLeft: the right drawable replaces every compound drawable, and 0 clears them
     * all.
     */
    public static void setDrawableRight(TextView view, int resId) {
        if (resId != 0) {
            Drawable drawableRight = getDrawable(view.getContext(), resId);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Unlike the left and right variants, an id of 0 does nothing here, so existing drawables
     * stay.
     */
    public static void setDrawableTop(TextView view, int resId) {
        if (resId != 0) {
            Drawable drawableRight = getDrawable(view.getContext(), resId);
            view.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null);
        }
    }

    public static void setDrawableBottom(TextView view, int resId) {
        if (resId != 0) {
            Drawable drawableRight = getDrawable(view.getContext(), resId);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableRight);
        }
    }

    /*公共empty布局*/
    public static View getCommonEmptyView(int emptyTextId, ViewGroup recycle) {
        // The parent is passed only so the layout's root attributes become proper layout params.
        // Because attachToRoot is false, the caller must add the returned view itself.
        LayoutInflater inflater = LayoutInflater.from(recycle.getContext());
        View view = inflater.inflate(R.layout.list_empty_view, recycle, false);
        TextView emptyText = view.findViewById(R.id.empty_text_hint);
        emptyText.setText(LanguageUtils.getLanguageString(emptyTextId));
        return view;
    }

    /*公共empty布局, 可指定图片和文字颜色*/
    public static View getCommonEmptyView(int emptyTextId, ViewGroup recycle, int empty_image_drawable, int color) {
        LayoutInflater inflater = LayoutInflater.from(recycle.getContext());
        View view = inflater.inflate(R.layout.list_empty_view, recycle, false);
        ImageView emptyImage = view.findViewById(R.id.empty_image);
        // The image is set on every call, so the caller must pass a valid drawable id here.
        emptyImage.setImageResource(empty_image_drawable);
        TextView emptyText = view.findViewById(R.id.empty_text_hint);
        // An id of 0 means no text, so the hint is cleared instead of keeping the layout's default
        // text.
        if (emptyTextId != 0) {
            emptyText.setText(LanguageUtils.getLanguageString(emptyTextId));
        } else {
            emptyText.setText("");
        }
        // A color argument of 0 keeps the text color from the layout; otherwise it is resolved
        // through ViewColorUtils.getColor.
        if (color != 0) {
            emptyText.setTextColor(ViewColorUtils.getColor(color));
        }

        return view;
    }

    /*公共empty布局*/
    public static View getCommentEmptyView(ViewGroup recycle) {
        // Returns the empty layout with the image and text it defines, unchanged.
        LayoutInflater inflater = LayoutInflater.from(recycle.getContext());
        return inflater.inflate(R.layout.list_empty_view, recycle, false);
    }

    /*公共网络异常布局*/
    public static View getNetDisconnectView(ViewGroup recycle, String tipText) {
        LayoutInflater inflater = LayoutInflater.from(recycle.getContext());
        View view = inflater.inflate(R.layout.net_disconnectview, recycle, false);
        ImageView emptyImage = view.findViewById(R.id.netdisconnect_image);
        TextView emptyText = view.findViewById(R.id.netdisconnect_text);
        // Always shows the fixed network-error image; the overload below takes the image as an
        // argument.
        emptyImage.setImageResource(R.drawable.img_empty_internet);
        emptyText.setText(tipText);
        return view;
    }

    /*公共网络异常布局*/
    public static View getNetDisconnectView(ViewGroup recycle, String tipText, int resId) {
        LayoutInflater inflater = LayoutInflater.from(recycle.getContext());
        View view = inflater.inflate(R.layout.net_disconnectview, recycle, false);
        ImageView emptyImage = view.findViewById(R.id.netdisconnect_image);
        TextView emptyText = view.findViewById(R.id.netdisconnect_text);
        emptyImage.setImageResource(resId);
        emptyText.setText(tipText);
        return view;
    }

    /**
     * dimen资源转sp
     *
     * @param dimenenId 资源getDimensionPixelOffset(R.dimen.)
     */
    public static int getDimensionSP(int dimenenId) {
        // The dimension is first read as a truncated pixel offset and then converted back to sp,
        // so the result depends on the current font scale.
        int size = getDimensionDp(dimenenId);
        return DensityUtils.px2sp(App.Companion.getInstance(), size);
    }

    //sp 转px
    public static int sp2px(Context context, int spValue) {
        // Scales by the display's font-aware density and truncates. For example, 14 sp at a scaled
        // density of 3 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics());
    }

    /*获取dimen资源的像素值 */
    public static int getDimensionDp(int demenId) {
        // Uses the application context, so it follows the app-level configuration rather than any
        // Activity's.
        return getDimensionDp(App.Companion.getInstance(), demenId);
    }

    public static int getDimensionDp(Context context, int id) {
        Resources res = context.getResources();
        // getDimensionPixelOffset truncates the scaled value. For example, 13 dp at density 2.625
        // is 34.125, which gives 34.
        return res.getDimensionPixelOffset(id);
    }

    public static void setTextSize(Context context, TextView textview, int dimensionId) {
        // getDimension already returns pixels for the current density, so the size is set with the
        // pixel unit. Setting it as sp would scale it a second time.
        float size = context.getResources().getDimension(dimensionId);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

    }

    public static View getInflaterView(Context context, int layoutResID, ViewGroup root) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = null;
        // Without a root, the layout's own layout_* attributes are dropped. With a root, they are
        // turned into params for that parent, but the view is not attached.
        if (root == null) {
            view = layoutInflater.inflate(layoutResID, null);
        } else {
            view = layoutInflater.inflate(layoutResID, root, false);
        }
        return view;

    }

    //设备像素
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    //textview 下划线
    public static void setTextViewUnderline(TextView view) {
        // The existing flags of the paint are kept and the underline flag is added.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    //textview 链接可点击
    public static void setMovementMethod(TextView textView) {
        // Links in the text only respond to taps once this movement method is installed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setTypeface(TextView view, Typeface face) {
        view.setTypeface(face);
    }

    public static int getTextViewContentHeight(TextView textView) {
        // getLayout() is null until the TextView has been laid out, so call this only after
        // layout. Starting from the bottom of the last line, it adds one extra line height and the
        // extra spacing between lines. For example, 3 lines with a line top of 150, a line height
        // of 50 and an extra spacing of 4 give 150 + 50 + 8 = 208.
        int height = (int) (textView.getLayout().getLineTop(textView.getLineCount()) + textView.getLineHeight() + (textView.getLineCount() - 1) * (textView.getLineSpacingExtra()));
        // Compound padding includes any top or bottom drawables, so with 10 px on each side the
        // example grows to 228.
        height += textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return height;
    }

    /**
     * 四个方向的图片资源，0 表示不设置
     */
    public static void setDrawables(TextView textView, int left, int top, int right, int bottom) {
        // Uses the resource-id overload, so all four sides are replaced together in one call.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
