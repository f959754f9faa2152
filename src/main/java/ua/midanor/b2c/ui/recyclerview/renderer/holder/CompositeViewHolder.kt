package ua.midanor.b2c.ui.recyclerview.renderer.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.recyclerview.renderer.adapter.RendererRecyclerViewAdapter

/**
 * Class for holding views from CompositeViewRenderer
 */
class CompositeViewHolder(
    val recyclerView: RecyclerView,
    val adapter: RendererRecyclerViewAdapter,
    itemView: View
) : ViewHolder(itemView)
