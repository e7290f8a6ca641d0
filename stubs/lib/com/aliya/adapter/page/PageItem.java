// Stand-in for the aliya recycler-adapter library's PageItem (com.aliya.adapter.page): a single
// extra row (a footer) inflated from a layout and kept by DecorAdapter.
package com.aliya.adapter.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageItem {
    private final int layoutRes;
    protected View itemView;

    public PageItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** Inflates the row once; DecorAdapter calls it when the footer row is created. */
    public View onCreateView(ViewGroup parent) {
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            onViewCreated(itemView);
        } else if (itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }
        return itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findViewById(int id) {
        return itemView == null ? null : itemView.findViewById(id);
    }

    public abstract void onViewCreated(View itemView);
}
