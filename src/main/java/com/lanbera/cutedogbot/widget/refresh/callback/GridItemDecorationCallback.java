package com.lanbera.cutedogbot.widget.refresh.callback;

/**
 * Groups the cells of a CustomGridItemDecoration. By default every cell is in group 0 and uses
 * the builder's space as its top margin.
 */
public interface GridItemDecorationCallback {
    /** Group of the cell; a negative id gives the cell no offsets. */
    default int getGroupId(int position) {
        return 0;
    }

    /** Group whose first row gets a top offset; negative drops the top offset. */
    default int getTopGroupId(int position) {
        return 0;
    }

    /** Top margin of the cell in pixels; negative falls back to the space. */
    default int getTopMargin(int position) {
        return -1;
    }
}
