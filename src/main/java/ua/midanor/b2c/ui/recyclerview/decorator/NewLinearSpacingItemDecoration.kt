/*
 * Adds spacing around items of a LinearLayoutManager list, chosen by list orientation and by
 * whether the item is first, last or in between. The layout manager and its orientation are read
 * once, on the first offset request that finds a linear manager, and are reused afterward. If the
 * manager is never linear, no offsets are set. Along the list axis, every item except a last one
 * with paddingAtBottom false gets trailing spacing, and only the first gets leading spacing if
 * paddingAtTop is set. Both cross-axis sides always get spacing.
 */
package ua.midanor.b2c.ui.recyclerview.decorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.extensions.dp

class NewLinearSpacingItemDecoration(
        @Px private val spacingVertical: Int = 8.dp,
        @Px private val spacingHorizontal: Int = 8.dp,
        private val paddingAtTop: Boolean = true,
        private val paddingAtBottom: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * Kept from the first linear manager seen, so later changes to the parent's manager or
     * orientation are not picked up.
     */
    private var layoutManager : LinearLayoutManager? = null
    private var orientation: Int? = null

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        if (layoutManager == null && parent.layoutManager is LinearLayoutManager) {
            layoutManager = parent.layoutManager as LinearLayoutManager
            orientation = layoutManager?.orientation
        }


        layoutManager?.let {
            calculateSpacing(outRect, parent, view, it)
        }
    }

    private fun calculateSpacing(
            outRect: Rect,
            parent: RecyclerView,
            view: View,
            layoutManager: LinearLayoutManager
    ) {

        val position = parent.getChildAdapterPosition(view)

        // A single item is at position 0 and takes this branch, so it always gets trailing spacing
        // regardless of paddingAtBottom.
        if (position == 0) {
            when (orientation) {
                RecyclerView.VERTICAL -> {
                    outRect.bottom = spacingVertical
                    if (paddingAtTop) {
                        outRect.top = spacingVertical
                    }
                    outRect.left = spacingHorizontal
                    outRect.right = spacingHorizontal
                }
                // In horizontal lists paddingAtTop controls the left edge of the first item, so
                // the leading gap equals the gaps between items.
                RecyclerView.HORIZONTAL -> {
                    outRect.right = spacingHorizontal
                    if (paddingAtTop) {
                        outRect.left = spacingHorizontal
                    }
                    outRect.top = spacingVertical
                    outRect.bottom = spacingVertical
                }
            }
        } else if (position == layoutManager.itemCount - 1) {
            // Handle last item
            when (orientation) {
                RecyclerView.VERTICAL -> {
                    if (paddingAtBottom) {
                        outRect.bottom = spacingVertical
                    }
                    outRect.left = spacingHorizontal
                    outRect.right = spacingHorizontal
                }
                // Here paddingAtBottom controls the right edge of the last item.
                RecyclerView.HORIZONTAL -> {
                    if (paddingAtBottom) {
                        outRect.right = spacingHorizontal
                    }
                    outRect.top = spacingVertical
                    outRect.bottom = spacingVertical
                }
            }
        } else {
            //Handle anybody else  item
            when (orientation) {
                // Only the trailing edge gets spacing, so neighbours are separated by exactly one
                // spacingVertical, for example 8dp rather than 16dp.
                RecyclerView.VERTICAL -> {
                    outRect.bottom = spacingVertical
                    outRect.left = spacingHorizontal
                    outRect.right = spacingHorizontal
                }
                RecyclerView.HORIZONTAL -> {
                    outRect.right = spacingHorizontal
                    outRect.top = spacingVertical
                    outRect.bottom = spacingVertical
                }
            }
        }
    }
}
