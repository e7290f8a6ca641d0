/*
 * A tab strip that builds one title view per adapter item, plus an optional indicator layered
 * beneath the titles. init rebuilds everything whenever the adapter changes, reports new data, or
 * the view is attached to MagicIndicator. onLayout then measures each title into mPositionDataList
 * and hands the list to the indicator. Pager callbacks drive the rest: onPageScrolled blends the
 * two titles in motion and scrolls the strip, while onPageSelected marks the chosen title and
 * forwards to the indicator. mCurrentIndex survives rebuilds as long as it is still inside the new
 * count.
 */
package com.lanbera.cutedogbot.widget.indicator.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanbera.cutedogbot.widget.indicator.abs.IPagerNavigator;
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IMeasurablePagerTitleView;
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerIndicator;
import com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs.IPagerTitleView;
import com.lanbera.cutedogbot.widget.indicator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用标题栏：一排由 CommonNavigatorAdapter 提供的标题，下面叠一个指示器。
 * In adjust mode the titles share the width equally; otherwise they scroll sideways and the
 * selected title is kept at scrollPivotX (a fraction of the width).
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    /**
     * This is read only in init, so a change takes effect on the next rebuild.
     */
    private boolean mAdjustMode;
    /**
     * 0.5 keeps the selected title centred, and 0 would keep it at the left edge.
     */
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    /**
     * These are the bounds of each title, filled in onLayout in child order and shared with the
     * indicator.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mCurrentIndex;
    private int mTotalCount;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change throws away the old views and builds fresh ones.
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        // The old adapter stops notifying this view before the new one is registered, so only one
        // adapter can trigger init.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return mTitleContainer == null ? null : (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        // A selection past the new end falls back to the first item; with a count of 0 it becomes
        // 0.
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = 0;
        }
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        if (mAdjustMode) {
            FrameLayout content = new FrameLayout(getContext());
            // The indicator container goes in first so the titles draw on top of it.
            content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView = null;
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches a row that is narrower than the view to the full width.
            mScrollView.setFillViewport(true);
            FrameLayout content = new FrameLayout(getContext());
            content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // Adjust mode gives each title zero width and weight 1, so four titles in 400 px
                // get 100 px each; otherwise each title takes its own width.
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // Coordinates are relative to the title row, which is also the space the scroll view
            // scrolls in.
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Titles that implement IMeasurablePagerTitleView report their content bounds; others
            // repeat their full bounds.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // After each layout the selection is reapplied and the strip is scrolled as if resting on
        // the current page, so a rebuild or resize shows the right state.
        applySelection(mCurrentIndex);
        onPageScrolled(mCurrentIndex, 0f, 0);
    }

    private void applySelection(int index) {
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            // getChildAt returns null past the last child, so missing titles are skipped.
            if (title == null) {
                continue;
            }
            if (i == index) {
                title.onEnter(i, mTotalCount, 1f, true);
                title.onSelected(i, mTotalCount);
            } else {
                title.onLeave(i, mTotalCount, 1f, true);
                title.onDeselected(i, mTotalCount);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no items, even the indicator gets no scroll callback.
        if (mTotalCount == 0) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Only a partial offset has a pair in motion: offset 0.3 from page 2 gives title 2 onLeave
        // and title 3 onEnter, both with 0.3.
        if (positionOffset > 0f && position + 1 < mTotalCount) {
            IPagerTitleView leaving = getPagerTitleView(position);
            IPagerTitleView entering = getPagerTitleView(position + 1);
            if (leaving != null) {
                leaving.onLeave(position, mTotalCount, positionOffset, true);
            }
            if (entering != null) {
                entering.onEnter(position + 1, mTotalCount, positionOffset, true);
            }
        }
        if (mScrollView != null && !mPositionDataList.isEmpty()) {
            int last = mPositionDataList.size() - 1;
            // Indices are clamped so the last page pairs with itself.
            PositionData current = mPositionDataList.get(Math.min(last, Math.max(0, position)));
            PositionData next = mPositionDataList.get(Math.min(last, Math.max(0, position + 1)));
            // The centre is interpolated: centres 100 and 220 at offset 0.25 give 130. With width
            // 400 and pivot 0.5 the strip scrolls to 130−200=−70, which the scroll view keeps
            // within its range, here 0.
            float center = current.horizontalCenter()
                    + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored so later layouts and rebuilds reapply this page.
        mCurrentIndex = position;
        applySelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // This asks the adapter to notify its observers; mObserver, registered in setAdapter,
        // rebuilds the views on onChanged.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
