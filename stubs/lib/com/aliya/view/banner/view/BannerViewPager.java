// Stand-in for the aliya banner library's BannerViewPager (com.aliya.view.banner.view, not served):
// the ViewPager inside a BannerView.
package com.aliya.view.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {

    /** Page callbacks of a banner; positions are page indexes within the real page count. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
