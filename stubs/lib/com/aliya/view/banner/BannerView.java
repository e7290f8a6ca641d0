// Stand-in for the aliya banner library's BannerView (com.aliya.view.banner, not served): a frame
// holding a BannerViewPager; it reports real page positions to its listeners and can turn the
// pages by itself every few seconds.
package com.aliya.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.aliya.view.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private static final long AUTO_INTERVAL = 3000;

    private final BannerViewPager viewPager;
    private final List<BannerViewPager.OnPageChangeListener> listeners = new ArrayList<>();
    private BannerPagerAdapter adapter;
    private boolean auto;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!running || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            postDelayed(this, AUTO_INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int p = truth(position);
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(p, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int p = truth(position);
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(p);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (BannerViewPager.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int truth(int position) {
        return adapter == null ? position : adapter.truthPosition(position);
    }

    public BannerViewPager getViewPager() {
        return viewPager;
    }

    public BannerPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BannerPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null && adapter.isLoop()) {
            int truth = adapter.getTruthCount();
            int middle = adapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % truth, false);
        }
        if (auto) {
            startAuto();
        }
    }

    public void addOnPageChangeListener(BannerViewPager.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return truth(viewPager.getCurrentItem());
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
        if (!auto) {
            stopAuto();
        }
    }

    public void startAuto() {
        removeCallbacks(turn);
        running = true;
        postDelayed(turn, AUTO_INTERVAL);
    }

    public void stopAuto() {
        running = false;
        removeCallbacks(turn);
    }

    /** Stops turning pages, as when the screen holding the banner stops. */
    public void onStop() {
        stopAuto();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            startAuto();
        }
    }
}
