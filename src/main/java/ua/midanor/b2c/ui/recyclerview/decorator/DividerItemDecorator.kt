/*
 * Draws a drawable as a divider along the bottom edge of each attached child and reserves the same
 * height below each item. The drawable is loaded lazily in onDraw, so getItemOffsets adds no extra
 * space until the first draw has cached it. A predicate on the child index can skip dividers, and
 * drawLast controls the final item.
 */
package ua.midanor.b2c.ui.recyclerview.decorator

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.extensions.drawable
import kotlin.math.roundToInt

/**
 * Divider decorator for recycler view item which will be drawn in the item animator space
 * * @Param needToDraw - lambda to control when to draw divider
 */
class DividerItemDecorator @JvmOverloads constructor(
        @DrawableRes private val drawableRes: Int,
        private val drawLast: Boolean = true,
        private val needToDraw: (Int) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {

    // Cached after the first successful load; if loading yields null, nothing is drawn and no
    // offsets are added.
    private var divider: Drawable? = null
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
        if (divider == null) divider = parent.drawable(drawableRes)
        divider?.let { draw(it, c, parent) }
    }

    private fun draw(drawable: Drawable, canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        // With clipToPadding the divider spans the padded content width and drawing is clipped to
        // the padding box; otherwise it spans the full width.
        val (left, right) = if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            left to right
        } else {
            0 to parent.width
        }

        // Leaves out the last attached child when drawLast is false.
        val childCount = if (drawLast) parent.childCount else parent.childCount - 1

        for (i in 0 until childCount) {
            if (parent.adapter != null && i < parent.adapter!!.itemCount && !needToDraw(i)) {
                continue
            }

            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider with its item while the item animates. The
            // divider ends at the item's decorated bottom: bottom 300 with intrinsicHeight 2 gives
            // 298 to 300.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - drawable.intrinsicHeight
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // last item
        if (!drawLast && parent.getChildViewHolder(view).adapterPosition == state.itemCount - 1) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        divider?.let { outRect.set(0, 0, 0, it.intrinsicHeight) } ?: super.getItemOffsets(outRect, view, parent, state)
    }
}
