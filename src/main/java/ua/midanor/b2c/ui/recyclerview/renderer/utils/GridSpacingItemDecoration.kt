/*
 * Computes each item's offsets from the Spacings that subclasses return through getItemSpacings.
 * When adjustElementSpacingInRow is on, it can halve the horizontal spacing on sides that face a
 * neighbouring column. getItemOffsets gets divisors from getSpacingDividers, which reads the
 * GridLayoutManager's span count, the span size lookup and the view's span index.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.Spacings

/**
 * ItemDecoration that handles spacings

 * @param adjustElementSpacingInRow should be used for justify-between content
 * <-10-[IMAGE]-10-> <-10-[IMAGE]-10-> <-10-[IMAGE]-10->
 * instead of
 * <-0-[IMAGE]-20-> <-10-[IMAGE]-10-> <-20-[IMAGE]-0->
 */
abstract class GridSpacingItemDecoration(private val adjustElementSpacingInRow: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offsets set here.
        if (position < 0) return

        val (leftDivider, rightDivider) = getSpacingDividers(parent, position, view)
        val spacings = getItemSpacings(position)

        with(outRect) {
            // Integer division truncates, so an odd spacing of 15 halved gives 7.
            left = spacings.left / leftDivider
            right = spacings.right / rightDivider
            top = spacings.top
            bottom = spacings.bottom
        }
    }

    private fun getSpacingDividers(
        parent: RecyclerView,
        position: Int,
        view: View,
    ): Pair<Int, Int> {
        var leftDivider = 1
        var rightDivider = 1
        if (adjustElementSpacingInRow) {
            (parent.layoutManager as? GridLayoutManager)?.let { gridLayout ->
                val columns = gridLayout.spanCount
                // Items that span the whole row keep both divisors at 1 and get their full
                // spacings.
                val shouldDivideHalf = gridLayout.spanSizeLookup.getSpanSize(position) < columns
                if (shouldDivideHalf) {
                    val layoutParams = view.layoutParams
                    // Falls back to index 1 when the layout params are not grid params.
                    val spanIndex = (layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 1
                    // With 3 columns and left and right spacings of 20, span index 0 gives 20 and
                    // 10, index 1 gives 10 and 10, and index 2 gives 10 and 20.
                    when (spanIndex % columns) {
                        0 -> {
                            rightDivider = 2
                        }
                        columns - 1 -> leftDivider = 2
                        else -> {
                            leftDivider = 2
                            rightDivider = 2
                        }
                    }
                }
            }
        }
        return leftDivider to rightDivider
    }

    abstract fun getItemSpacings(position: Int): Spacings
}
