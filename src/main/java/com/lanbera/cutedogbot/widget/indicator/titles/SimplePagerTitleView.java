/*
 * Centred single-line text title with 10dp horizontal padding. onSelected and onDeselected only
 * swap the text color, and the enter and leave hooks do nothing here. The content-bound methods
 * report where the text glyphs sit, so an indicator can hug the text rather than the whole view.
 */
package com.lanbera.cutedogbot.widget.indicator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 文字标题：选中时用 mSelectedColor，未选中用 mNormalColor；bold 为 true 时子类切换粗体。
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * Only stored here; this class never reads it.
     */
    protected boolean bold;
    private final Rect textBounds = new Rect();

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    /**
     * Measures the painted glyph bounds of the current text, which can be narrower than the
     * advance width used for layout.
     */
    private int textWidth() {
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    @Override
    public int getContentLeft() {
        // Text is centred in the padded area: left 200, width 120, padding 10 each side and text
        // 60 give 200 + 10 + 40/2 = 230, and getContentRight then gives 290.
        return getLeft() + getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - textWidth()) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Vertical bounds are centred on half the view height and measured from the view's own
        // top, with no getTop() offset: height 100 and a font line height of 40 give top 30 and
        // bottom 70.
        return (int) (getHeight() / 2f - (fm.bottom - fm.top) / 2f);
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + textWidth();
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return (int) (getHeight() / 2f + (fm.bottom - fm.top) / 2f);
    }
}
