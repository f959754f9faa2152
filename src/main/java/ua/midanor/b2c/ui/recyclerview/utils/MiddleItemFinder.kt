/*
 * On each scroll, compares every attached child with the display's horizontal midpoint and passes
 * the adapter position with the smallest edge-distance sum to the callback.
 */
package ua.midanor.b2c.ui.recyclerview.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Reports the adapter position of the child whose edges are closest to the horizontal center of the screen.
 */
class MiddleItemFinder(private val context: Context, private val layoutManager: LinearLayoutManager, private val callback: (Int) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var minDiff = Int.MAX_VALUE
        var middleItemPosition = 0
        // The center comes from the display width, not the RecyclerView's width, so it matches the
        // list's center only when the list spans the screen.
        val expectRectHorizontalCenter = context.resources.displayMetrics.widthPixels / 2

        (0 until layoutManager.childCount).forEach { i ->
            val itemView = layoutManager.getChildAt(i) ?: return
            val position = layoutManager.getPosition(itemView)
            val itemRectLeft = itemView.left
            val itemRectRight = itemView.right
            // For a child that straddles the center, the sum equals its width. For example, with
            // center 540 and edges 400 and 700, the sum is 140+160=300; children off the center
            // score more.
            val diff = abs(itemRectLeft - expectRectHorizontalCenter) + abs(itemRectRight - expectRectHorizontalCenter)

            // The strict comparison keeps the earlier child on ties, and with no children the
            // callback receives 0.
            if (minDiff > diff) {
                minDiff = diff
                middleItemPosition = position
            }
        }

        callback.invoke(middleItemPosition)
    }
}
