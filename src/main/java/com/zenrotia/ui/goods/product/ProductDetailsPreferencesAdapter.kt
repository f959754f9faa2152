/*
 * Shows a product's five editable properties as a fixed list of rows, each with a hint, a value
 * summary, a status icon and an action button. Each row is drawn from the shared productModel plus
 * that row's own error flag. A click on a row is passed to productPreferencesActionListener with
 * that row's model. setError changes the error flag of the matching row and redraws only that row.
 * productModel has no change notification, so rows show new product data only after they are
 * rebound.
 */
package com.zenrotia.ui.goods.product

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.hardcode.SellingType
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible
import java.util.Locale
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2c.core.utils.common.ext.formatPrice

class ProductDetailsPreferencesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TAG = "ProductDetailsPreferencesAdapter"
    /**
     * Nullable; while it is unset, row clicks do nothing.
     */
    var productPreferencesActionListener: ProductPreferencesActionListener? = null
    /**
     * Read on every bind. A null value shows each row in its empty state, because each later !!
     * comes after a safe-call check that fails on null.
     */
    var productModel: ProductModel? = null

    /**
     * Array order is the adapter position order: position 0 is DESCRIPTION and position 4 is
     * DISCOUNT. The array always holds these five entries; only their flags change.
     */
    val items = arrayOf(
        ProductPreferenceModel(ProductPreference.DESCRIPTION),
        ProductPreferenceModel(ProductPreference.SELL_TYPE),
        ProductPreferenceModel(ProductPreference.AVAILABILITY),
        ProductPreferenceModel(ProductPreference.PLACEMENT),
        ProductPreferenceModel(ProductPreference.DISCOUNT)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindView(items[position], holder.itemView.context)
            holder.itemView.setOnClickListener(View.OnClickListener {
                // A holder that has been removed, or is not yet laid out, reports NO_POSITION, and
                // its clicks are dropped.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                    return@OnClickListener
                }
                // Passes the model at the position the row was bound with, so the listener can
                // read its preference and error flag.
                productPreferencesActionListener?.onPreferenceClick(items[position])
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_product_detail_preference))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sets the error flag on each row whose preference equals fieldError and asks for that row to
     * be rebound. bindView then switches the hint, icon and button to their red variants; passing
     * false clears them.
     */
    fun setError(isError: Boolean, fieldError: ProductPreference) {
        try {
            items.forEach {
                if (it.preference == fieldError) {
                    it.isError = isError
                    // indexOf compares by equality, and the entries are distinct instances, so
                    // this finds the element being iterated.
                    notifyItemChanged(items.indexOf(it))
                }
            }
        } catch (e: Exception) {
            // An exception thrown while updating is logged under TAG and not rethrown.
            Log.e(TAG, "setError >>> ${e.message}")
        }
    }

    /**
     * Declared inner so that bindView can read the adapter's productModel.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textHint: TextView = itemView.findViewById(R.id.textHint)
        private val textValue: TextView = itemView.findViewById(R.id.textValue)
        private val buttonAdd: ImageView = itemView.findViewById(R.id.buttonAdd)
        private val iconProductPreference: ImageView = itemView.findViewById(R.id.iconProductPreference)

        /**
         * Each branch fills the hint text, the value text, isGoodAvail (whether the value is
         * filled), isRed and the icon resource. The shared tail then applies them, so a new
         * preference needs a branch that sets all of them.
         */
        fun bindView(item: ProductPreferenceModel, context: Context) {
            var hintText = ""
            var goodText: String? = ""

            var isRed = false
            var isGoodAvail = false
            var drawableStatusIcon = 0

            when (item.preference) {
                ProductPreference.DESCRIPTION -> {
                    val actionId = R.string.add_description
                    goodText = itemView.context.getString(actionId)

                    // Only the presence of a description matters here; the row shows an edit
                    // label, not the description text.
                    if (!productModel?.description.isNullOrEmpty()) {
                        isGoodAvail = true
                        goodText = context.getString(R.string.edit_label)
                    }

                    isRed = item.isError
                    drawableStatusIcon = if (isRed) R.drawable.ic_description_red_wrapped else R.drawable.ic_description_activable
                    hintText = itemView.context.getString(R.string.product_description)
                }
                ProductPreference.SELL_TYPE -> {
                    val actionId = R.string.add_sell_type_and_price
                    // The add prompt followed by the currency literal stays as the text when
                    // neither a selling type nor a price is set.
                    goodText = itemView.context.getString(actionId) + " " + productModel?.currency?.literal

                    if (!productModel?.sellingType.isNullOrEmpty()) {
                        isGoodAvail = true
                        // The label map is rebuilt from resources on every bind and looked up by
                        // the stored key; an unknown key gives an empty label.
                        val sellTypeLabels: Map<String, SellingType> = SellingType.createMap(context)
                        val sellType: SellingType? = sellTypeLabels[productModel!!.sellingType]
                        goodText = sellType?.label ?: ""
                    }

                    // Example: label R, price "150" and literal L give "R, " plus formatPrice of
                    // 150 plus " L". A price that parses to 0.0 gives "R L", and an empty price
                    // leaves the text unchanged.
                    goodText = if (productModel?.price.isNullOrEmpty()) {
                        goodText
                    }else {
                        (if (productModel?.price.doubleFromString() != 0.0) {
                            goodText + ", " + productModel?.price?.formatPrice()
                        } else {
                            goodText
                        }) + " " + productModel?.currency?.literal
                    }

                    isRed = item.isError
                    drawableStatusIcon = if (isRed) R.drawable.ic_money_red_wrapped else R.drawable.ic_money_activable
                    hintText = itemView.context.getString(R.string.product_sell_type_and_price)
                }
                ProductPreference.AVAILABILITY -> {
                    goodText = itemView.context.getString(R.string.not_specified)

                    // Unknown presence codes map to an empty string, but the row still counts as
                    // filled.
                    if (!productModel?.presence.isNullOrEmpty()) {
                        isGoodAvail = true
                        goodText = when (productModel!!.presence) {
                            "presence_for_sure" -> itemView.context.getString(R.string.presence_in_stock)
                            "avail" -> itemView.context.getString(R.string.presence_avail)
                            "not_avail" -> itemView.context.getString(R.string.presence_not_avail)
                            "order" -> itemView.context.getString(R.string.presence_order)
                            "service" -> itemView.context.getString(R.string.presence_service)
                            "none" -> itemView.context.getString(R.string.presence_none)
                            else -> ""
                        }

                        // presence_sure replaces whichever label was mapped above, before the
                        // quantity is appended.
                        if (productModel != null && productModel!!.presence_sure) {
                            goodText = itemView.context.getString(R.string.presence_guaranteed_avail)
                        }
                        // Example: presence "avail" with quantityInStock "12" shows the
                        // presence_avail string followed by ", 12".
                        if (!productModel?.quantityInStock.isNullOrEmpty()) {
                            goodText += ", " + productModel?.quantityInStock
                        }
                    }

                    isRed = item.isError
                    drawableStatusIcon = if (isRed) R.drawable.ic_box_red_wrapped else R.drawable.ic_box_activable
                    hintText = itemView.context.getString(R.string.product_availability_and_rest)
                }
                ProductPreference.PLACEMENT -> {
                    goodText = itemView.context.getString(R.string.not_specified)
                    // A category with id 0 or below counts as not set, even if it has a name.
                    if (productModel?.category != null && productModel!!.category!!.id > 0) {
                        isGoodAvail = true
                        // Keeps the "not specified" text when the category has no name
                        goodText = productModel?.category?.name ?: goodText
                        if (!goodText.isNullOrEmpty()) {
                            // Capitalizes only the first character, using the device locale, so
                            // "shoes" becomes "Shoes".
                            goodText = goodText!!.replaceFirstChar {
                                if (it.isLowerCase()) {
                                    it.titlecase(Locale.getDefault())
                                } else {
                                    it.toString()
                                }
                            }
                        }
                    }

                    isRed = item.isError
                    drawableStatusIcon = if (isRed) R.drawable.ic_folder_red_wrapped else R.drawable.ic_folder_activable
                    hintText = itemView.context.getString(R.string.product_placement)
                }
                ProductPreference.DISCOUNT -> {
                    goodText = itemView.context.getString(R.string.not_specified)
                    drawableStatusIcon = R.drawable.ic_discount_wrapped

                    if (productModel?.discount != null) {
                        // Percent takes precedence; the amount is used only when percent is 0 or
                        // less. If both are 0 or less, the row stays not specified.
                        if (productModel!!.discount!!.percent > 0) {
                            isGoodAvail = true
                            goodText = itemView.context.getString(
                                R.string.product_discount_percent_period,
                                productModel!!.discount!!.percent.toString(),
                                productModel?.discount?.dateStart,
                                productModel?.discount?.dateEnd
                            )
                        } else if (productModel!!.discount!!.amount > 0) {
                            isGoodAvail = true
                            goodText = itemView.context.getString(
                                R.string.product_discount_amount_period,
                                productModel!!.discount!!.amount.toString(),
                                productModel?.currency?.literal,
                                productModel?.discount?.dateStart,
                                productModel?.discount?.dateEnd
                            )
                        }
                    }

                    isRed = item.isError
                    drawableStatusIcon = if (isRed) R.drawable.ic_discount_red_wrapped else R.drawable.ic_discount_wrapped
                    hintText = itemView.context.getString(R.string.product_discount)
                }
            }

            textHint.text = hintText
            textValue.text = goodText

            // The error state wins over the filled state, so a red row keeps the red add button
            // even when it has a value. Otherwise the hint is grey, and the button is an add icon
            // when the row is empty or an arrow when it is filled.
            if (isRed) {
                textHint.setTextColor(ContextCompat.getColor(itemView.context,R.color.red))
                buttonAdd.setImageResource(R.drawable.ic_add_red_24dp_wrapped)
            } else {
                if (!isGoodAvail) {
                    textHint.setTextColor(ContextCompat.getColor(itemView.context,R.color.grey_counter))
                    buttonAdd.setImageResource(R.drawable.ic_add_blue_24dp_wrapped)
                }else{
                    textHint.setTextColor(ContextCompat.getColor(itemView.context,R.color.grey_counter))
                    buttonAdd.setImageResource(R.drawable.ic_arrow_new)
                }
            }

            iconProductPreference.setImageResource(drawableStatusIcon)
            // The activated state follows isGoodAvail, so the status drawable can differ between
            // filled and empty rows.
            iconProductPreference.isActivated = isGoodAvail
            buttonAdd.setVisible(true)
        }
    }

    /**
     * Per-row state kept across binds; isError is the flag that setError writes and bindView
     * reads.
     */
    class ProductPreferenceModel(var preference: ProductPreference) {
        var isError = false

        var error = ""
    }

    interface ProductPreferencesActionListener {
        fun onPreferenceClick(item: ProductPreferenceModel)
    }

    enum class ProductPreference {
        DESCRIPTION, SELL_TYPE, AVAILABILITY, PLACEMENT, DISCOUNT
    }
}
