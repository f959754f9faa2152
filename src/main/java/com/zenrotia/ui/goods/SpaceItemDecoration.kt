/*
 * Adds topSpaceDp of space, converted from dp to pixels, above the first row, below the last row
 * and below the row at specificPosItem.
 */
package com.zenrotia.ui.goods

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.midanor.b2b.core_ui.extensions.dpToPx

class SpaceItemDecoration(
    private val topSpaceDp: Int = 8,
    val specificPosItem: Int = -1
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A one-item list passes both the first and last checks and gets space on both sides; the
        // default specificPosItem of -1 lies below every valid adapter position.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpaceDp.dpToPx(view.context)
        }
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = topSpaceDp.dpToPx(view.context)
        }
        if (parent.getChildAdapterPosition(view) == specificPosItem) {
            outRect.bottom = topSpaceDp.dpToPx(view.context)
        }
    }
}
