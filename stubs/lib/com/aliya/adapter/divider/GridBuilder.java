// Stand-in for the aliya recycler-adapter library's GridBuilder (com.aliya.adapter.divider, not
// served): builds an equal-spacing decoration for a GridLayoutManager list.
package com.aliya.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridBuilder {
    final Context context;
    float space;
    boolean includeEdge;

    public GridBuilder(Context context) {
        this.context = context;
    }

    /** Gap between cells, in dp. */
    public GridBuilder setSpace(float dp) {
        space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return this;
    }

    /** Whether the outer edges get the gap too. */
    public GridBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    public OverlayItemDecoration build() {
        return new GridDecoration(space, includeEdge);
    }

    static class GridDecoration extends OverlayItemDecoration {
        final float space;
        final boolean includeEdge;

        GridDecoration(float space, boolean includeEdge) {
            this.space = space;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            outRect.setEmpty();
            int position = dataPosition(view, parent);
            if (position < 0) {
                return;
            }
            int spanCount = 1;
            int column = position;
            int row = position;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
                spanCount = lm.getSpanCount();
                column = position % spanCount;
                row = position / spanCount;
                if (lm.getOrientation() == RecyclerView.HORIZONTAL) {
                    SpacingMath.apply(outRect, spanCount, column, row, space, includeEdge, true);
                    return;
                }
            }
            SpacingMath.apply(outRect, spanCount, column, row, space, includeEdge, false);
        }
    }
}
