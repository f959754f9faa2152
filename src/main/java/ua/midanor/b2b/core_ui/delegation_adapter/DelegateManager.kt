/*
 * Routes RecyclerView adapter calls to delegates, each keyed by its registration position, which
 * serves as its view type. getItemViewType picks the first delegate that accepts the item, and the
 * create and bind calls look it up again by that type. Registration order therefore sets both
 * matching priority and type numbers.
 */
package ua.midanor.b2b.core_ui.delegation_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegateManager<Item : Any>(vararg delegates: DelegateItem<Item>) {

    private val delegates: MutableMap<Int, DelegateItem<Item>> = mutableMapOf()

    init {
        delegates.forEach { addDelegate(it) }
    }

    private fun addDelegate(delegate: DelegateItem<Item>) {
        // The key is the current map size, so delegates passed as A, B get types 0 and 1.
        delegates[delegates.size] = delegate
    }

    fun getItemViewType(item: Item): Int = delegates.entries
        .firstOrNull { it.value.isCurrentItemType(item) }
        ?.key ?: throw NoSuchElementException("Not found itemViewType")

    fun getItemViewTypeByDelegateName(name: String): Int {
        // Matches the runtime class name and returns -1 when nothing matches.
        return delegates.filter { it.value.javaClass.name == name }.firstNotNullOfOrNull { it.key } ?: -1
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        (delegates[viewType] ?: throw NoSuchElementException("Delegate not found"))
            .onCreateViewHolder(parent)

    fun onBindViewHolder(item: Item, holder: RecyclerView.ViewHolder) {
        (delegates[holder.itemViewType] ?: throw NoSuchElementException("Delegate not found"))
            .onBindViewHolder(holder, item)
    }

    fun onBindViewHolder(item: Item, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Empty payloads mean a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(item, holder)
            return
        }
        (delegates[holder.itemViewType] ?: throw NoSuchElementException("Delegate not found"))
            .onBindViewHolder(holder, item, payloads)
    }
}
