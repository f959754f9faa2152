/*
 * Shows a list of product opinions in a RecyclerView, with an optional spinner row at the end for
 * loading more. Rows come from one mutable list: setData appends to it or replaces it and redraws.
 * An entry with a negative id becomes the spinner row; addBottomLoader and removeBottomLoader add
 * and remove the id -1 entry without notifying, so those changes appear only after a later notify
 * such as setData. Opinion rows pass taps on the row, the order number and popup menu choices to
 * the CallbackListener.
 */
package com.zenrotia.ui.opinions.product

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.getFormattedLabel
import com.zenrotia.utils.extensions.loadWithGlide
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter

class ProductOpinionsAdapter(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val callbackListener: CallbackListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_ITEM and PUBLISHED share the value 1 but belong to different domains: the first is a
     * view type, the second is compared against model.status.
     */
    companion object {
        const val TYPE_ITEM = 1
        const val PUBLISHED = 1
        const val CANCELED = 2
        const val TYPE_BOTTOM_LOAD = 5
    }

    private var data: ArrayList<ProductOpinionModel> = ArrayList()

    /**
     * Only negative ids, such as the -1 placeholder, select the loader; positive ids and 0 both
     * render as opinion rows.
     */
    override fun getItemViewType(position: Int): Int = when {
        getItem(position).id > 0 -> TYPE_ITEM
        getItem(position).id < 0 -> TYPE_BOTTOM_LOAD
        else -> TYPE_ITEM
    }

    /**
     * Unknown view types fall back to the opinion row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.item_product_opinion, parent))
            TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(
                parent.inflate(
                    R.layout.progress_bar_circular,
                    parent
                )
            )
            else -> ItemViewHolder(parent.inflate(R.layout.item_product_opinion, parent))
        }
    }

    /**
     * The item is looked up through holder.adapterPosition rather than the position argument.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(data[holder.adapterPosition])
            is BottomLoaderViewHolder -> holder.bind(data[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): ProductOpinionModel {
        return data[position]
    }

    /**
     * Without reset the list grows: 20 items followed by setData of 10 gives 30. Every call
     * rebinds all rows.
     */
    fun setData(list: ArrayList<ProductOpinionModel>, reset: Boolean = false) {
        if (reset) data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    // An item with id -1 serves as the bottom loader placeholder
    fun addBottomLoader() {
        // Counts existing placeholders so repeated calls still leave at most one id -1 entry.
        var count = 0
        data.map {
            if (it.id == -1L) count++
        }
        if (count == 0) {
            data.add(
                ProductOpinionModel().apply {
                    id = -1L
                }
            )
        }
    }

    /**
     * Only the first placeholder is removed. The break ends the for-each right after the removal,
     * before the iterator reads the changed list again.
     */
    fun removeBottomLoader() {
        for (i in data) {
            if (i.id == -1L) {
                data.indexOf(i).let {
                    data.remove(i)
                }
                break
            }
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val llMainView: ViewGroup = itemView.findViewById(R.id.llMainView)
        private val tvOther: TextView = itemView.findViewById(R.id.tvOther)
        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val tvRatingLabel: TextView = itemView.findViewById(R.id.tv_rating_label)
        private val tvOpinion: TextView = itemView.findViewById(R.id.tv_opinion)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        private val tvProduct: TextView = itemView.findViewById(R.id.tvProduct)
        private val ivProduct: ImageView = itemView.findViewById(R.id.ivProduct)
        private val tvOrder: TextView = itemView.findViewById(R.id.tv_order)
        private val ivOther: ImageView = itemView.findViewById(R.id.ivOther)

        /**
         * The row click listeners read data[adapterPosition] when the tap happens. The indices
         * check makes a tap on a holder without a valid position (for example -1) do nothing.
         */
        fun bind(model: ProductOpinionModel) {
            with(itemView) {
                llMainView.setOnClickListener {
                    if (adapterPosition in data.indices) callbackListener.clickItem(data[adapterPosition])
                }
                tvOther.setOnClickListener {
                    if (adapterPosition in data.indices) callbackListener.clickItem(data[adapterPosition])
                }
                val languageCode = languageCodeProvider.getCode()

                // A missing date_created is parsed as an empty string. The parsed value goes
                // through formatDateForLabel and then getFormattedLabel to produce the time text.
                dateFormatter.parse(
                    model.date_created ?: "",
                    DateFormat.YEAR_MONTH_DAY_HOUR_MINUTE,
                    languageCode
                ).run {
                    dateFormatter.formatDateForLabel(this, languageCode)
                }.run {
                    tvTime.text = getFormattedLabel(context)
                }
                tvName.text = model.author_name
                // Ratings 1 through 5 map to the five labels. Any other value, such as 0, leaves
                // the label blank.
                tvRatingLabel.text = when (model.rating) {
                    1 -> context.getString(R.string.rate_awful_label)
                    2 -> context.getString(R.string.rate_bad_label)
                    3 -> context.getString(R.string.rate_fine_label)
                    4 -> context.getString(R.string.rate_ok_label)
                    5 -> context.getString(R.string.rate_excellent_label)
                    else -> ""
                }
                if (model.comment_work.isNullOrEmpty())
                    tvOpinion.gone()
                else {
                    tvOpinion.visible()
                    tvOpinion.text = model.comment_work
                }
                ratingBar.rating = model.rating.toFloat()
                tvProduct.text = model.product_name
                ivProduct.loadWithGlide(model.product_img)

                // A positive linked order id shows as, for example, "№ 42". Otherwise the view is
                // hidden and given an empty listener, so a recycled row does not keep the previous
                // row's order action.
                if (model.linked_order_id > 0) {
                    tvOrder.visible()
                    tvOrder.text = "№ ${model.linked_order_id}"
                    tvOrder.setOnClickListener {
                        callbackListener.openOrder(model.linked_order_id)
                    }
                } else {
                    tvOrder.gone()
                    tvOrder.setOnClickListener { }
                }

                // A new popup anchored to ivOther is built on every bind.
                val popup = PopupMenu(context, ivOther)
                // Choices are matched by comparing the menu title with the same capitalised
                // strings used to fill the menu. The two capitalisation steps must stay identical
                // or taps fall into the empty else branch.
                popup.setOnMenuItemClickListener { it ->
                    when ("${it.title}") {
                        context.getString(R.string.comment_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        } -> {
                            callbackListener.clickItem(model)
                        }
                        context.getString(R.string.complain_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        } -> {
                            callbackListener.clickComplain(model)
                        }
                        else -> {

                        }
                    }
                    true
                }

                val items = ArrayList<String>().apply {
                    add(context.getString(R.string.comment_label).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    })
                    // The complain option appears only for status CANCELED (2) or PUBLISHED (1).
                    // The comment option is always present.
                    if (model.status == CANCELED || model.status == PUBLISHED)
                        add(context.getString(R.string.complain_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        })
                }

                // The trampoline scheduler runs the callable on the calling thread, so the menu is
                // filled during bind. Each item's id is its index in items.
                Single.fromCallable {
                    items.forEachIndexed { index, s ->
                        popup.menu.add(0, index, 0, s)
                    }
                }.subscribeOn(Schedulers.trampoline()).subscribe()

                ivOther.setOnClickListener {
                    popup.show()
                }
            }
        }
    }

    /**
     * The spinner row needs no data, so bind leaves the view as inflated.
     */
    inner class BottomLoaderViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(item: ProductOpinionModel) {

        }
    }

    /**
     * These are the actions the host receives; the adapter passes the bound model or the linked
     * order id.
     */
    interface CallbackListener {
        fun clickComplain(productOpinionModel: ProductOpinionModel)
        fun clickItem(productOpinionModel: ProductOpinionModel)
        fun openProduct(productId: Long)
        fun openOrder(orderId: Long)
    }
}
