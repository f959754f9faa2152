package ua.midanor.b2b.core_ui.delegation_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Concrete delegation implementation that must indicate whether and how relevant item should be represented.
 * It has meant to be used within base adapter [BaseDelegationAdapter].
 *
 * @param Item parameter represents specific type that can be handled by given delegate
 */
interface DelegateItem<Item> {

    /**
     * Determines whether the given item should be represented by the delegate
     * @param item Item to be checked
     * @return true if the given item should be represented by the delegate, false otherwise.
     */
    fun isCurrentItemType(item: Item): Boolean

    /**
     * Creates a ViewHolder for items handled by this delegate.
     * @param parent The ViewGroup into which the new View will be added
     * @return the created ViewHolder
     */
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param item
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Item)

    /**
     * Called by RecyclerView to display the data at the specified position considering the receipted partial changes (payloads).
     * Detailed partial changes could be calculated by DiffUtils and minimal invalidation of UI could be achieved then.
     * @param holder The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param item
     * @param payloads A non-null list of merged payloads. Can be empty list if requires full update.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Item, payloads: List<Any>)
}
