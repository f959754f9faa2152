/*
 * Shows a list of products in a RecyclerView, one item_product row per entry of items.
 * onCreateViewHolder inflates a row and attaches a click handler that looks up the product by the
 * holder's current position and passes it to productActionListener. onBindViewHolder passes the
 * product at a position to ViewHolder.bind, which fills the row's views from it. items is read by
 * the count, by binding and by clicks, so it must hold the rows the RecyclerView was last told
 * about; updateItem redraws one product that changed in place.
 */
package com.zenrotia.ui.goods

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.extensions.loadWithGlide

class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once, when the holder is created, so bind only assigns values;
     * holders are reused for other products, so bind must set every view it touches.
     */
    class ViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {

        private val textProductName: TextView = itemView.findViewById(R.id.textProductName)
        private val imageProduct: ImageView = itemView.findViewById(R.id.imageProduct)
        private val textProductPrice: TextView = itemView.findViewById(R.id.textProductPrice)
        private val labelProductCode: TextView = itemView.findViewById(R.id.labelProductCode)
        private val imageCheckMark: ImageView = itemView.findViewById(R.id.imageCheckMark)
        private val labelIsAvailable: TextView = itemView.findViewById(R.id.labelIsAvailable)

        fun bind(item: ProductModel) {
            textProductName.text = item.name
            imageProduct.loadWithGlide(item.mainImage)
            textProductPrice.text = item.priceText
            // A null or empty sku shows the empty-field text; otherwise the sku label text, one
            // space and the sku are joined, e.g. sku "A-12" ends with " A-12".
            if (item.sku.isNullOrEmpty()) {
                labelProductCode.text = itemView.context.getString(R.string.empty_field_label)
            } else {
                labelProductCode.text =
                    itemView.context.getString(R.string.sku) + " " + item.sku
            }
            imageCheckMark.setVisible(item.isChecked)

            // Each known presence value sets color, left icon and text together, so a reused row
            // keeps nothing from its previous product; a value matching none of these strings
            // leaves the label untouched in this call.
            when (item.presence) {
                //доступен
                "avail" -> {
                    labelIsAvailable.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green
                        )
                    )
                    // Only the left drawable is set; the zeros leave top, right and bottom without
                    // a drawable.
                    labelIsAvailable.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_green_14dp_wrapped,
                        0,
                        0,
                        0
                    )
                    labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_avail)
                    // presence_sure only refines the avail case: true shows the guaranteed text,
                    // false the plain available text.
                    if (item.presence_sure) {
                        labelIsAvailable.text =
                            itemView.context.getString(R.string.presence_guaranteed_avail)
                    } else labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_avail)
                }
                //не доступен
                "not_avail" -> {
                    labelIsAvailable.setTextColor(
                        ContextCompat.getColor(itemView.context,
                            R.color.red_avail)
                    )
                    labelIsAvailable.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_attention_red_14dp_wrapped,
                        0,
                        0,
                        0
                    )
                    labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_not_avail)
                }
                //под заказ
                "order" -> {
                    labelIsAvailable.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey
                        )
                    )
                    labelIsAvailable.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_gray_14dp_wrapped,
                        0,
                        0,
                        0
                    )
                    labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_order)
                }
                //услуга
                "service" -> {
                    labelIsAvailable.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.green
                        )
                    )
                    labelIsAvailable.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_green_14dp_wrapped,
                        0,
                        0,
                        0
                    )
                    labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_service)
                }
                "presence_for_sure" -> {
                    // Shares the green color and icon with avail and service but shows the
                    // in-stock text, whatever presence_sure holds.
                    labelIsAvailable.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.green))
                    labelIsAvailable.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_check_green_14dp_wrapped,
                        0,
                        0,
                        0
                    )
                    labelIsAvailable.text =
                        itemView.context.getString(R.string.presence_in_stock)
                }
            }
        }
    }

    /**
     * Receives the product of a tapped row; taps are dropped while productActionListener is null.
     */
    interface ProductActionListener {

        fun onProductClick(item: ProductModel)
    }

    /**
     * Assigning or changing this list does not notify the RecyclerView by itself.
     */
    var items = ArrayList<ProductModel>()

    var productActionListener: ProductActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_product, parent)
        val viewHolder = ViewHolder(view)
        // Attached once per holder rather than per bind; adapterPosition is read at tap time, so
        // the product resolved is the one the row shows now, even after rows moved.
        viewHolder.itemView.setOnClickListener {
            // NO_POSITION comes back when the row was removed or the data change has not been laid
            // out yet; it is not a valid index into items.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            productActionListener?.onProductClick(items[viewHolder.adapterPosition])
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * indexOf matches by equals, so the first product equal to item is the row that gets rebound.
     */
    fun updateItem(item: ProductModel) {
        val changePosition = items.indexOf(item)
        notifyItemChanged(changePosition)
    }

    companion object
}
