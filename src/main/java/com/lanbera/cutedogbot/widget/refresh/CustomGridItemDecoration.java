/*
 * Spaces the cells of a RecyclerView laid out by a GridLayoutManager and can paint those gaps,
 * using the settings a CustomGridBuilder collected. getItemOffsets splits the space across the
 * columns so that every cell loses the same width. onDraw repeats the same arithmetic for each
 * visible child and paints exactly the strips those offsets opened. An optional callback can leave
 * items with a negative group id unspaced or set their top gap. With a CompatAdapter, its inner
 * positions are skipped, and cleaned positions decide which cells count as the first row.
 */
package com.lanbera.cutedogbot.widget.refresh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliya.adapter.CompatAdapter;

public class CustomGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private CustomGridBuilder mArgs;

    protected CustomGridItemDecoration(CustomGridBuilder args) {
        this.mArgs = args;
        // A paint is made only when a color value or a color resource was given, and a color value
        // of 0 counts as unset. Otherwise mPaint stays null and only the spacing is applied.
        if (mArgs.colorRes != CustomGridBuilder.NO_COLOR_ID || mArgs.color != CustomGridBuilder.NO_COLOR_ID) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int childGroupId;
        int topId = 0;
        int topMargin = -1;
        // The callback is asked once per adapter position. A negative group id leaves the item
        // with zero offsets, a negative top group id suppresses its top gap, and a non-negative
        // top margin replaces the default top gap of space.
        if (this.mArgs.gridItemDecorationCallback != null) {
            childGroupId = this.mArgs.gridItemDecorationCallback.getGroupId(position);
            topId = this.mArgs.gridItemDecorationCallback.getTopGroupId(position);
            topMargin = this.mArgs.gridItemDecorationCallback.getTopMargin(position);
            if (childGroupId < 0) {
                return;
            }
        }
        // Any other layout manager gets no offsets at all.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int cleanPosition = position;
            // Positions that the CompatAdapter reports as inner get no spacing. For the rest,
            // cleanPosition is used only in the first-row test, while span lookups keep the raw
            // position.
            if (parent.getAdapter() instanceof CompatAdapter) {
                CompatAdapter compatAdapter = (CompatAdapter) parent.getAdapter();
                if (compatAdapter.isInnerPosition(position)) {
                    return;
                }
                cleanPosition = compatAdapter.cleanPosition(position);
            }
            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);

            // sum of the span sizes of the items before this one in the same row
            int itemIndex = 0;
            // The loop stops after adding the item at span index 0. Example: with 3 spans of size
            // 1 and spanIndex 2, it adds the items at span index 1 and 0, giving itemIndex 2.
            if (spanIndex != 0) {
                int offset = 0;
                int prevPosition;
                do {
                    offset++;
                    prevPosition = position - offset;
                    itemIndex += spanSizeLookup.getSpanSize(prevPosition);
                } while (spanSizeLookup.getSpanIndex(prevPosition, spanCount) != 0);
            }

            // With edges, every cell gets space*(spanCount+1)/spanCount horizontally. Example:
            // space 12 and 3 spans give left/right of 12/4, 8/8 and 4/12 for columns 0, 1 and 2,
            // so the outer edges get 12 and each inner gap is 4+8=12.
            if (mArgs.includeEdge) {
                outRect.left = Math.round(mArgs.space - (itemIndex * mArgs.space) / (float) spanCount);
                outRect.right = Math.round(((itemIndex + spanSize) * mArgs.space) / ((float) spanCount));
                // Only cells whose clean position equals their span index, such as a first row of
                // single-span items, get a top gap here. Later rows are separated by the bottom
                // gap of the row above.
                if (topId >= 0 && cleanPosition == spanIndex) {
                    outRect.top = topMargin < 0 ? Math.round(mArgs.space) : topMargin;
                }
                outRect.bottom = Math.round(mArgs.space);
            } else {
                // Without edges, the outer sides get nothing and each cell loses
                // space*(spanCount-1)/spanCount. Example: space 12 and 3 spans give left/right of
                // 0/8, 4/4 and 8/0.
                outRect.left = Math.round((itemIndex * mArgs.space) / (float) spanCount);
                outRect.right = Math.round(mArgs.space - ((itemIndex + spanSize) * mArgs.space) / ((float) spanCount));
                // The test is reversed here: first-row cells get no top gap, every later row takes
                // its gap on top, and no bottom gap is set.
                if (topId >= 0 && cleanPosition != spanIndex) {
                    outRect.top = topMargin < 0 ? Math.round(mArgs.space) : topMargin;
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a paint nothing is drawn. The color is read again on every pass, so a color
        // resource is resolved at draw time, and the builder falls back to the plain color value
        // if the resource is not found.
        if (mPaint == null || parent.getAdapter() == null) {
            return;
        }
        mPaint.setColor(mArgs.getColor());

        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        CompatAdapter compatAdapter = null;
        if (parent.getAdapter() instanceof CompatAdapter) {
            compatAdapter = (CompatAdapter) parent.getAdapter();
        }
        int childCount = parent.getChildCount();
        // Each visible child repeats the skip rules and offset arithmetic of getItemOffsets so
        // that the painted rectangles match the gaps; the two methods must be changed together.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int topId = 0;
            int topMargin = -1;
            if (mArgs.gridItemDecorationCallback != null) {
                int childGroupId = mArgs.gridItemDecorationCallback.getGroupId(position);
                topId = mArgs.gridItemDecorationCallback.getTopGroupId(position);
                topMargin = mArgs.gridItemDecorationCallback.getTopMargin(position);
                if (childGroupId < 0) {
                    continue;
                }
            }
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int cleanPosition = position;
            if (compatAdapter != null) {
                if (compatAdapter.isInnerPosition(position)) {
                    continue;
                }
                cleanPosition = compatAdapter.cleanPosition(position);
            }

            // Bounds are taken outside the child's layout margins, which is where the offsets
            // begin.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            /* 左插画 */
            float left = child.getLeft() - params.leftMargin;
            /* 顶插画 */
            float top = child.getTop() - params.topMargin;
            /* 右插画 */
            float right = child.getRight() + params.rightMargin;
            /* 底插画 */
            float bottom = child.getBottom() + params.bottomMargin;

            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // sum of the span sizes of the items before this one in the same row
            int itemIndex = 0;
            if (spanIndex != 0) {
                int offset = 0;
                int prevPosition;
                do {
                    offset++;
                    prevPosition = position - offset;
                    itemIndex += spanSizeLookup.getSpanSize(prevPosition);
                } while (spanSizeLookup.getSpanIndex(prevPosition, spanCount) != 0);
            }

            float targetLeft;
            float targetTop;
            float targetRight;
            float targetBottom;
            // The target values are the child rectangle grown by the same rounded offsets used in
            // getItemOffsets, so the painted edges line up with the gaps to the pixel.
            if (mArgs.includeEdge) {
                targetLeft = left - Math.round(mArgs.space - (itemIndex * mArgs.space) / (float) spanCount);
                targetRight = right + Math.round(((itemIndex + spanSize) * mArgs.space) / ((float) spanCount));
                if (topId >= 0 && cleanPosition == spanIndex) {
                    targetTop = top - (topMargin < 0 ? Math.round(mArgs.space) : topMargin);
                } else {
                    targetTop = top;
                }
                targetBottom = bottom + Math.round(mArgs.space);
            } else {
                targetLeft = left - Math.round((itemIndex * mArgs.space) / (float) spanCount);
                targetRight = right + Math.round(mArgs.space - ((itemIndex + spanSize) * mArgs.space) / ((float) spanCount));

                if (topId < 0 || cleanPosition == spanIndex) {
                    targetTop = top;
                } else {
                    targetTop = top - (topMargin < 0 ? Math.round(mArgs.space) : topMargin);
                }
                targetBottom = bottom;
            }

            /* 左插画 */
            if (left != targetLeft) {
                // A strip is drawn only where an offset is non-zero. Each corner belongs to one
                // strip only: the left strip covers top-left, the top strip top-right, the right
                // strip bottom-right and the bottom strip bottom-left.
                c.drawRect(targetLeft, targetTop, left, bottom, mPaint);
            }
            /* 顶插画 */
            if (top != targetTop) {
                c.drawRect(left, targetTop, targetRight, top, mPaint);
            }
            /* 右插画 */
            if (right != targetRight) {
                c.drawRect(right, top, targetRight, targetBottom, mPaint);
            }
            /* 底插画 */
            if (bottom != targetBottom) {
                c.drawRect(targetLeft, bottom, right, targetBottom, mPaint);
            }

            // Blank cells are filled only from the last item of a row, meaning the next item
            // starts a new row or there is no next item.
            if (mArgs.includeLineBlank) {
                if (position + 1 < parent.getAdapter().getItemCount()) {
                    int nextSpanIndex = spanSizeLookup.getSpanIndex(position + 1, spanCount);
                    if (nextSpanIndex != 0) {
                        continue;
                    }
                }
                // tmpNum is the number of spans this row uses; a full row has no blank cells to
                // fill.
                int tmpNum = itemIndex + spanSizeLookup.getSpanSize(position);
                if (tmpNum < spanCount) {
                    if (top != targetTop) {
                        // The top gap is stretched from this cell to the parent's right padding
                        // edge, across the empty cells.
                        c.drawRect(targetRight, targetTop, parent.getWidth() - parent.getPaddingRight(), top, mPaint);
                    }
                    // Empty cells are taken to be as wide as this child. One space-wide vertical
                    // strip is drawn at the start of each empty cell, plus one more at the far
                    // edge when includeEdge is set. Example: with 3 spans, tmpNum 1 and no edge,
                    // strips start at right and at right+space+blankWidth.
                    float blankWidth = right - left;
                    for (int j = tmpNum; mArgs.includeEdge ? (j <= spanCount) : (j < spanCount); j++) {
                        float l = right + (mArgs.space + blankWidth) * (j - tmpNum);
                        float t = top;
                        float r = l + mArgs.space;
                        float b = bottom;
                        c.drawRect(l, t, r, b, mPaint);
                    }
                    if (bottom != targetBottom) {
                        // The bottom gap, which exists only with includeEdge, is stretched across
                        // the empty cells in the same way.
                        c.drawRect(targetRight, bottom, parent.getWidth() - parent.getPaddingRight(), targetBottom, mPaint);
                    }
                }
            }
        }
    }
}
