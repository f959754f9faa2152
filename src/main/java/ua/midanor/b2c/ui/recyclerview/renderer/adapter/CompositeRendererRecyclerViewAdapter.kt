/*
 * Binds each position by looking up a renderer from the item's layoutId and handing it the model
 * and holder, while diffing and the move-detection flag are passed to the base adapter.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.utils.defaultDiffUtilCallbackCreator
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

open class CompositeRendererRecyclerViewAdapter(
    diffUtilCallbackCreator: (oldItems: List<RendererViewModel>, newItems: List<RendererViewModel>) -> DiffUtil.Callback = defaultDiffUtilCallbackCreator(),
    detectMoves: Boolean = true
) : RendererRecyclerViewAdapter(detectMoves = detectMoves, diffUtilCallbackCreator = diffUtilCallbackCreator) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        // If no renderer is registered for that layoutId, the safe call skips binding and the
        // holder is left unbound.
        getRenderer(model.layoutId)?.bindView(model, holder)
    }

}
