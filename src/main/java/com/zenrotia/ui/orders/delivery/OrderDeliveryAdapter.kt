/*
 * Lists delivery options as RecyclerView rows and reports a tapped row's model to the
 * CallbackListener. setData replaces the rows, keeping only deliveryNovaPoshta options when
 * evoPayStatus is true, and stores one declaration id that all rows share. setChecked marks a
 * single option by id, and bind chooses each row's icon, hint and text color from the type's
 * support and checked state. Each change redraws the whole list.
 */
package com.zenrotia.ui.orders.delivery

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class OrderDeliveryAdapter(private val callbackListener: CallbackListener) :
    RecyclerView.Adapter<OrderDeliveryAdapter.PaymentViewHolder>() {

    /**
     * One value shared by all rows; only deliveryNovaPoshta rows display it.
     */
    private var declarationId: String? = null
    private val data = ArrayList<DeliveryOptionModel>()

    private val TAG = "OrderDeliveryAdapter"

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(data.get(holder.adapterPosition))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PaymentViewHolder {
        return PaymentViewHolder(parent.inflate(R.layout.item_delivery, parent))
    }

    /**
     * Every option whose id equals idpayment is checked and the rest unchecked; an id matching
     * none clears every mark.
     */
    fun setChecked(idpayment: Long) {
        for (deliveryOptionModel in data) deliveryOptionModel.isChecked =
            idpayment == deliveryOptionModel.id
        notifyDataSetChanged()
    }

    fun setData(details: ArrayList<DeliveryOptionModel>, declarationId: String?, evoPayStatus : Boolean) {
        try {

            this.declarationId = declarationId

            // An empty list keeps the old rows, but declarationId has already been replaced above.
            if (details.isEmpty()) return

            data.clear()

            // Example: details typed common, nova_poshta and pickup with evoPayStatus true leaves
            // one row; with false, all three stay.
            if (evoPayStatus) {
                for (deliveryOptionModel in details) {
                    // equals on a null type returns false, so options without a type are dropped
                    // in this mode.
                    if (deliveryOptionModel.type.equals(DeliveryHelper.deliveryNovaPoshta)) {
                        // keep only nova_poshta delivery options in adapter data
                        val listOfNewPoshta = ArrayList<DeliveryOptionModel>()
                        listOfNewPoshta.add(deliveryOptionModel)
                        data.addAll(listOfNewPoshta)
                    }
                }
            } else {
                data.addAll(details)
            }
            notifyDataSetChanged()

        } catch (err: Exception) {
            // Any exception is only logged, so the rows may be left cleared or partly filled.
            Log.e(TAG, "setData >>> ${err.message}")
        }
    }

    inner class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val paymentParentView = itemView.findViewById<ViewGroup>(R.id.llParent)
        private val ivDelivery = itemView.findViewById<ImageView>(R.id.iv_delivery)
        private val numberTtnTv = itemView.findViewById<TextView>(R.id.numberTtnTv)
        private val tvDeliveryHint = itemView.findViewById<TextView>(R.id.tv_delivery_hint)
        private val tvDeliveryText = itemView.findViewById<TextView>(R.id.tv_delivery_text)

        init {
            // adapterPosition is -1 when the holder is no longer bound, so the range check keeps a
            // late tap from indexing out of bounds.
            paymentParentView.setOnClickListener {
                if (!data.isEmpty()) {
                    if (adapterPosition < data.size && adapterPosition >= 0)
                        callbackListener.clickItem(data[adapterPosition])
                }
            }
        }

        fun bind(model: DeliveryOptionModel) {

            val context = itemView.context

            // Supported types hide the hint and use normal text color; anything else, including
            // deliveryJustin, gets the time icon, a visible hint and hint color.
            if (DeliveryHelper().isDeliverySupported(model.type)) {
                // adding delivery provider label
                if (DeliveryHelper().isDeliveryNovaPoshta(model.type))  {
                    ivDelivery.setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
                    // адаптерская подпись номера доставки
                    if (declarationId.isNullOrEmpty()) numberTtnTv.gone()
                    else {
                        val label = context.getString(R.string.label_en_np)
                        numberTtnTv.visible()
                        numberTtnTv.text = "$label $declarationId"
                    }
                } else {
                    numberTtnTv.gone()

                    // Checked rows get the yellow icon and unchecked rows the grey one;
                    // deliveryNovaPoshta rows keep their fixed icon whatever the checked state.
                    if (model.isChecked) ivDelivery.setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
                    else ivDelivery.setImageResource(R.drawable.ic_delivery_grey_24dp_wrapped)

                 }
                tvDeliveryHint.gone()
                tvDeliveryText.setTextColor(context.getCompatColor(R.color.textColor))
             } else {
                if (model.isChecked) ivDelivery.setImageResource(R.drawable.ic_time_yellow_24dp_wrapped)
                else ivDelivery.setImageResource(R.drawable.ic_time_grey_24dp_wrapped)
                tvDeliveryHint.visible()
                tvDeliveryText.setTextColor(context.getCompatColor(R.color.hint))
             }

                // The name is set on every bind, whatever branch ran above.
                tvDeliveryText.text = model.name
        }

    }

    interface CallbackListener {
        fun clickItem(deliveryOptionModel: DeliveryOptionModel)
    }
}
