// Stand-in for the aliya recycler-adapter library's StaggeredBuilder (com.aliya.adapter.divider,
// not served): builds an equal-spacing decoration for a StaggeredGridLayoutManager list.
package com.aliya.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredBuilder {
    final Context context;
    float space;
    boolean includeEdge;

    public StaggeredBuilder(Context context) {
        this.context = context;
    }

    /** Gap between cells, in dp. */
    public StaggeredBuilder setSpace(float dp) {
        space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return this;
    }

    public StaggeredBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public OverlayItemDecoration build() {
        final float gap = space;
        final boolean edge = includeEdge;
        return new OverlayItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.setEmpty();
                int position = dataPosition(view, parent);
                if (position < 0 || !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                    return;
                }
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();
                int spanCount = lm.getSpanCount();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                int column = lp instanceof StaggeredGridLayoutManager.LayoutParams
                        ? ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex() : position % spanCount;
                if (column < 0) {
                    column = position % spanCount;
                }
                int row = position < spanCount ? 0 : 1;
                SpacingMath.apply(outRect, spanCount, column, row, gap, edge,
                        lm.getOrientation() == RecyclerView.HORIZONTAL);
            }
        };
    }
}
