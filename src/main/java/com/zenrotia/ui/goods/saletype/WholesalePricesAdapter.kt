/*
 * Shows a RecyclerView list of wholesale price rows, followed by one trailing row that adds a new
 * price. Each row is a WholesalePriceViewModel in `items`. Text watchers are attached once per
 * holder and write edits back into those same objects, so the caller can read `items` to collect
 * what the user typed. Add and remove clicks do not change the list here. They are forwarded to
 * `wholesaleItemsActionsListener`, which has to update `items` and notify the adapter itself.
 */
package com.zenrotia.ui.goods.saletype

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView

import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.extensions.dp

import ua.midanor.b2c.core.utils.common.ext.formatPrice

class WholesalePricesAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values match the literal 0 and 1 used by onCreateViewHolder and getItemViewType, so
     * changing one set means changing the other.
     */
    companion object {
        const val ITEM_VIEW = 0
        const val ITEM_ADD_VIEW_BUTTON = 1
    }

    var wholesaleItemsActionsListener: WholesaleItemsActionListener? = null

    /**
     * This list is mutated in place by the text watchers. If it is null, the adapter shows only
     * the add row.
     */
    var items: ArrayList<WholesalePriceViewModel>? = null

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val buttonRemoveWholesalePrice = itemView.findViewById<TextView>(R.id.buttonRemoveWholesalePrice)
        private val textCurrency = itemView.findViewById<TextView>(R.id.textCurrency)
        private val textMeasure = itemView.findViewById<TextView>(R.id.textMeasure)
        private val editWholesalePrice = itemView.findViewById<MaterialEditText>(R.id.editWholesalePrice)
        private val editWholesaleFrom = itemView.findViewById<MaterialEditText>(R.id.editWholesaleFrom)

        fun bindView(item: WholesalePriceViewModel) {


            buttonRemoveWholesalePrice.setVisible(item.canBeDeleted)

            textCurrency.text = item.currency
            textMeasure.text = item.measurement

            // Empty and zero-looking prices are shown as an empty field, so the hint can show
            // instead. For example, "0.0" displays as "" while "12" goes through formatPrice.
            if (item.price.isEmpty()||item.price == "0"||item.price == "0.00"||item.price == "0.0") {
                editWholesalePrice.setText("")
            }  else {
                editWholesalePrice.setText(item.price.formatPrice())
            }

            // The quantity threshold also goes through formatPrice, using the same zero rules as
            // the price.
            if (item.countToOrder.isEmpty()||item.countToOrder == "0"||item.countToOrder == "0.00"||item.countToOrder == "0.0") {
                editWholesaleFrom.setText("")
            }  else {
                editWholesaleFrom.setText(item.countToOrder.formatPrice())
            }

        }

    }

    class AddButtonViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val holder = ViewHolder(parent.inflate(R.layout.item_sale_type_wholesale_extra))

                // The holder looks up its position at click time rather than at creation time, so
                // removals still report the right row after the list shifts.
                holder.itemView.findViewById<TextView>(R.id.buttonRemoveWholesalePrice).setOnClickListener {

                    // NO_POSITION appears while the holder is being removed or is not yet laid
                    // out. Forwarding it would pass -1 to the listener.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }

                    wholesaleItemsActionsListener?.onClickRemoveWholesaleItem(holder.adapterPosition)

                }

                // Keep the bound item in sync with what the user types
                holder.itemView.findViewById<MaterialEditText>(R.id.editWholesalePrice).doAfterTextChanged { text ->
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                        return@doAfterTextChanged
                    }
                    // getOrNull ignores positions that have no matching item. The add row never
                    // gets this watcher, because only view type 0 builds it.
                    items?.getOrNull(holder.adapterPosition)?.price = text.toString()
                }
                holder.itemView.findViewById<MaterialEditText>(R.id.editWholesaleFrom).doAfterTextChanged { text ->
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                        return@doAfterTextChanged
                    }
                    items?.getOrNull(holder.adapterPosition)?.countToOrder = text.toString()
                }

                return holder
            }
            1 -> {
                val holder = AddButtonViewHolder(parent.inflate(R.layout.item_add_wholesale_price))
                holder.itemView.setOnClickListener {
                    // The click is ignored once there are more than five items. With five rows,
                    // one more can still be added, which makes six.
                    if ((items?.size ?: 0) > 5) {
                        return@setOnClickListener
                    }
                    wholesaleItemsActionsListener?.onClickAddWholesaleItem()
                }
                // This replaces the inflated layout params with full width and a fixed height.
                holder.itemView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 96.dp)
                return holder
            }

            else -> {
                throw IllegalArgumentException("Unexpected viewType: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the add row, which always exists, even when `items` is null or empty.
        return (items?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the add row. For example, with 3 items, positions 0 to 2 are
        // prices and position 3 is the button.
        if (position == itemCount - 1) {
            return 1
        }

        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The `!!` cannot fail while the data is consistent. When `items` is null, the only
            // position is the add row, which is not a ViewHolder.
            holder.bindView(items!![position])
        }
    }

    /**
     * This adapter only calls the add and remove callbacks. The other three are never invoked
     * here.
     */
    interface WholesaleItemsActionListener {
        fun onClickAddWholesaleItem()

        fun onClickRemoveWholesaleItem(position: Int)

        fun handleError(throwable: Throwable)

        fun getCurrencyUnits()

        fun getMeasureUnits()
    }


}
