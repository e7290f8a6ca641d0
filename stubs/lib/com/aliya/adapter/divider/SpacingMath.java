// Part of the aliya recycler-adapter stand-in (com.aliya.adapter.divider): spreads the gap of a
// grid over its cells so that every cell keeps the same width.
package com.aliya.adapter.divider;

import android.graphics.Rect;

final class SpacingMath {
    private SpacingMath() {
    }

    static void apply(Rect out, int spanCount, int column, int row, float space, boolean includeEdge,
                      boolean horizontal) {
        int start;
        int end;
        int before;
        int after = 0;
        if (includeEdge) {
            start = Math.round(space - column * space / spanCount);
            end = Math.round((column + 1) * space / spanCount);
            before = row == 0 ? Math.round(space) : 0;
            after = Math.round(space);
        } else {
            start = Math.round(column * space / spanCount);
            end = Math.round(space - (column + 1) * space / spanCount);
            before = row > 0 ? Math.round(space) : 0;
        }
        if (horizontal) {
            out.set(before, start, after, end);
        } else {
            out.set(start, before, end, after);
        }
    }
}
