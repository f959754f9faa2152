/*
 * Grid span helpers and visible-position lookups that work across layout managers; the lookups
 * fall back to RecyclerView.NO_POSITION for managers they don't recognise.
 */
package ua.midanor.b2c.ui.recyclerview.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ua.midanor.b2c.ui.recyclerview.renderer.adapter.RendererRecyclerViewAdapter
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.SpanSize

/**
 * Replaces the grid's span size lookup with one that defers to the lambda for each position the
 * grid asks about.
 */
inline fun GridLayoutManager.spanSize(crossinline body: (position: Int) -> Int) {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = body.invoke(position)
    }
}

fun GridLayoutManager.getRendererSpanSize(position: Int, adapter: RendererRecyclerViewAdapter): Int {
    // A missing item leaves spanSize null, which falls to the else branch and takes the full row.
    // HalfWidth uses integer division, so a spanCount of 3 yields 1.
    return adapter.getItemOrNull(position)?.spanSize.let { spanSize ->
        when (spanSize) {
            is SpanSize.CustomSpanSize -> spanSize.value
            is SpanSize.HalfWidth -> spanCount / 2
            else -> spanCount
        }
    }
}

fun RecyclerView.LayoutManager.getFirstVisibleItemPosition(): Int {
    return when (this) {
        is GridLayoutManager -> this.findFirstVisibleItemPosition()
        is LinearLayoutManager -> this.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            // Staggered grids report one position per span; only the first span's entry is used,
            // and an empty array gives NO_POSITION.
            val positions = this.findFirstVisibleItemPositions(null)
            positions.firstOrNull()
        }
        else -> null
    } ?: RecyclerView.NO_POSITION
}

fun RecyclerView.LayoutManager.getLastVisibleItemPosition(): Int {
    return when (this) {
        is GridLayoutManager -> this.findLastVisibleItemPosition()
        is LinearLayoutManager -> this.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val positions = this.findLastVisibleItemPositions(null)
            positions.firstOrNull()
        }
        else -> null
    } ?: RecyclerView.NO_POSITION
}

fun RecyclerView.LayoutManager.getVisibleItemsPositions(): IntRange {
    val first = getFirstVisibleItemPosition()
    val last = getLastVisibleItemPosition()
    // If either lookup fails, or first comes after last, the result is an empty range rather than
    // an inverted one.
    return if (first < 0 || last < 0 || first > last) IntRange.EMPTY else (first..last)
}
