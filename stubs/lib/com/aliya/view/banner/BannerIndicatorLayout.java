// Stand-in for the aliya banner library's BannerIndicatorLayout (com.aliya.view.banner, not
// served): a row of indicator views, one per real page of a BannerView, made by an IndicatorAdapter;
// the view of the current page is selected.
package com.aliya.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aliya.view.banner.view.BannerViewPager;

public class BannerIndicatorLayout extends LinearLayout {

    public interface IndicatorAdapter {
        View getView(int index, View convertView, ViewGroup parent);

        void onPagerScrolled(int position, View leavingView, float leavingOffset, int enteringIndex,
                             View enteringView, float enteringOffset);
    }

    private IndicatorAdapter adapter;
    private BannerView banner;
    private int selected;

    public BannerIndicatorLayout(Context context) {
        this(context, null);
    }

    public BannerIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setupWithBanner(BannerView bannerView) {
        if (banner == bannerView) {
            rebuild();
            return;
        }
        banner = bannerView;
        bannerView.addOnPageChangeListener(new BannerViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (adapter == null || getChildCount() == 0) {
                    return;
                }
                int count = getChildCount();
                int from = position % count;
                int to = (position + 1) % count;
                adapter.onPagerScrolled(position, getChildAt(from), offset, to, getChildAt(to), 1 - offset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        rebuild();
    }

    private void rebuild() {
        if (adapter == null || banner == null || banner.getAdapter() == null) {
            return;
        }
        int count = banner.getAdapter().getTruthCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View v = adapter.getView(i, old, this);
            if (v != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(v, i);
            }
        }
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        select(banner.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
        }
    }
}
