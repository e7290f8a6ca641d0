// Stand-in for the aliya recycler-adapter library's CompatAdapter (com.aliya.adapter, not served):
// an adapter that mixes inner rows (headers, empty view, footer) with the wrapped data rows.
package com.aliya.adapter;

public interface CompatAdapter {
    /** True for a header, empty-view or footer row. */
    boolean isInnerPosition(int position);

    /** The data row index behind an adapter position (the position less the header rows). */
    int cleanPosition(int position);
}
