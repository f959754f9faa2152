/*
 * Spaces items of a LinearLayoutManager list along its axis only. It uses separate values for the
 * outer edge before the first item, the gaps between items and the edge after the last. Each gap
 * is split in half between the two neighbours: with middleSpacing 10, each item adds 5 on each
 * inner side and neighbours end up 10 apart. Cross-axis sides are left untouched.
 */
package ua.midanor.b2c.ui.recyclerview.decorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.extensions.dp

class SimpleLinearSpacingItemDecoration(
        @Px private val firstSpacing: Int = 0.dp,
        @Px private val middleSpacing: Int = 0.dp,
        @Px private val lastSpacing: Int = 0.dp
) : RecyclerView.ItemDecoration() {

    /**
     * Looked up lazily and kept once a linear manager is found. While the manager is not linear,
     * the lookup repeats on every call. Orientation is still read fresh each time.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (layoutManager == null) {
            layoutManager = (parent.layoutManager as? LinearLayoutManager)
        }

        layoutManager?.let {
            calculateSpacing(outRect, parent, view, it)
        }
    }

    private fun calculateSpacing(outRect: Rect, parent: RecyclerView, view: View, layoutManager: LinearLayoutManager) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return

        val isFirstItem = position == 0
        val isLastItem = position == layoutManager.itemCount - 1

        when (layoutManager.orientation) {
            RecyclerView.VERTICAL -> {
                // Checked before the first and last flags because a lone item is both and needs
                // both outer spacings.
                if (layoutManager.itemCount == 1) {
                    outRect.top = firstSpacing
                    outRect.bottom = lastSpacing
                } else if (isFirstItem) {
                    outRect.top = firstSpacing
                    // Integer division drops the remainder: middleSpacing 9 gives 4 per side, so
                    // neighbours end up 8 apart.
                    outRect.bottom = middleSpacing / 2
                } else if (isLastItem) {
                    outRect.top = middleSpacing / 2
                    outRect.bottom = lastSpacing
                } else {
                    outRect.top = middleSpacing / 2
                    outRect.bottom = middleSpacing / 2
                }
            }
            RecyclerView.HORIZONTAL -> {
                // Same rules as the vertical case, applied to left and right instead of top and
                // bottom.
                if (layoutManager.itemCount == 1) {
                    outRect.left = firstSpacing
                    outRect.right = lastSpacing
                } else if (isFirstItem) {
                    outRect.left = firstSpacing
                    outRect.right = middleSpacing / 2
                } else if (isLastItem) {
                    outRect.left = middleSpacing / 2
                    outRect.right = lastSpacing
                } else {
                    outRect.left = middleSpacing / 2
                    outRect.right = middleSpacing / 2
                }
            }
        }
    }
}
