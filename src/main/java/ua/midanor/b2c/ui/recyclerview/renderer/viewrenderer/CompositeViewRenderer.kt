/*
 * Renders an item that contains its own nested RecyclerView of child models. Child renderers are
 * registered first and kept by view type. For each new holder, createViewHolder copies them into a
 * fresh adapter, inflates the layout named by viewType and sets up the inner list. bindView then
 * either handles a change payload or pushes the model's items into the holder's adapter and
 * refreshes it fully. The diff callback creator and the move flag reach only the default adapter
 * built by createAdapter.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ua.midanor.b2c.ui.recyclerview.renderer.adapter.CompositeRendererRecyclerViewAdapter
import ua.midanor.b2c.ui.recyclerview.renderer.adapter.RendererRecyclerViewAdapter
import ua.midanor.b2c.ui.recyclerview.renderer.holder.CompositeViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.utils.defaultDiffUtilCallbackCreator
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.CompositeRendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

/**
 * Implementation of ViewRenderer to support rendering entities containing list of other entities.
 *
 * @param diffUtilCallbackCreator Function that creates a DiffUtil.Callback from two lists of RendererViewModels,
 * one representing old items and another containing new items.
 * Parameter can be omitted, the default callback creator is used if parameter value is not specified.
 *
 * @param detectMoves Boolean flag that determines whether this Adapter will try to detect moved items.
 */
abstract class CompositeViewRenderer<VM : CompositeRendererViewModel>(
  private val diffUtilCallbackCreator: (List<RendererViewModel>, List<RendererViewModel>) -> DiffUtil.Callback =
      defaultDiffUtilCallbackCreator(),
  private val detectMoves: Boolean = true
) : BaseViewRenderer<CompositeViewHolder, VM>() {

  /**
   * Pool handed to each inner RecyclerView during setup, so nested lists can share child views. It
   * is only read in createViewHolder, so it must be set before holders are created.
   */
  var viewPool: RecyclerView.RecycledViewPool? = null

  /**
   * Child renderers keyed by view type; registering a renderer with the same view type again
   * replaces the earlier one.
   */
  private val renderers = SparseArray<ViewRenderer<ViewHolder, RendererViewModel>>()

  override fun bindView(model: VM, holder: CompositeViewHolder) {
    if (handlePayload(holder, model)) return

    updateItems(holder, model.items)
  }

  /**
   * Returns true for any non-empty payload, even one without ITEMS_CHANGED, so bindView skips the
   * full update; a null or empty payload yields false.
   */
  private fun handlePayload(holder: CompositeViewHolder, model: CompositeRendererViewModel): Boolean =
      holder.payload?.isEmpty()?.let { if (it) null else holder.payload }?.let {
        if (it.containsKey(CompositeRendererViewModel.ITEMS_CHANGED)) {
          updateItems(holder, model.items)
        }
        return true
      } ?: false

  private fun updateItems(holder: CompositeViewHolder, items: List<RendererViewModel>) {
    holder.adapter.setItems(items)
    holder.adapter.notifyDataSetChanged()
  }

  override fun createViewHolder(parent: ViewGroup): CompositeViewHolder {
    val adapter = createAdapter()
    // Copies only the renderers registered so far; renderers added after this holder exists never
    // reach its adapter.
    for (position in 0 until renderers.size()) {
      val renderer = renderers.get(renderers.keyAt(position))
      adapter.registerRenderer(renderer)
    }

    val view = inflate(viewType, parent)
    val recyclerView: RecyclerView = view.findViewById(getRecyclerViewId())
    // If the layout already supplies a layout manager, this whole setup is skipped, including the
    // shared pool.
    if (recyclerView.layoutManager == null) {
      recyclerView.setRecycledViewPool(viewPool)
      recyclerView.layoutManager = createLayoutManager(parent.context)
      (recyclerView.layoutManager as? LinearLayoutManager)?.isSmoothScrollbarEnabled = true
      recyclerView.isNestedScrollingEnabled = false
    }
    val viewHolder = CompositeViewHolder(recyclerView, adapter, view)
    recyclerView.adapter = adapter
    return viewHolder
  }

  fun <T : ViewHolder, V : RendererViewModel> registerRenderer(renderer: ViewRenderer<T, in V>) {
    @Suppress("UNCHECKED_CAST")
    renderers.put(renderer.viewType, renderer as ViewRenderer<ViewHolder, RendererViewModel>)
  }

  fun getRenderer(viewType: Int): ViewRenderer<in ViewHolder, RendererViewModel>? = renderers.get(viewType)

  open fun createAdapter(): RendererRecyclerViewAdapter =
      CompositeRendererRecyclerViewAdapter(diffUtilCallbackCreator, detectMoves)

  protected fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

  @IdRes
  abstract fun getRecyclerViewId(): Int
}
