/*
 * The two lists live in the adapter. Each row maps to one of them by comparing its position with
 * the group count and then subtracting that count for products. The setters only replace list
 * contents and fire no notification, so the caller must notify the RecyclerView afterwards;
 * otherwise stale rows can show or an index can fall out of range. Clicks resolve the holder's
 * current position to its item and pass it to actionListener, when one is set.
 */
package com.zenrotia.ui.goods

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible

/**
 * One list with the groups first, then the products. Adapter positions [0, g) are groups and
 * [g, g+p) are products.
 */
class GoodsPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface GoodsPageActionsListener {
        fun onGroupClick(item: GroupModel)
        fun onProductClick(item: ProductModel)
    }

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textGroupName: TextView = itemView.findViewById(R.id.textGroupName)
        private val textGroupItems: TextView = itemView.findViewById(R.id.textGroupItems)

        fun bind(item: GroupModel) {
            textGroupName.text = item.name
            // The second text shows only when the group has child groups.
            textGroupItems.setVisible(item.childGroupsIds.isNotEmpty())
        }
    }

    private val itemsGroups = ArrayList<GroupModel>()
    /**
     * This list is public, so outside edits also need a notify call before they are shown.
     */
    val itemsProducts = ArrayList<ProductModel>()
    var actionListener: GoodsPageActionsListener? = null

    fun setItemsGroups(items: ArrayList<GroupModel>) {
        // No notify is fired here; a call such as notifyDataSetChanged must follow.
        itemsGroups.clear()
        itemsGroups.addAll(items)
    }

    fun setItemsProducts(items: ArrayList<ProductModel>) {
        itemsProducts.clear()
        itemsProducts.addAll(items)
    }

    /**
     * position is an index in the product list; the groups shown above it are skipped.
     */
    fun notifyProductItemChanged(position: Int) {
        // For example, with 3 groups, product 0 is adapter row 3.
        notifyItemChanged(itemsGroups.size + position)
    }

    override fun getItemCount(): Int = itemsGroups.size + itemsProducts.size

    override fun getItemViewType(position: Int): Int =
        if (position < itemsGroups.size) TYPE_GROUP else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP -> GroupViewHolder(parent.inflate(R.layout.item_category, parent)).apply {
                itemView.setOnClickListener {
                    // NO_POSITION means the holder no longer maps to a row; using it as an index
                    // would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    actionListener?.onGroupClick(itemsGroups[adapterPosition])
                }
            }
            TYPE_PRODUCT -> ProductsAdapter.ViewHolder(parent.inflate(R.layout.item_product, parent)).apply {
                itemView.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The group count is subtracted to get the product index: with 2 groups, row 5
                    // is product 3.
                    actionListener?.onProductClick(itemsProducts[adapterPosition - itemsGroups.size])
                }
            }
            else -> throw IllegalArgumentException("Unexpected viewType value: $viewType")
        }
    }

    /**
     * Position ranges are split the same way as in getItemViewType, so each holder type gets an
     * item from its own list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(itemsGroups[position])
            is ProductsAdapter.ViewHolder -> holder.bind(itemsProducts[position - itemsGroups.size])
        }
    }

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_PRODUCT = 1
    }
}
