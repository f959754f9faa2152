/*
 * Shows payment methods as radio buttons in a RecyclerView, keeps one selection across all rows
 * and passes the chosen model to the callback. setData replaces the list. bind restores each row's
 * checked state from the selected model, matching on payment_type, and loads the icon through
 * Glide into a target kept by that row's holder. The adapter-level fields lastChecked and
 * checkedItem let the listener in one row uncheck the button of another row.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrotia.R
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.utils.getUk
import com.zenrotia.utils.inflate

class SelectPayAdapter(private val callbackListener: CallbackListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    interface CallbackListener{
        fun clickItem(paymentModel: PaymentTypeModel.PaymentModel)
    }
    /**
     * Backing list that positions index into; setData refills this same instance.
     */
    private var data: ArrayList<PaymentTypeModel.PaymentModel> = ArrayList()
    /**
     * The one bound button currently shown as checked, or null; holders are recycled, so bind
     * clears it when its button is rebound to an unselected item.
     */
    var lastChecked: RadioButton? = null
    /**
     * Selected model; it outlives scrolling and setData because rows compare against it by
     * payment_type.
     */
    private var checkedItem: PaymentTypeModel.PaymentModel? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val o = data[holder.getAdapterPosition()]
                holder.bind(o)
            }
    }

    override fun getItemCount() = data.size

    fun getItems() = data

    fun getItem(position: Int) = data[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ItemViewHolder(parent.inflate(R.layout.lv_select_to_pay, parent))


    /**
     * checkedItem is not reset, so a reload that still contains the same payment_type keeps that
     * row checked.
     */
    fun setData(list:ArrayList<PaymentTypeModel.PaymentModel>){
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder and reused, so a new Glide load into it replaces the earlier
         * request for this row.
         */
        private var loadtarget: CustomTarget<Drawable>? = null

        val rb = itemView.findViewById<RadioButton>(R.id.rb)

        fun bind(item: PaymentTypeModel.PaymentModel) {
            if (loadtarget == null) {
                loadtarget = object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The icon is placed above the button text.
                        rb.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null)
                    }
                }
            }

            // The listener is detached first, so setting isChecked while restoring state does not
            // run the selection logic or fire clickItem.
            rb.setOnCheckedChangeListener(null)
            // Matched by type, so the choice survives setData with freshly loaded models.
            val checked = checkedItem != null && checkedItem?.payment_type == item.payment_type
            rb.isChecked = checked
            rb.setTextColor(ContextCompat.getColor(itemView.context, if (checked) R.color.colorAccent else R.color.black))
            // Example: row A's button was checked and is rebound to unselected item B, so
            // lastChecked is dropped and a later selection will not touch B's button.
            if (checked) lastChecked = rb else if (lastChecked === rb) lastChecked = null
            rb.text = item.title.getUk()
            Glide.with(itemView.context).load("https://cabinet.example" + item.image_url).into(loadtarget!!)

            // Unchecking the previous button runs its listener with false, which does nothing, so
            // only the newly checked row updates state.
            rb.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // only one radio button stays checked across all rows
                    lastChecked?.isChecked = false
                    lastChecked?.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                    lastChecked = rb
                    // The position is read at click time, so it follows the row's current place in
                    // data.
                    checkedItem = data[adapterPosition]
                    lastChecked!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                    callbackListener.clickItem(data[adapterPosition])
                }
            }
        }
    }
}
