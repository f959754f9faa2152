/*
 * Base delegate that renders one ViewBinding type as a RecyclerView item. onCreateViewHolder
 * inflates the binding and wraps it in the inner Holder. Each bind casts the holder and item back
 * to this delegate's types, calls onBindViewBinding and sets a click listener that passes the item
 * to onItemClick. Subclasses supply onBindViewBinding and also isCurrentItemType, which this class
 * leaves unimplemented.
 */
package ua.midanor.b2b.core_ui.delegation_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseItemDelegate<Item : ListItem, ListItem : Any, VDB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VDB,
    private val onItemClick: (Item) -> Unit = {}
) : DelegateItem<ListItem> {

    override fun onCreateViewHolder(parent: ViewGroup) =
        Holder(
            onCreateViewBinding(
                parent = parent
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as BaseItemDelegate<Item, ListItem, VDB>.Holder
        @Suppress("UNCHECKED_CAST")
        onBindViewBinding(item as Item, holder.binding)
        // The listener is set again on every bind, so a recycled view reports the item it shows
        // now rather than an earlier one.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item as Item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, payloads: List<Any>) {
        holder as BaseItemDelegate<Item, ListItem, VDB>.Holder
        @Suppress("UNCHECKED_CAST")
        onBindViewBinding(item as Item, holder.binding, payloads)
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item as Item)
        }
    }

    // By default payloads are ignored and a full bind runs.
    open fun onBindViewBinding(item: Item, binding: VDB, payloads: List<Any>) {
        onBindViewBinding(item, binding)
    }

    abstract fun onBindViewBinding(item: Item, binding: VDB)

    protected open fun onCreateViewBinding(
        parent: ViewGroup
    ): VDB {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false, leaving RecyclerView to add the view itself.
        return bindingInflater(inflater, parent, false)
    }

    inner class Holder(val binding: VDB) : RecyclerView.ViewHolder(binding.root)
}
