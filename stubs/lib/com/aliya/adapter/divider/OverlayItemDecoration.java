// Stand-in for the aliya recycler-adapter library's OverlayItemDecoration (com.aliya.adapter.divider,
// not served): the base of the spacing decorations below; used alone it adds no space and draws
// nothing. Inner rows of a CompatAdapter (headers, empty view, footer) get no space.
package com.aliya.adapter.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliya.adapter.CompatAdapter;

public class OverlayItemDecoration extends RecyclerView.ItemDecoration {

    /** The data index of the row holding view, or -1 for an inner row or a row being removed. */
    protected static int dataPosition(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        if (parent.getAdapter() instanceof CompatAdapter) {
            CompatAdapter adapter = (CompatAdapter) parent.getAdapter();
            return adapter.isInnerPosition(position) ? -1 : adapter.cleanPosition(position);
        }
        return position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.setEmpty();
    }
}
