/*
 * Shows a list of RendererViewModel items by handing each item to the ViewRenderer registered
 * under its layoutId, which also serves as the view type. Creating and binding view holders both
 * look the renderer up in one SparseArray. Composite renderers get one shared RecycledViewPool
 * when they are registered. The list is replaced either with setItems, which refreshes everything,
 * or with submitList, which runs DiffUtil against the old contents and sends finer-grained
 * updates.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.utils.defaultDiffUtilCallbackCreator
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer.CompositeViewRenderer
import ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer.ViewRenderer

/**
 * @param stableIds should be used to improve RecyclerView performance
 * @param detectMoves is used to calculate changes for repositioned items
 * @param diffUtilCallbackCreator is used to identify item changes
 */
@Suppress("unchecked_cast")
open class RendererRecyclerViewAdapter(
    private val stableIds: Boolean = false,
    private val detectMoves: Boolean = true,
    private val diffUtilCallbackCreator: (List<RendererViewModel>, List<RendererViewModel>) -> DiffUtil.Callback = defaultDiffUtilCallbackCreator()
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Keyed by viewType; registering a second renderer with the same viewType replaces the first.
     */
    private val renderers: SparseArray<ViewRenderer<ViewHolder, RendererViewModel>> = SparseArray()

    //use the single pool of view to avoid creating new (and memory consuming) views for children
    private val viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    open val items: ArrayList<RendererViewModel> = ArrayList()

    init {
        setHasStableIds(stableIds)
    }

    /**
     * With stableIds on, the id comes from the item itself, so ids must be unique across the list
     * for RecyclerView to track items correctly.
     */
    override fun getItemId(position: Int): Long {
        return if (stableIds) {
            items[position].id
        } else {
            super.getItemId(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The resource name is used only in the error message; runCatching turns a viewType that
        // is not a resource id into "Unknown".
        val layoutName = runCatching { parent.resources.getResourceName(viewType) }.getOrNull() ?: "Unknown"
        return (getRenderer(viewType)?.createViewHolder(parent) as? ViewHolder)
            ?: throw IllegalArgumentException(
                "Missed ViewRenderer for view type $viewType, (layout: $layoutName)"
            )
    }

    override fun getItemCount() = items.size

    /**
     * An item whose layoutId has no renderer is left unbound here without error, though
     * onCreateViewHolder would already have thrown for that type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].let { item ->
            getRenderer(item.layoutId)?.bindView(item, holder)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is kept, and only if it is a Bundle; otherwise payload is reset
        // to null, so a renderer never sees a stale value from an earlier bind. super then routes
        // to the two-argument onBindViewHolder.
        holder.payload = payloads.firstOrNull() as? Bundle?
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    /**
     * VERY IMPORTANT! ViewRenderer.viewType and ViewModel.layoutId should be the same
     */
    fun <T : ViewHolder, V : RendererViewModel> registerRenderer(renderer: ViewRenderer<T, V>) {
        val viewType = renderer.viewType
        (renderer as? CompositeViewRenderer)?.viewPool = viewPool

        renderers.put(viewType, renderer as ViewRenderer<ViewHolder, RendererViewModel>)
    }

    open fun setItems(data: List<RendererViewModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun changeItem(model: RendererViewModel) {

        // indexOf matches by equals, so only the first equal item is replaced, and a model not in
        // the list is ignored.
        items.indexOf(model).let {
            if (it != -1) {
                items[it] = model
                notifyItemChanged(it)
            }
        }
    }

    fun updateItem(originalItem: RendererViewModel, updatedItem: RendererViewModel) {

        items.indexOf(originalItem).let {
            if (it != -1) {
                items[it] = updatedItem
                notifyItemChanged(it)
            }
        }
    }

    fun submitList(list: List<RendererViewModel>) {
        // The old list is copied with toList, so the callback still sees the previous contents
        // after items is cleared below.
        val diffUtilCallback = diffUtilCallbackCreator.invoke(this.items.toList(), list)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback, detectMoves)
        this.items.apply {
            clear()
            addAll(list)
        }
        // Dispatching after the swap means the notifications arrive when items already holds the
        // new list.
        diffResult.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): RendererViewModel {
        return items[position]
    }

    fun getItemOrNull(position: Int): RendererViewModel? {
        return items.getOrNull(position)
    }

    open fun getRenderer(viewType: Int): ViewRenderer<ViewHolder, RendererViewModel>? {
        return renderers.get(viewType)
    }
}
