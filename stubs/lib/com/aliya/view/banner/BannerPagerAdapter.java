// Stand-in for the aliya banner library's BannerPagerAdapter (com.aliya.view.banner, not served): a
// PagerAdapter of getTruthCount() pages built by getItem(); when looping (the default) and more
// than one page exists, the pager runs over many copies so it can be swiped round endlessly.
package com.aliya.view.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class BannerPagerAdapter extends PagerAdapter {
    static final int LOOP_COPIES = 200;

    private final boolean loop;
    private OnItemClickListener onItemClickListener;

    public BannerPagerAdapter() {
        this(true);
    }

    public BannerPagerAdapter(boolean loop) {
        this.loop = loop;
    }

    /** The number of real pages. */
    public int getTruthCount() {
        return 0;
    }

    /** Builds the view of real page position. */
    protected View getItem(ViewGroup container, int position) {
        return null;
    }

    public boolean isLoop() {
        return loop && getTruthCount() > 1;
    }

    /** The real page behind a pager position. */
    public int truthPosition(int position) {
        int truth = getTruthCount();
        return truth > 0 && isLoop() ? position % truth : position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return isLoop() ? getTruthCount() * LOOP_COPIES : getTruthCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int truth = truthPosition(position);
        View view = getItem(container, truth);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        if (onItemClickListener != null) {
            view.setOnClickListener(v -> onItemClickListener.onItemClick(v, truth));
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
