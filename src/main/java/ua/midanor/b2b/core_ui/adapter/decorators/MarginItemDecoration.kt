package ua.midanor.b2b.core_ui.adapter.decorators

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same start/end ([horizontalMargin]) and top/bottom ([verticalMargin])
 * offset, e.g. the gap around ViewPager2 pages.
 */
class MarginItemDecoration(
    @Px private val horizontalMargin: Int,
    @Px private val verticalMargin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        outRect.top = verticalMargin
        outRect.bottom = verticalMargin
    }
}
