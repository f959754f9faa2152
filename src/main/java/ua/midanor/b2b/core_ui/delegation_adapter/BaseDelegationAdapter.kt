package ua.midanor.b2b.core_ui.delegation_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter represent [DelegateItem]s assigned to it by passing state of [items] provided by concrete adapter.
 *
 * @param delegates a set of [DelegateItem]s to be normally represented by the adapter.
 *
 */
@Suppress("UNCHECKED_CAST")
open class BaseDelegationAdapter<ListItem : Any>(
    vararg delegates: DelegateItem<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected open val delegatesManager = DelegateManager(*delegates)

    open var items: List<ListItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items[position], holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(items[position], holder, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemViewTypeByDelegateName(name: String): Int {
        return delegatesManager.getItemViewTypeByDelegateName(name)
    }

    open fun setNewItems(newItems: List<ListItem>) {
        items = newItems
        // Rebinds every row without animations, since no old-to-new position mapping is computed.
        notifyDataSetChanged()
    }

    /**
     * Appends [newItems] to the end of the current [items].
     */
    open fun addNewItems(newItems: List<ListItem>) {
        // The size is read before appending because it is the first inserted position, e.g. 10
        // items plus 3 new notifies positions 10 to 12.
        val oldSize = items.size
        // Builds a new list, so the list previously assigned to items is not mutated.
        items = items.toMutableList().apply { addAll(newItems) }
        notifyItemRangeInserted(oldSize, newItems.size)
    }
}
