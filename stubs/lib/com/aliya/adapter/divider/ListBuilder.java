// Stand-in for the aliya recycler-adapter library's ListBuilder (com.aliya.adapter.divider, not
// served): builds a decoration that leaves a gap between the rows of a LinearLayoutManager list,
// with optional start and end margins across the list.
package com.aliya.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListBuilder {
    final Context context;
    float space;
    float marginLeft;
    float marginRight;
    boolean includeEdge;

    public ListBuilder(Context context) {
        this.context = context;
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Gap between rows, in dp. */
    public ListBuilder setSpace(float dp) {
        space = px(dp);
        return this;
    }

    public ListBuilder setMarginLeft(float dp) {
        marginLeft = px(dp);
        return this;
    }

    public ListBuilder setMarginRight(float dp) {
        marginRight = px(dp);
        return this;
    }

    public ListBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public OverlayItemDecoration build() {
        final int gap = Math.round(space);
        final int left = Math.round(marginLeft);
        final int right = Math.round(marginRight);
        final boolean edge = includeEdge;
        return new OverlayItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.setEmpty();
                int position = dataPosition(view, parent);
                if (position < 0) {
                    return;
                }
                boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
                int before = position > 0 || edge ? gap : 0;
                int after = edge && parent.getAdapter() != null
                        && position == parent.getAdapter().getItemCount() - 1 ? gap : 0;
                if (horizontal) {
                    outRect.set(before, left, after, right);
                } else {
                    outRect.set(left, before, right, after);
                }
            }
        };
    }
}
