/*
 * Shows a list of invoices in a RecyclerView, optionally followed by a progress row for loading
 * more. setData appends to or replaces the shared list and stores an adapter-wide paid flag and
 * primary payment card, then triggers a full rebind. getItemViewType tells invoice rows from the
 * loader row by invoice_id, and onCreateViewHolder inflates the matching layout.
 * ItemViewHolder.bind fills in the date, total, services and pay controls, and forwards clicks to
 * CallbackListener with the invoice at the row's current position.
 */
package com.zenrotia.ui.payments.invoice

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont

import java.util.Locale

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.ext.doubleFromString

class InvoiceListAdapter(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
    private val callbackListener: CallbackListener,
    private var isPaid: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no primary card, so the pay button shows the generic card label instead of card
     * digits.
     */
    private var primaryPaymentCard: PaymentCardModel? = null

    /**
     * Holds real invoices plus, at most, one placeholder entry with invoice_id -1 that stands for
     * the loader row.
     */
    private val data = arrayListOf<InvoiceModel>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader holder has nothing to bind. Invoice rows read the list through
        // adapterPosition rather than the position argument.
        when (holder) {
            is ItemViewHolder -> holder.bind(data[holder.adapterPosition])
            is BottomLoaderViewHolder -> null
        }
    }

    override fun getItemCount(): Int = data.size

    fun getItems() = data

    fun getItem(position: Int) = data[position]

    override fun getItemViewType(position: Int): Int {
        // In effect, any invoice_id of zero or more becomes an invoice row, and a negative one
        // such as the -1 placeholder becomes the loader row.
        return if ((getItem(position).invoice_id > 0) || (getItem(position).invoice_id >= 0)) {
            TYPE_ITEM
        } else {
            TYPE_BOTTOM_LOAD
        }
    }

    fun addBottomLoader() {
        // Returns early if a placeholder is already present, so repeated calls never add a second
        // loader.
        val itemInArray = data.find {
            it.invoice_id == -1L
        }
        if (itemInArray != null) {
            return
        }
        var item = InvoiceModel().apply {
            invoice_id = -1
        }
        // Neither this method nor removeBottomLoader notifies the adapter, so the change reaches
        // the screen only on a later notification, such as the one in setData.
        data.add(item)
    }

    fun removeBottomLoader() {
        for (model in data) {
            if (model.invoice_id == -1L) {
                data.remove(model)
                // Stopping right after the removal keeps the loop from advancing its iterator over
                // a list it has just modified.
                break
            }
        }
    }

    /**
     * Any view type other than the two constants falls back to the invoice layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.item_invoice_in_list, parent))
        TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(
            parent.inflate(
                R.layout.progress_bar_circular,
                parent
            )
        )
        else -> ItemViewHolder(parent.inflate(R.layout.item_invoice_in_list, parent))
    }

    fun setData(
        list: ArrayList<InvoiceModel>?,
        reset: Boolean = false,
        paid: Boolean,
        primaryPaymentCard: PaymentCardModel?
    ) {
        // Both values are stored before notifyDataSetChanged, so every row rebound by that call
        // sees the new card and paid state.
        this.primaryPaymentCard = primaryPaymentCard
        this.isPaid = paid
        if (reset) {
            data.clear()
        }
        // A null list with reset true leaves the adapter empty. With reset false, the items are
        // appended after whatever is already held, including a loader placeholder.
        list?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun getItemForInvoice(invoice_id: Long): InvoiceModel? {
        for (model in data) {
            if (model.invoice_id == invoice_id) {
                return model
            }
        }
        return null
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvInvoiceNumber = itemView.findViewById<TextView>(R.id.tvInvoiceNumber)
        private val tvInvoiceSum = itemView.findViewById<TextView>(R.id.tvInvoiceSum)
        private val tvInvoiceText = itemView.findViewById<TextView>(R.id.tvInvoiceText)
        private val tvItems = itemView.findViewById<TextView>(R.id.tvItems)

        private val llServices = itemView.findViewById<ViewGroup>(R.id.llServices)

        private val tvInvoicePay = itemView.findViewById<TextView>(R.id.tvInvoicePay)
        private val llPayAction = itemView.findViewById<LinearLayout>(R.id.llPayAction)
        private val ibInvoicePayChoice = itemView.findViewById<ImageButton>(R.id.ibInvoicePayChoice)
        private val cvInvoice = itemView.findViewById<CardView>(R.id.cvInvoice)

        fun bind(item: InvoiceModel) {
            // date_created is passed as an ISO string; null becomes an empty string before
            // formatting.
            tvInvoiceNumber.text = "${itemView.context.getString(R.string.bill_from_label)} " +
                    dateFormatter.format(
                        item.date_created.orEmpty(),
                        DateFormat.ISO,
                        DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
                        languageCodeProvider.getCode()
                    )
            // The discounted total is parsed from a string and shown with two decimals. For
            // example, "1234.5" becomes "1234.50", and a missing order_info or total becomes
            // "0.00".
            tvInvoiceSum.text = "${String
                .format("%.2f", item.order_info?.total_with_discount?.doubleFromString() ?: 0.0)} грн"

            if (item.order_info != null && item.order_info!!.services!!.isNotEmpty()) {
                tvInvoiceText.visible()
                llServices.removeAllViews()
                tvInvoiceText.text = item.order_info!!.services!![0].service_name
                // On an unpaid list with, for example, 4 services, the first service name shows
                // plus a count of 3 more. With 1 or 2 services, only the first name shows.
                if (item.order_info!!.services!!.size > 2 && !this@InvoiceListAdapter.isPaid) {
                    tvItems.visible()
                    tvItems.text =
                        "${itemView.context.getString(R.string.and_more_label)} ${item.order_info!!.services!!.size - 1} ${itemView.context.getString(
                            R.string.articles_label
                        )}"
                } else {
                    tvItems.gone()
                    // A paid list hides the single-name line and instead rebuilds one 14sp
                    // TextView per service inside llServices, each with an 8dp top margin.
                    if (this@InvoiceListAdapter.isPaid) {
                        tvInvoiceText.gone()
                        llServices.removeAllViews()
                        llServices.removeAllViewsInLayout()
                        for (model in item.order_info!!.services!!) {
                            val textView = TextView(itemView.context).apply {
                                setFont(R.font.roboto_regular)
                                val lp = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                lp.setMargins(0, 8.dp, 0, 0)
                                layoutParams = lp
                                this.text = model.service_name
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.textColor
                                    )
                                )
                            }
                            llServices.addView(textView)
                        }
                    }
                }
            } else {
                // Clears everything a recycled view may still show from an earlier invoice that
                // had services.
                llServices.removeAllViews()
                llServices.removeAllViewsInLayout()
                tvInvoiceText.gone()
                tvItems.gone()
            }

            if (this@InvoiceListAdapter.isPaid) {
                // Replaces any earlier pay listener on a recycled view with one that ignores
                // clicks.
                tvInvoicePay.setOnClickListener {
                    //do nothing
                }
                llPayAction.gone()
            } else {
                tvInvoicePay.setOnClickListener {
                    // The listener looks up the invoice when the click happens, so it follows the
                    // row's position at that moment.
                    callbackListener.clickItem(data[adapterPosition])
                }
                // The pay row is visible only for invoices flagged can_be_paid.
                if (!item.can_be_paid) {
                    llPayAction.gone()
                } else {
                    llPayAction.visible()
                }

                setButtonPayText(tvInvoicePay, ibInvoicePayChoice)
                ibInvoicePayChoice.setOnClickListener {
                    callbackListener.clickItemMore(data[adapterPosition])
                }
                cvInvoice.setOnClickListener {
                    callbackListener.clickItemDetails(data[adapterPosition])
                }
            }
        }

        private fun setButtonPayText(tvPay: TextView, ibPay: ImageButton) {
            // Zero width with weight 1 lets the pay text take the row space left beside the choice
            // button.
            val params = LinearLayout.LayoutParams(0, 40.dp, 1f)
            params.setMargins(16.dp, 8.dp, 8.dp, 0)
            tvPay.layoutParams = params
            ibPay.visible()
            if (primaryPaymentCard != null) {
                // When bin is longer than 8 characters, the first 8 are dropped. A 12-character
                // bin leaves its last 4 characters after the label; otherwise only the label
                // shows.
                val lastNums =
                    if (primaryPaymentCard!!.bin!!.length > 8) primaryPaymentCard!!.bin!!.removeRange(
                        0,
                        8
                    ) else ""
                tvPay.text =
                    "${tvPay.context.getString(R.string.pay_label).uppercase(Locale.getDefault())} $lastNums"
            } else {
                tvPay.text = tvPay.context.getString(R.string.pay_card_label).uppercase()
            }
        }
    }

    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Receives the pay tap, the extra-choice tap and the card tap for an unpaid invoice.
     */
    interface CallbackListener {
        fun clickItem(invoiceModel: InvoiceModel)
        fun clickItemMore(invoiceModel: InvoiceModel)
        fun clickItemDetails(invoiceModel: InvoiceModel)
    }

    companion object {
        /**
         * These two ids must match between getItemViewType and onCreateViewHolder.
         */
        const val TYPE_ITEM = 1
        const val TYPE_BOTTOM_LOAD = 5
    }

}
