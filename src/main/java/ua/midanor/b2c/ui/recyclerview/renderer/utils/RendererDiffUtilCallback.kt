package ua.midanor.b2c.ui.recyclerview.renderer.utils

import androidx.recyclerview.widget.DiffUtil
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel

/**
 * Items are the same when layout and id match; contents are the same when the view models are
 * equal.
 */
open class RendererDiffUtilCallback(
    private val oldItems: List<RendererViewModel>,
    private val newItems: List<RendererViewModel>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return old.layoutId == new.layoutId && old.id == new.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
