/*
 * Shows a shipment's waybill details for one order and fills them in as presenter callbacks
 * arrive. onViewCreated reads the fragment arguments into fields, binds the presenter and sets up
 * the header, delivery icon and copy/edit actions. Each onStart clears the row list and asks the
 * presenter for delivery info by order id. onDeliveryInfo then asks for either Nova Poshta waybill
 * info or general shipment info and adds a recipient row. The matching response callback sets
 * status and addresses and appends label/value rows, while hasOrderPromPayPromoFreeDelivery hides
 * the payer and cost rows.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import android.os.Bundle
import android.view.View
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.databinding.FragmentDeliveryInfoBinding
import com.zenrotia.databinding.ItemNpInfoBinding
import com.zenrotia.ui.orders.delivery.DeliveryHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.copyToClipboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class DeliveryInfoFragment : BaseBindingFragment<FragmentDeliveryInfoBinding>(FragmentDeliveryInfoBinding::inflate),
    DeliveryInfoFragmentView {

    /**
     * Obtained through the Koin viewModel delegate; bound to this view in onViewCreated and
     * unbound in onDestroy.
     */
    val presenter: DeliveryInfoPresenter by viewModel()

    /**
     * Read from the arguments; its delivery_option_type picks the Nova Poshta, Justin or generic
     * branch here and in the callbacks, and a null value falls to the generic branch.
     */
    private var delivery_info: DeliveryInfoModel? = null
    private var deliveryServiceSignature: String = ""
    private var declarationId: String = ""
    /**
     * Must be empty or numeric: an empty or null id skips the banner and the delivery info load,
     * while a non-numeric one makes toLong throw.
     */
    private var orderId: String? = ""
    private var source: String = ""
    private var deliveryFieldsModel: DeliveryFieldsModel? = null

    /**
     * When true, the payer row (except in the Justin branch) and the delivery cost row are not
     * added.
     */
    private var hasOrderPromPayPromoFreeDelivery = false

    companion object {
        @JvmStatic
        fun newInstance(isPaid: Boolean) = DeliveryInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isPaid", isPaid)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        arguments?.let {
            // Missing string keys fall back to empty strings, which go as they are into the
            // waybill requests.
            declarationId = it.getString("declaration_id", "")
            deliveryServiceSignature = it.getString("delivery_service_signature", "")
            source = it.getString("source", "")
            orderId = it.getString("order_id", "")
            hasOrderPromPayPromoFreeDelivery = it.getBoolean("hasOrderPromPayPromoFreeDelivery", false)
            delivery_info = it.getParcelable("delivery_info")
        }

        binding.freeDelivery.controller = presenter.freeDeliveryController
        // For example, "123" becomes 123L for the banner request, and an empty id skips the
        // request.
        orderId?.takeIf { it.isNotEmpty() }?.toLong()?.let { orderId ->
            presenter.handleFreeDeliveryBanner(orderId)
        }
        binding.headerTtnNpCv.setOnClickListener {
            activity?.finish()
        }
        // Status and addresses stay blank until a shipment or waybill response fills them.
        binding.statusTtnTv.text = ""
        // Shows the label string, a space and the declaration id, which is also the text copied on
        // tap.
        binding.numberTtnTv.text = "${getString(R.string.label_en_np)} $declarationId"
        binding.fromAddressTv.text = ""
        binding.toAddressTv.text = ""
        // Tapping the waybill number copies it to the clipboard
        binding.numberTtnTv.setOnClickListener {
            binding.numberTtnTv.context?.copyToClipboard(binding.numberTtnTv.text.toString())
        }
        binding.editTtnIv.gone()
        // Delivery service icon; only Nova Poshta waybills can be edited
        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            binding.deliveryIv.setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
            binding.editTtnIv.visible()
            // The cast requires the host activity to be DeliveryInfoActivity and throws otherwise.
            binding.editTtnIv.setOnClickListener {
                (activity as DeliveryInfoActivity).setInputTTN(true)
            }
        } else if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
            binding.deliveryIv.setImageResource(R.drawable.ic_justin_24dp_wrapped)
        } else
            binding.deliveryIv.setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
        binding.deliveryTv.text = delivery_info?.delivery_option_name
    }

    /**
     * Response for non-Nova Poshta services, though its branches still check both service types
     * from delivery_info.
     */
    override fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?) {
        binding.statusTtnTv.text = shipmentInfoResponse?.data?.status
        binding.fromAddressTv.text = shipmentInfoResponse?.data?.full_sender_address
        binding.toAddressTv.text = shipmentInfoResponse?.data?.full_recipient_address
        addLayoutInfoNP(getString(R.string.order_phone), shipmentInfoResponse?.data?.recipient_phone)
        // Only "recipient" and "sender" map to labels; any other value gives null, which the row
        // shows as not specified.
        val payer: String? = when {
            shipmentInfoResponse?.data?.delivery_payer == "recipient" -> getString(R.string.label_recipient)
            shipmentInfoResponse?.data?.delivery_payer == "sender" -> getString(R.string.label_sender)
            else -> {
                null
            }
        }
        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            if (!hasOrderPromPayPromoFreeDelivery) {
                addLayoutInfoNP(getString(R.string.label_payer), payer)
            }
        } else if (DeliveryHelper().isDeliveryJustin(delivery_info?.delivery_option_type)) {
            // A null price counts as 0, so a Justin shipment with no price, or one paid by
            // "thirdperson", gets no payer row.
            val deliveryPrice = shipmentInfoResponse?.data?.delivery_price ?: 0f
            if (shipmentInfoResponse?.data?.delivery_payer != "thirdperson" && deliveryPrice > 0) {
                addLayoutInfoNP(getString(R.string.label_payer), payer)
            }
            // Unlike the other branches, the Justin send date row is added only when a date is
            // present.
            if (!shipmentInfoResponse?.data?.send_date.isNullOrEmpty()) {
                addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            }
        } else {
            addLayoutInfoNP(getString(R.string.label_date_send), shipmentInfoResponse?.data?.send_date)
            addLayoutInfoNP(getString(R.string.label_payer), payer)
        }
        // The currency suffix is appended after converting the cost with toString.
        addLayoutInfoNP(getString(R.string.label_assessed_value), shipmentInfoResponse?.data?.declared_cost.toString() + " грн")
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), shipmentInfoResponse?.data?.delivery_price.toString() + " грн")
        }
    }

    /**
     * Response for Nova Poshta waybills; here the phone comes from the phone field, not
     * recipient_phone.
     */
    override fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?) {
        binding.statusTtnTv.text = ttnNovaPoshtaInfoResponse?.data?.status
        binding.fromAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_sender_address
        binding.toAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_recipient_address
        addLayoutInfoNP(getString(R.string.order_phone), ttnNovaPoshtaInfoResponse?.data?.phone)
        addLayoutInfoNP(getString(R.string.label_date_send), ttnNovaPoshtaInfoResponse?.data?.send_date)
        val payer = when {
            ttnNovaPoshtaInfoResponse?.data?.delivery_payer == "recipient" -> getString(R.string.label_recipient)
            ttnNovaPoshtaInfoResponse?.data?.delivery_payer == "sender" -> getString(R.string.label_sender)
            else -> {
                null
            }
        }
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(getString(R.string.label_payer), payer)
        }
        addLayoutInfoNP(getString(R.string.label_assessed_value), ttnNovaPoshtaInfoResponse?.data?.declared_cost.toString() + " грн")
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(getString(R.string.label_cost_of_delivery), ttnNovaPoshtaInfoResponse?.data?.delivery_price.toString() + " грн")
        }
    }

    /**
     * Keeps the fields, then starts the second request whose callback adds the status, address and
     * detail rows.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?) {
        this.deliveryFieldsModel = deliveryFields

        if (DeliveryHelper().isDeliveryNovaPoshta(delivery_info?.delivery_option_type)) {
            // Nova Poshta waybills use their own request, and every other service type goes
            // through the general shipment request.
            presenter.getNovaPoshtaTTN(TtnNovaPoshtaInfoRequest(declarationId, orderId, source, deliveryServiceSignature))
        } else {
            presenter.getShipmentInfo(ShipmentInfoRequest(declarationId, orderId, delivery_info?.delivery_option_type, source = source, delivery_service_signature = deliveryServiceSignature))
        }

        // Joins first, second and last name with single spaces, skipping empty parts: "Ivan", "",
        // "Petrenko" gives "Ivan Petrenko", and all-empty leaves "" so the row reads not
        // specified.
        var recipient = ""
        if (deliveryFieldsModel != null) {
            if (!deliveryFieldsModel?.delivery_from_first_name.isNullOrEmpty()) recipient = deliveryFieldsModel?.delivery_from_first_name ?: ""
            if (!deliveryFieldsModel?.delivery_from_second_name.isNullOrEmpty()) {
                if (recipient.isNotEmpty()) recipient += " "
                recipient += deliveryFieldsModel?.delivery_from_second_name
            }
            if (!deliveryFieldsModel?.delivery_from_last_name.isNullOrEmpty()) {
                if (recipient.isNotEmpty()) recipient += " "
                recipient += deliveryFieldsModel?.delivery_from_last_name
            }
        }
        addLayoutInfoNP(getString(R.string.order_recipient), recipient)
    }

    override fun onStart() {
        super.onStart()
        // Clearing first keeps a return to this screen from stacking a second set of rows on top
        // of the old ones.
        binding.infoNpListLl.removeAllViewsInLayout()
        orderId?.let {
            if (it.isNotEmpty()) {
                // Starts the chain that ends in onDeliveryInfo; as with the banner, a non-numeric
                // id throws here.
                presenter.getDeliveryInfo(it.toLong())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding in onDestroy, after the view is gone, matches the bindView call in
        // onViewCreated.
        presenter.unbindView()
    }

    override fun noNetwork() {
        requireActivity().noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        // A null message falls back to the generic something_wrong text.
        text?.let { toast(it) } ?: toast(getString(R.string.something_wrong))
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Inflates one row without attaching it, fills it and then adds it at the end of infoNpListLl,
     * so rows appear in call order.
     */
    private fun addLayoutInfoNP(label: String, value: String?) {
        val itemBinding = ItemNpInfoBinding.inflate(layoutInflater, binding.infoNpListLl, false).apply {
            when {
                // Null or empty values show the not_specified string instead of a blank row.
                value.isNullOrEmpty() -> valueTv.text = getString(R.string.not_specified)
                else -> valueTv.text = value
            }
            labelTv.text = label
        }
        binding.infoNpListLl.addView(itemBinding.root)
    }
}
