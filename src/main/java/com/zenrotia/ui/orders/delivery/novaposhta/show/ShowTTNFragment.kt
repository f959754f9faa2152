/*
 * Shows the tracking details of one shipment declaration for an order. It reads the declaration,
 * order and delivery data from its arguments and fills a header, then loads data in two steps
 * through ShowTTNPresenter. onStart clears the info list and asks for the order's delivery info.
 * When onDeliveryInfo runs, it requests either Nova Poshta TTN info or general shipment info,
 * depending on the delivery option type. Each response callback then appends label/value rows
 * through addLayoutInfoNP into one shared list, so the clear in onStart is what keeps restarts
 * from stacking rows.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import android.os.Bundle
import android.view.View
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.databinding.FragmentShowTtnNpBinding
import com.zenrotia.databinding.ItemNpInfoBinding
import com.zenrotia.ui.orders.delivery.DeliveryHelper
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.copyToClipboard
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShowTTNFragment : BaseBindingFragment<FragmentShowTtnNpBinding>
    (FragmentShowTtnNpBinding::inflate), ShowTTNView {

    /**
     * Filled from arguments in onViewCreated, staying empty when the key is absent, and sent
     * unchanged in both request types built in onDeliveryInfo.
     */
    private var declarationId: String = ""
    private var source: String = ""
    private var orderId: String = ""
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private var deliveryServiceSignature: String = ""
    private var deliveryInfo: DeliveryInfoModel? = null
    /**
     * When true, both response callbacks skip the delivery cost row. The payer row is skipped in
     * onNovaPoshtaInfoTTN and in the Nova Poshta branch of onShipmentInfo, but not in the Justin
     * or default branches.
     */
    private var hasOrderPromPayPromoFreeDelivery = false

    companion object {
        /**
         * Stores only isPaid, which onViewCreated does not read; the keys it does read keep their
         * defaults unless they are present in arguments.
         */
        @JvmStatic
        fun newInstance(isPaid: Boolean): ShowTTNFragment =
            ShowTTNFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isPaid", isPaid)
                }
            }
    }

    /**
     * Koin's viewModel delegate creates the presenter lazily on first access and scopes it to this
     * fragment's ViewModel store.
     */
    val presenter: ShowTTNPresenter by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any request is made so the presenter has a view to call back; paired with
        // unbindView in onDestroy.
        presenter.bindView(this)

        arguments?.let {
            declarationId = it.getString("declaration_id", "")
            deliveryServiceSignature = it.getString("delivery_service_signature", "")
            source = it.getString("source", "")
            orderId = it.getString("order_id", "")
            hasOrderPromPayPromoFreeDelivery = it.getBoolean(
                "hasOrderPromPayPromoFreeDelivery", false
            )
            // deliveryInfo decides the icon, whether the edit button shows, which request
            // onDeliveryInfo sends and which rows onShipmentInfo adds.
            deliveryInfo = it.getParcelable("delivery_info")
        }

        binding.headerTtnNpCv.setOnClickListener { activity?.finish() }
        binding.statusTtnTv.text = ""
        // For declarationId "123" this shows the label_en_np text, a space, then 123; the click
        // handler below copies this whole text, label included.
        binding.numberTtnTv.text = getString(R.string.label_en_np) + " " + declarationId
        binding.fromAddressTv.text = ""
        binding.toAddressTv.text = ""
        with(binding.numberTtnTv) {
            setOnClickListener {
                context.copyToClipboard(text.toString())
            }
        }

        // Hidden by default and made visible only in the Nova Poshta branch.
        binding.editTtnIv.gone()

        val deliveryHelper = DeliveryHelper()
        if (deliveryHelper.isDeliveryNovaPoshta(deliveryInfo?.delivery_option_type)) {
            binding.deliveryIv.setImageResource(R.drawable.ic_nova_poshta_24dp_wrapped)
            binding.editTtnIv.visible()
            // The cast requires the host activity to be NovaPoshtaActivity; any other host makes
            // the click throw ClassCastException.
            binding.editTtnIv.setOnClickListener {
                (activity as NovaPoshtaActivity).setInputTTN(true)
            }
        } else if (deliveryHelper.isDeliveryJustin(deliveryInfo?.delivery_option_type)) {
            binding.deliveryIv.setImageResource(R.drawable.ic_justin_24dp_wrapped)
        } else {
            binding.deliveryIv.setImageResource(R.drawable.ic_delivery_yellow_24dp_wrapped)
        }
        binding.deliveryTv.text = deliveryInfo?.delivery_option_name
    }

    /**
     * Status and addresses are set first; the rows added after the phone depend on the delivery
     * type taken from deliveryInfo.
     */
    override fun onShipmentInfo(shipmentInfoResponse: ShipmentInfoResponse?) {
        binding.statusTtnTv.text = shipmentInfoResponse?.data?.status
        binding.fromAddressTv.text = shipmentInfoResponse?.data?.full_sender_address
        binding.toAddressTv.text = shipmentInfoResponse?.data?.full_recipient_address
        addLayoutInfoNP(getString(R.string.order_phone), shipmentInfoResponse?.data?.recipient_phone)
        // Stays null for any payer value other than recipient or sender, which addLayoutInfoNP
        // shows as not_specified.
        var nameOfPayer: String? = null
        if (shipmentInfoResponse?.data?.delivery_payer == "recipient") {
            nameOfPayer = getString(R.string.label_recipient)
        } else if (shipmentInfoResponse?.data?.delivery_payer == "sender") {
            nameOfPayer = getString(R.string.label_sender)
        }

        val deliveryHelper = DeliveryHelper()
        if (deliveryHelper.isDeliveryNovaPoshta(deliveryInfo?.delivery_option_type)) {
            addLayoutInfoNP(
                getString(R.string.label_date_send),
                shipmentInfoResponse?.data?.send_date
            )
            if (!hasOrderPromPayPromoFreeDelivery) {
                addLayoutInfoNP(
                    getString(R.string.label_payer),
                    nameOfPayer
                )
            }
        } else if (deliveryHelper.isDeliveryJustin(deliveryInfo?.delivery_option_type)) {
            // For Justin, the payer row appears only when the payer is not thirdperson and the
            // price, turned into text and passed through doubleFromString, is above zero.
            if (shipmentInfoResponse?.data?.delivery_payer != "thirdperson" &&
                shipmentInfoResponse?.data?.delivery_price.toString().doubleFromString() > 0
            ) {
                addLayoutInfoNP(
                    getString(R.string.label_payer),
                    nameOfPayer
                )
            }
            // Unlike the other branches, the send date row here is left out when empty instead of
            // showing not_specified.
            if (!shipmentInfoResponse?.data?.send_date.isNullOrEmpty()) {
                addLayoutInfoNP(
                    getString(R.string.label_date_send),
                    shipmentInfoResponse?.data?.send_date
                )
            }
        } else {
            addLayoutInfoNP(
                getString(R.string.label_date_send),
                shipmentInfoResponse?.data?.send_date
            )
            addLayoutInfoNP(
                getString(R.string.label_payer),
                nameOfPayer
            )
        }

        // Rows appear in the order they are added: phone, type-specific rows, declared value, then
        // delivery cost.
        addLayoutInfoNP(
            getString(R.string.label_assessed_value),
            "${shipmentInfoResponse?.data?.declared_cost} грн"
        )
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(
                getString(R.string.label_cost_of_delivery),
                "${shipmentInfoResponse?.data?.delivery_price} грн"
            )
        }
    }

    override fun onNovaPoshtaInfoTTN(ttnNovaPoshtaInfoResponse: TtnNovaPoshtaInfoResponse?) {
        binding.statusTtnTv.text = ttnNovaPoshtaInfoResponse?.data?.status
        binding.fromAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_sender_address
        binding.toAddressTv.text = ttnNovaPoshtaInfoResponse?.data?.full_recipient_address
        addLayoutInfoNP(getString(R.string.order_phone), ttnNovaPoshtaInfoResponse?.data?.phone)
        // The date row is always added here, unlike the Justin branch of onShipmentInfo.
        addLayoutInfoNP(getString(R.string.label_date_send), ttnNovaPoshtaInfoResponse?.data?.send_date)
        var nameOfPayer: String? = null
        if (ttnNovaPoshtaInfoResponse?.data?.delivery_payer == "recipient") {
            nameOfPayer = getString(R.string.label_recipient)
        } else if (ttnNovaPoshtaInfoResponse?.data?.delivery_payer == "sender") {
            nameOfPayer = getString(R.string.label_sender)
        }
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(
                getString(R.string.label_payer),
                nameOfPayer
            )
        }
        addLayoutInfoNP(
            getString(R.string.label_assessed_value),
            "${ttnNovaPoshtaInfoResponse?.data?.declared_cost} грн"
        )
        if (!hasOrderPromPayPromoFreeDelivery) {
            addLayoutInfoNP(
                getString(R.string.label_cost_of_delivery),
                "${ttnNovaPoshtaInfoResponse?.data?.delivery_price} грн"
            )
        }
    }

    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel?) {
        deliveryFieldsModel = deliveryFields

        val deliveryHelper = DeliveryHelper()

        // Nova Poshta gets the TTN request; every other type, Justin included, goes to the general
        // shipment request, which also carries the delivery type.
        if (deliveryHelper.isDeliveryNovaPoshta(deliveryInfo?.delivery_option_type)) {
            presenter.getNovaPoshtaTTN(
                TtnNovaPoshtaInfoRequest(
                    declarationId = declarationId,
                    orderId = orderId,
                    source = source,
                    delivery_service_signature = deliveryServiceSignature
                )
            )
        } else {
            presenter.getShipmentInfo(
                ShipmentInfoRequest(
                    declarationId = declarationId,
                    orderId = orderId,
                    delivery_option_type = deliveryInfo?.delivery_option_type,
                    source = source,
                    delivery_service_signature = deliveryServiceSignature
                )
            )
        }

        // Sender's full name joined from the non-empty name parts
        var deliveryFromSurname = ""
        // Example: first name "A", second name null and last name "C" give "A C"; when all three
        // are empty, the row shows not_specified.
        deliveryFieldsModel?.let { model ->
            if (!model.delivery_from_first_name.isNullOrEmpty()) {
                deliveryFromSurname =
                    deliveryFromSurname.plus(model.delivery_from_first_name)
            }
            if (!model.delivery_from_second_name.isNullOrEmpty()) {
                if (deliveryFromSurname.isNotEmpty()) {
                    deliveryFromSurname = deliveryFromSurname.plus(" ")
                }
                deliveryFromSurname = deliveryFromSurname.plus(model.delivery_from_second_name)
            }
            if (!model.delivery_from_last_name.isNullOrEmpty()) {
                if (deliveryFromSurname.isNotEmpty()) {
                    deliveryFromSurname = deliveryFromSurname.plus(" ")
                }
                deliveryFromSurname = deliveryFromSurname.plus(model.delivery_from_last_name)
            }
        }
        // Added in this call right after the request is sent, so it does not wait for the response
        // callbacks.
        addLayoutInfoNP(getString(R.string.order_recipient), deliveryFromSurname)
    }

    override fun onStart() {
        super.onStart()
        // Every callback only appends rows, so clearing here keeps a later onStart from
        // duplicating them.
        binding.infoNpListLl.removeAllViewsInLayout()
        if (orderId.isNotEmpty()) {
            // toLong requires orderId to be a decimal number, and other text throws
            // NumberFormatException; an empty orderId loads nothing and leaves the list empty.
            presenter.getDeliveryInfo(orderId.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        requireActivity().noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        // Null text falls back to the generic something_wrong message.
        text?.let { toast(text) } ?: toast(getString(R.string.something_wrong))
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    private fun addLayoutInfoNP(label: String, value: String?) {
        // Inflated with attachToParent false and added explicitly below, so each call appends
        // exactly one row at the end of the list.
        val layoutInfo = ItemNpInfoBinding.inflate(layoutInflater, binding.infoNpListLl, false)
        // Null and empty values both show not_specified.
        if (!value.isNullOrEmpty()) {
            layoutInfo.valueTv.text = value
        } else {
            layoutInfo.valueTv.text = getString(R.string.not_specified)
        }
        layoutInfo.labelTv.text = label
        binding.infoNpListLl.addView(layoutInfo.root)
    }
}
