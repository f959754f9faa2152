/*
 * Adapter that keeps its list in an AsyncListDiffer rather than in the inherited items field. Item
 * count, view types and binds all read differ.currentList, while setNewItems and addNewItems
 * submit whole new lists for the differ to compare through the given callback. Creating and
 * binding holders is handed to delegatesManager, together with the item at the requested position.
 * The overload that takes commitCallback lets callers act once the submitted list has become
 * current.
 */
package ua.midanor.b2b.core_ui.delegation_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2b.core_ui.extensions.lazyNotSync

abstract class AsyncDelegationAdapter<ListItem : Any>(
    private val callback: DiffUtil.ItemCallback<ListItem>,
    vararg delegates: DelegateItem<ListItem>
) : BaseDelegationAdapter<ListItem>(*delegates) {

    val differ by lazyNotSync { AsyncListDiffer(this, callback) }

    // Reads come from the differ; writes only update the stored field.
    override var items: List<ListItem> = emptyList()
        get() = differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(differ.currentList[position], holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        delegatesManager.onBindViewHolder(differ.currentList[position], holder, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside 0 until size falls back to the last current item; for example,
        // position 5 in a five-item list uses index 4.
        val item: ListItem = if (position in 0 until differ.currentList.size) {
            differ.currentList[position]
        } else {
            differ.currentList.last()
        }
        return delegatesManager.getItemViewType(item)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun setNewItems(newItems: List<ListItem>) {
        differ.submitList(newItems)
    }

    override fun addNewItems(newItems: List<ListItem>) {
        // Appends through the differ, which notifies the inserted range once the list is applied.
        differ.submitList(differ.currentList + newItems)
    }

    /**
     * commitCallback runs once the differ has committed newItems, not when submitList returns.
     */
    fun setNewItems(newItems: List<ListItem>, commitCallback: () -> Unit) {
        differ.submitList(newItems) {
            commitCallback()
        }
    }
}
