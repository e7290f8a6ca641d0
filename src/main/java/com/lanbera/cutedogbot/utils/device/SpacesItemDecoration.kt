/*
 * Sets only the bottom offset, so every item, the last included, gets space pixels beneath it.
 */
package com.lanbera.cutedogbot.utils.device

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表子项间距：每项下方留出 space
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
