/*
 * Sets up a GridLayoutManager whose span size for each position comes from getRendererSpanSize,
 * given that position and the adapter passed at construction.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import ua.midanor.b2c.ui.recyclerview.renderer.adapter.RendererRecyclerViewAdapter
import ua.midanor.b2c.ui.recyclerview.utils.getRendererSpanSize

/**
 * GridLayoutManager that takes span sizes from the adapter
 */
class RendererGridLayoutManager(
    context: Context,
    spanCount: Int,
    adapter: RendererRecyclerViewAdapter
) : GridLayoutManager(context, spanCount) {
    init {
        // Positions refer to the captured adapter, so it must be the same adapter the RecyclerView
        // displays.
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = this@RendererGridLayoutManager.getRendererSpanSize(position, adapter)
        }
    }
}
