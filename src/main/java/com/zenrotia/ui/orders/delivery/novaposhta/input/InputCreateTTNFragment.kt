/*
 * Runs a delivery screen with two modes chosen by a tab: attach an existing number typed into
 * ttnNpEt, or fill a form from which the presenter generates or saves a shipment. All form state
 * gathers in one mutable CreateShipmentRequest. onDeliveryInfoNP seeds it from the server, and tab
 * listeners, pop-up menus, child activities and text watchers then overwrite single fields.
 * initFieldsBeforeValidate copies the remaining free text just before isValidate runs. Adding and
 * generating both first send the order's delivery info through setDelivery, and the
 * isBeforeGenerate flag then decides in onSetDeliveryInfo whether the number is attached or a
 * shipment is created.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.databinding.FragmentInputCreateTtnNpBinding
import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.recipient.RecipientActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.models.RecipientNPModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.focusOnView
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toStringWithN
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccessEvent
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnEvent
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccessEvent
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

/**
 * Nearly every field below stays null until its source fills it. createShipmentRequest is the only
 * object sent on generate or save, so any UI choice that must reach the server has to be written
 * into it as well as shown on screen.
 */
class InputCreateTTNFragment : BaseBindingFragment<FragmentInputCreateTtnNpBinding>(FragmentInputCreateTtnNpBinding::inflate),
    InputCreateTTNView {

    /**
     * Type of the chosen sender entry. It is set by setWarehouse or by the sender block of
     * onDeliveryInfoNP. initFieldsBeforeValidate combines it with mServiceType to pick the final
     * service type. While it is null, that step leaves service_type as it was.
     */
    private var mServiceTypeFrom: WarehousesTypeModel? = null
    /**
     * Resolved lazily through Koin as a ViewModel, so the same presenter instance outlives view
     * recreation; bindView and unbindView attach and detach this fragment around it.
     */
    private val presenter by viewModel<InputCreateTTNPresenter>()
    private val analytics: BaseAnalytics by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()

    /**
     * Read from the arguments bundle in onViewCreated. It supplies the order id, the promo flag,
     * the evopay status and the fallback delivery_option_id.
     */
    private var orderInfoModel: OrderInfoModel? = null
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var deliveryFieldsModel: DeliveryFieldsModel? = null
    private var recipientNPModel: RecipientNPModel? = null
    private var recipientCityNPModel: CityModel? = null
    private var recipientStreetNPModel: StreetModel? = null
    private var mServiceType: ServiceTypeModel? = null
    private var mCargoType: CargoTypeModel? = null
    private var mNpPayerType: NpPayerTypeModel? = null
    private var mRedeliveryPayerType: NpPayerTypeModel? = null
    /**
     * Starts at 0L but is replaced in onViewCreated by the order model's id, which is null when no
     * order model was passed. A null id makes setDelivery return early. Null or zero also skips
     * the delivery-fields fetch in onStart.
     */
    private var orderId: Long? = 0L
    /**
     * Holds the number most recently generated or attached. send refreshes it from ttnNpEt on
     * every call, and onGenerateNovaPoshtaTTN sets it from the response.
     */
    private var declarationId: String? = ""
    /**
     * When true, the generate and save buttons first show DialogHelper's attention dialog and act
     * only from its confirm callback.
     */
    private var isEditEN = false
    private var selectedSenderWarehouse: WarehousesItemModel? = null
    private var selectedDocumentWeight: Float? = null
    /**
     * Only CargoTypeModel.Money makes the return sum count. Both initFieldsBeforeValidate and
     * isValidate check it together with createShipmentRequest.is_redelivery_set.
     */
    private var selectedReturnCargoType: CargoTypeModel? = null
    /**
     * Mirrors the return-shipping switch. Validation and the request read
     * createShipmentRequest.is_redelivery_set, so both must be kept in step.
     */
    private var isRedeliverySet: Boolean = false
    /**
     * Built by the prepare...FromMenu callbacks. Until then they are null, and tapping the
     * matching read-only field does nothing.
     */
    private var warehousesPopupMenu: PopupMenu? = null
    private var returnShippingCargoTypePopupMenu: PopupMenu? = null
    private var cargoDocumentWeightPopupMenu: PopupMenu? = null

    /**
     * Cached server data for the generate form. While it is null, every switch to the generate tab
     * requests it again. The dimensions screen is opened with its box_items and writes its result
     * back into them.
     */
    private var deliveryInfoResponseNP: DeliveryInfoResponseNP? = null

    /**
     * Created once per fragment and mutated in place; nothing here resets it, so values from an
     * earlier load or selection persist until overwritten.
     */
    private var createShipmentRequest: CreateShipmentRequest =
        CreateShipmentRequest()

    companion object {
        private const val TAG = "InputCreateTTNFragment"

        private const val ARGS_IS_PAID = "isPaid"

        @JvmStatic
        fun newInstance(isPaid: Boolean) =
            InputCreateTTNFragment().apply {
                arguments = bundleOf(
                    ARGS_IS_PAID to isPaid,
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All argument reading and the add-mode wiring run only when a bundle exists. Without one,
        // the number field gets no watcher and the add button no click listener.
        arguments?.let { bundle ->
            orderInfoModel = bundle.getParcelable("orderInfoModel")
            deliveryOptionModel = bundle.getParcelable("deliveryOptionModel")
            isEditEN = bundle.getBoolean("isEditEN")
            // The order id comes from the order model rather than its own argument, so it follows
            // whatever model was passed.
            orderId = orderInfoModel?.order_id

            binding.ttnNpEt.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(text: Editable) {
                    // Only the length is checked: exactly 14 characters enables the button. For
                    // example, 13 or 15 characters keep it disabled. The characters themselves are
                    // not validated here.
                    if (text.length == 14) {
                        //is ttn
                        binding.addENBtn.isEnabled = true
                        binding.addENBtn.setBackgroundResource(R.drawable.button_click)
                    } else {
                        //isn't ttn
                        binding.addENBtn.isEnabled = false
                        binding.addENBtn.setBackgroundResource(R.drawable.button_disable)
                    }
                }
            })
            // Closes the host activity directly, without setting a result, unlike finishActivity.
            binding.headerTtnNpCv.setOnClickListener {
                activity?.finish()
            }

            // The field starts empty, so the button starts disabled until the watcher above sees
            // 14 characters.
            binding.addENBtn.isEnabled = false
            binding.addENBtn.setBackgroundResource(R.drawable.button_disable)

            binding.addENBtn.setOnClickListener {
                // Calls setDelivery with the default isBeforeGenerate = false, so
                // onSetDeliveryInfo will attach the typed number instead of generating one.
                setDelivery()
            }
        }

        // Runs whether or not arguments were present, so the form is wired even when the model
        // fields are null.
        init()
    }

    private fun init() {
        // These fields are filled only through pickers, menus or child screens. Making them
        // read-only blocks typing while their click listeners below supply the values.
        binding.recipientCityEt.setReadOnly(true)
        binding.recipientWarehouseEt.setReadOnly(true)
        binding.recipientStreetEt.setReadOnly(true)
        binding.recipientFIOPhoneEt.setReadOnly(true)
        binding.cargoDimensionsEt.setReadOnly(true)
        binding.cargoDocumentTotalWeightEt.setReadOnly(true)
        binding.senderAddressEt.setReadOnly(true)
        binding.returnShippingCargoTypeEt.setReadOnly(true)
        binding.cargoDateSendEt.setReadOnly(true)

        // region recipient
        binding.recipientCityEt.setOnClickListener {
            activity?.hideKeyboard()
            binding.recipientCityEt.error = null
            // The picked city comes back in onActivityResult under CITY_REQUEST_CODE. That handler
            // also clears the chosen warehouse.
            startActivityForResult(
                Intent(activity, ChoiceCityNPActivity::class.java),
                ChoiceCityNPActivity.CITY_REQUEST_CODE
            )
        }
        binding.recipientWarehouseEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            // Warehouses depend on the city, so the picker opens only once a city model with a
            // non-null value exists. onActivityResult stores that value as city_ref. Otherwise the
            // city field is flagged and a snackbar asks for a city.
            if (recipientCityNPModel != null && recipientCityNPModel?.value != null) {
                val intent = Intent(activity, WarehouseNPActivity::class.java)

                recipientCityNPModel?.let {
                    intent.putExtra("recipientCityNPModel", it)
                }
                startActivityForResult(intent, WarehouseNPActivity.WAREHOUSE_REQUEST_CODE)
            } else {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                snackbar(binding.root, getString(R.string.label_choice_city))
            }
        }

        binding.recipientStreetEt.setOnClickListener {
            binding.recipientWarehouseEt.error = null
            activity?.hideKeyboard()
            // The street picker has the same city precondition as the warehouse picker, and the
            // city model is passed in the same way.
            if (recipientCityNPModel != null && recipientCityNPModel?.value != null) {
                val intent = Intent(activity, StreetNPActivity::class.java)
                recipientCityNPModel?.let {
                    intent.putExtra("recipientCityNPModel", it)
                }
                startActivityForResult(intent, StreetNPActivity.STREET_REQUEST_CODE)
            } else {
                binding.recipientCityEt.error = getString(R.string.requared_field_label)
                snackbar(binding.root, getString(R.string.label_choice_city))
            }
        }
        binding.recipientFIOPhoneEt.setOnClickListener {
            activity?.hideKeyboard()
            binding.recipientFIOPhoneEt.error = null
            val intent = Intent(activity, RecipientActivity::class.java)
            // The current recipient is passed only when one exists. On the first open nothing is
            // attached.
            recipientNPModel?.let {
                intent.putExtra("recipientNPModel", it)
            }
            // With the promo, the recipient phone is opened read-only.
            if (orderInfoModel?.has_order_prom_pay_promo_free_delivery == true) {
                intent.putExtra("isPhoneEditable", false)
            } else {
                intent.putExtra("isPhoneEditable", true)
            }
            startActivityForResult(intent, RecipientActivity.RECIPIENT_REQUEST_CODE)
        }
        // endregion recipient

        // region cargo
        binding.cargoDimensionsEt.setOnClickListener {
            binding.cargoDimensionsEt.error = null
            activity?.hideKeyboard()
            activity?.let {
                // The current box_items are passed, which are null until onDeliveryInfoNP has run.
                // Returned dimensions are handled in onActivityResult.
                DimensionsNPActivity.start(
                    requireActivity(),
                    deliveryInfoResponseNP?.box_items
                )
            }
        }

        binding.cargoDocumentTotalWeightEt.setOnClickListener {
            binding.cargoDocumentTotalWeightEt.error = null
            activity?.hideKeyboard()
            // Opens only after prepareDocumentWeightPopupMenuFromMenu has built the menu and the
            // presenter's weight map has entries; otherwise the tap is ignored.
            if (cargoDocumentWeightPopupMenu != null && !presenter.cargoDocumentWeight.isEmpty()) {
                cargoDocumentWeightPopupMenu?.show()
            }
        }

        binding.senderAddressEt.setOnClickListener {
            binding.senderAddressEt.error = null
            activity?.hideKeyboard()
            // Requires both the built menu and a non-empty presenter.warehousesFrom. A null or
            // empty sender list makes the tap a no-op.
            if (warehousesPopupMenu != null && presenter.warehousesFrom != null && presenter.warehousesFrom?.isEmpty() == false) {
                warehousesPopupMenu?.show()
            }
        }

        binding.returnShippingCargoTypeEt.setOnClickListener {
            binding.returnShippingCargoTypeEt.error = null
            activity?.hideKeyboard()
            // Requires the built menu and a non-empty presenter.returnCargoType map; otherwise
            // nothing opens.
            if (returnShippingCargoTypePopupMenu != null && !presenter.returnCargoType.isEmpty()) {
                returnShippingCargoTypePopupMenu?.show()
            }
        }

        binding.cargoDateSendEt.setOnClickListener {
            binding.cargoDateSendEt.error = null
            activity?.hideKeyboard()
            context?.let {
                // Starts at the date held in myCalendar, so reopening shows the last choice; on
                // first open it is the current day.
                val dialog = DatePickerDialog(
                    requireContext(),
                    R.style.DialogDatePickerTheme,
                    date,
                    myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                )
                // DatePickerDialog is itself a DialogInterface.OnClickListener. Passing the dialog
                // keeps its normal positive and negative handling, so a positive tap still reaches
                // the date listener, while the button labels are replaced.
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.good_label),
                    dialog
                )
                dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.cancel_label),
                    dialog
                )

                val sDate = System.currentTimeMillis()
                // Subtracting one second keeps today selectable and blocks past days. For example,
                // at 12:00:00.000 the limit is 11:59:59.000 of the same day.
                dialog.datePicker.minDate = sDate - 1000
                dialog.show()
                // AlertDialog creates its button views only in show(), so the negative button is
                // looked up and recoloured after show() rather than before.
                val bt = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                bt.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_counter))
            }
        }
        // endregion cargo

        binding.switchAddOrGenerateTtnNpSv.setTabSelectedListener { index ->
            activity?.hideKeyboard()
            // Company, user and package type are read on every tab change, so each switch in
            // either direction sends one DeliveryNovaPoshtaGenEnEvent.
            val companyId = companySettingsRepository.getCompanyId()
            val userId = companySettingsRepository.getUserId()
            val companyPackageType = companySettingsRepository.getCompanyPackageType()
            // A null order id is reported as 0 in the event.
            val orderIdModel = orderId?.toLong() ?: 0L

            val event = DeliveryNovaPoshtaGenEnEvent(
                orderIdModel, companyId, userId, companyPackageType
            )

            Log.d("TEST", "EVENT")
            analytics.send(event)

            // Tab 0 shows the add-number card and hides the generate form; any other index does
            // the reverse.
            if (index == 0) {
                //add TTN NP
                binding.addTtnNpCv.visible()
                binding.generateTtnNPLl.gone()
                //add en

                binding.addENCv.visible()
                binding.generateOrSaveENLl.gone()
            } else {
                //generate TTN NP

                if (orderId != null && deliveryInfoResponseNP == null) {
                    // A non-positive option id is replaced by the order's delivery_option_id. The
                    // id is written back into deliveryOptionModel, so setDelivery and
                    // onDeliveryInfoNP later use the same id.
                    if (deliveryOptionModel!!.id > 0) {
                        presenter.getDeliveryInfoNP(
                            DeliveryInfoRequestNP(
                                orderId!!,
                                deliveryOptionModel!!.id
                            )
                        )
                    }else{
                        deliveryOptionModel!!.id = orderInfoModel!!.delivery_option_id
                        presenter.getDeliveryInfoNP(
                            DeliveryInfoRequestNP(
                                orderId!!,
                                orderInfoModel!!.delivery_option_id
                            )
                        )
                    }
                }

                binding.addTtnNpCv.gone()
                binding.generateTtnNPLl.visible()
                //generate en
                binding.addENCv.gone()
                binding.generateOrSaveENLl.visible()
            }
        }
        // With the promo flag, the generate tab is forced and the mode switch, the warehouse/doors
        // switch, the return-shipping switch and the payer block are hidden. The dimensions hint
        // uses its max-30 variant.
        if (orderInfoModel?.has_order_prom_pay_promo_free_delivery == true) {
            binding.switchAddOrGenerateTtnNpSv.setSelectedTab(1)
            binding.switchAddOrGenerateTtnNpCv.gone()
            binding.switchWarehouseOrDoorsNpSv.gone()
            binding.switchWarehouseOrDoorsNpLabelTv.gone()
            binding.switchAddReturnShippingSc.gone()
            binding.payerLl.gone()
            binding.cargoDimensionsEt.hint = getString(R.string.label_dimensions_max_30)
        } else {
            binding.switchAddOrGenerateTtnNpSv.setSelectedTab(0)
            binding.switchAddOrGenerateTtnNpCv.visible()
            binding.switchWarehouseOrDoorsNpSv.visible()
            binding.switchWarehouseOrDoorsNpLabelTv.visible()
            binding.switchAddReturnShippingSc.visible()
            binding.payerLl.visible()
            binding.cargoDimensionsEt.hint = getString(R.string.label_dimensions)
        }
        // This tab sets only the recipient side. Tab 0 means warehouse, tab 1 means doors, and the
        // sender side is always assumed to be a warehouse here. initFieldsBeforeValidate later
        // swaps in the real sender side.
        binding.switchWarehouseOrDoorsNpSv.setTabSelectedListener { pos: Int ->
            activity?.hideKeyboard()
            if (pos == 0) {
                //В отделение
                mServiceType = ServiceTypeModel.WarehouseWarehouse
                binding.recipientWarehouseEt.visible()
                binding.recipientStreetEt.gone()
                binding.houseApartmentNumberLl.gone()
            } else {
                mServiceType = ServiceTypeModel.WarehouseDoors
                binding.recipientWarehouseEt.gone()
                binding.recipientStreetEt.visible()
                binding.houseApartmentNumberLl.visible()
            }

            createShipmentRequest.service_type = mServiceType
        }
        // Warehouse delivery is the starting state. onDeliveryInfoNP reselects tab 1 when the
        // server reports a doors service type.
        binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)

        // Cargo shows the dimensions field, and Documents shows the weight menu field. isValidate
        // checks only the field matching the selected type.
        binding.switchCargoTypeNpSv.setTabSelectedListener { pos: Int ->
            activity?.hideKeyboard()
            if (pos == 0) {
                mCargoType = CargoTypeModel.Cargo
                binding.cargoWHZTv.gone()
                binding.cargoDocumentTotalWeightEt.gone()
                binding.cargoDimensionsEt.visible()
            } else {
                mCargoType = CargoTypeModel.Documents
                binding.cargoWHZTv.visible()
                binding.cargoDocumentTotalWeightEt.visible()
                binding.cargoDimensionsEt.gone()
            }

            createShipmentRequest.cargo_type = mCargoType
        }
        binding.switchCargoTypeNpSv.setSelectedTab(0)

        // Shows or hides the return-shipping block and writes the choice both to isRedeliverySet
        // and to the request, which validation reads.
        binding.switchAddReturnShippingSc.setOnCheckedChangeListener { _, isChecked ->
            activity?.hideKeyboard()
            if (isChecked) {
                binding.addReturnShippingLl.visible()
            } else {
                binding.addReturnShippingLl.gone()
            }
            isRedeliverySet = isChecked

            createShipmentRequest.is_redelivery_set = isChecked
        }

        binding.switchPayerNpSv.setTabSelectedListener { pos: Int ->
            activity?.hideKeyboard()
            // Position 0 means Recipient and any other position means Sender. The same mapping is
            // used for the return-shipping payer below and in reverse by onDeliveryInfoNP when it
            // reselects tabs.
            val model = if (pos == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            mNpPayerType = model

            createShipmentRequest.np_payer_type = model
        }
        binding.switchPayerNpSv.setSelectedTab(0)

        binding.switchReturnShippingPayerNpSv.setTabSelectedListener { pos: Int ->
            activity?.hideKeyboard()
            val model = if (pos == 0) NpPayerTypeModel.Recipient else NpPayerTypeModel.Sender
            mRedeliveryPayerType = model

            createShipmentRequest.redelivery_payer_type = model
        }
        // Both payer switches default to tab 0, Recipient. onDeliveryInfoNP moves them to Sender
        // only when the server says so.
        binding.switchReturnShippingPayerNpSv.setSelectedTab(0)

        // Generating goes through setDelivery(true). The delivery info is sent first, and
        // validation plus createShipmentNP happen in onSetDeliveryInfo.
        binding.generateBtn.setOnClickListener {
            if (isEditEN) {
                activity?.let {
                    val dialogHelper = DialogHelper()
                    // onAccess runs only when the user confirms.
                    dialogHelper.setAttentionDialog(requireActivity()) {
                            setDelivery(true)
                    }
                }
            } else {
                setDelivery(true)
            }
        }
        // Saving skips setDelivery. It copies the free-text fields, validates and sends the
        // request straight to saveShipmentNP, optionally behind the edit confirmation.
        binding.saveBtn.setOnClickListener {
            if (isEditEN) {
                activity?.let {
                    val dialogHelper = DialogHelper()
                    dialogHelper.setAttentionDialog(requireActivity()) {
                            initFieldsBeforeValidate()
                            if (isValidate()) {
                                presenter.saveShipmentNP(createShipmentRequest)
                            }
                    }
                }
            } else {
                initFieldsBeforeValidate()
                if (isValidate()) {
                    presenter.saveShipmentNP(createShipmentRequest)
                }
            }
        }

        binding.cargoOrderCostEt.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                // Updates order_cost on every keystroke, so the request always matches the field.
                // For example, "12.5" is stored as 12.5f.
                createShipmentRequest.order_cost = text.toString().doubleFromString().toFloat()
            }
        })

        // This runs last in init, so it overrides the return-shipping visibility and request flag
        // set by the listeners above.
        if (orderInfoModel?.evopay_status_text.isNullOrEmpty().not()) {
            // hide redelivery (return shipping) when an evopay status is present
            binding.switchAddReturnShippingSc.gone()
            binding.addReturnShippingLl.gone()
            isRedeliverySet = false
            createShipmentRequest.is_redelivery_set = false
        }

    }

    /**
     * Holds the chosen send date. The picker dialog reads it as its start value and the date
     * listener writes into it.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    /**
     * The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged before
     * updateDateSend formats it.
     */
    var date =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar[Calendar.DAY_OF_MONTH] = day
            updateDateSend()
        }

    private fun updateDateSend() {
        // MM is one-based while Calendar months are zero-based, so month index 2 from the picker
        // prints as 03. The day is zero-padded to two digits and the year has four.
        val myFormat =
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        binding.cargoDateSendEt.setText(myFormat.format(myCalendar.time))
        // The same formatted string goes to the field and the request, so the shown date is
        // exactly the one sent.
        createShipmentRequest.send_date = myFormat.format(myCalendar.time)
    }

    /**
     * Copies the free-text inputs that have no watcher into the request and fixes the service
     * type. It must run before isValidate, which reads service_type and is_redelivery_set from the
     * request, and before any create or save call.
     */
    fun initFieldsBeforeValidate() {
        //Сохраняем данные напрямую в поля из binding
        createShipmentRequest.flat = binding.recipientApartmentNumberEt.text.toString()
        createShipmentRequest.building_num = binding.recipientHouseNumberEt.text.toString()
        createShipmentRequest.packing_number = binding.cargoPackingNumberEt.text.toString()
        createShipmentRequest.addition_info = binding.cargoAdditionalInfoEt.text.toString()

        // Only overwrites the request's return cargo type when one was chosen, keeping the value
        // from onDeliveryInfoNP otherwise.
        selectedReturnCargoType?.let {
            createShipmentRequest.redelivery_cargo_type = it
        }

        // The sum field's text is sent only when return shipping is on and the return type is
        // Money. In every other case the amount is set to null.
        createShipmentRequest.redelivery_amount = if (createShipmentRequest.is_redelivery_set
            && selectedReturnCargoType == CargoTypeModel.Money) {
            binding.returnShippingCargoSumEt.text.toString()
        } else {
            null
        }

        // Combines the recipient side from the tab with the sender side from mServiceTypeFrom. For
        // example, tab 0 (WarehouseWarehouse) with a Doors sender becomes DoorsWarehouse, and tab
        // 1 (WarehouseDoors) with a Warehouse sender stays WarehouseDoors.
        if (mServiceType == ServiceTypeModel.DoorsWarehouse ||
            mServiceType == ServiceTypeModel.WarehouseWarehouse) {
            if (mServiceTypeFrom == WarehousesTypeModel.Doors) {
                createShipmentRequest.service_type = ServiceTypeModel.DoorsWarehouse
            } else if (mServiceTypeFrom == WarehousesTypeModel.Warehouse) {
                createShipmentRequest.service_type = ServiceTypeModel.WarehouseWarehouse
            }
            // Copies the combined value back so a repeated call still lands in the same
            // warehouse-recipient group.
            mServiceType = createShipmentRequest.service_type
        } else if (mServiceType == ServiceTypeModel.WarehouseDoors ||
            mServiceType == ServiceTypeModel.DoorsDoors) {
            // With a doors recipient, a Doors sender gives DoorsDoors and a Warehouse sender gives
            // WarehouseDoors. A null sender type leaves the request unchanged.
            if (mServiceTypeFrom == WarehousesTypeModel.Doors) {
                createShipmentRequest.service_type = ServiceTypeModel.DoorsDoors
            } else if (mServiceTypeFrom == WarehousesTypeModel.Warehouse) {
                createShipmentRequest.service_type = ServiceTypeModel.WarehouseDoors
            }
        }
    }

    // region callbacks
    override fun onGenerateNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        // The generated number is stored and written into ttnNpEt before the screen closes. The
        // 14-character watcher on that field also reacts to it.
        declarationId = createShipmentResponse?.int_doc_number
        binding.ttnNpEt.setText(createShipmentResponse?.int_doc_number)
        showProgress()

        val companyId = companySettingsRepository.getCompanyId()
        val userId = companySettingsRepository.getUserId()
        val companyPackageType = companySettingsRepository.getCompanyPackageType()
        val orderIdModel = orderId?.toLong() ?: 0L

        // The success event uses the same company, user and package fields as the tab-switch
        // event, with a null order id sent as 0.
        val event = DeliveryNovaPoshtaGenEnSuccessEvent(
            orderIdModel, companyId, userId, companyPackageType
        )

        analytics.send(event)


        toast(getString(R.string.success))
        // Closes with RESULT_OK so the caller can react to the new shipment.
        finishActivity()
    }

    /**
     * Saving closes the screen the same way as generating, but sends no analytics event.
     */
    override fun onSaveNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?) {
        toast(getString(R.string.success))
        finishActivity()
    }

    /**
     * Runs after the typed number was attached through send. It reports the add-success event and
     * then closes with RESULT_OK.
     */
    override fun onNovaPoshtaTTN(ttnNovaPoshtaResponse: TtnNovaPoshtaResponse?) {
        toast(R.string.success)
        val event = DeliveryNovaPoshtaAddEnSuccessEvent(
            orderId?.toLong() ?: 0L,
            companySettingsRepository.getCompanyId(),
            companySettingsRepository.getUserId(),
            companySettingsRepository.getCompanyPackageType()
        )
        analytics.send(event)

        finishActivity()
    }

    /**
     * Builds a DeliveryInfoRequest from deliveryFieldsModel, filling only the parts that
     * deliveryOptionModel marks as required. Any required value that is null, including a null
     * deliveryFieldsModel, throws at its !!. The catch below then only logs it, so no request is
     * sent.
     */
    private fun setDelivery(isBeforeGenerate: Boolean = false) {
        try {
            val deliveryInfoRequest = DeliveryInfoRequest()

            // Without an order model, an order id or a delivery option nothing is sent and no
            // callback follows.
            if (orderInfoModel == null || orderId == null) return
            deliveryOptionModel ?: return

            // A non-positive option id leaves option_id at the request's default instead of
            // sending it.
            if (deliveryOptionModel!!.id > 0) {
                deliveryInfoRequest.option_id = deliveryOptionModel!!.id
            }
            deliveryInfoRequest.order_id = orderId!!
            if (deliveryOptionModel!!.address_required) {
                deliveryInfoRequest.address_region = deliveryFieldsModel?.address_region_id
                if (deliveryFieldsModel?.address_region_text.isNullOrEmpty().not()) {
                    deliveryInfoRequest.address_region_text =
                        deliveryFieldsModel!!.address_region_text!!
                }
                // The city part of the address is always sent as an empty string, while region and
                // street come from the stored fields.
                deliveryInfoRequest.address_city = ""
                deliveryInfoRequest.address_street = deliveryFieldsModel!!.address_street!!
            }
            if (deliveryOptionModel!!.address_zip_code_required) {
                deliveryInfoRequest.address_zip_code = deliveryFieldsModel!!.address_zip_code!!
            }
            if (deliveryOptionModel!!.from_first_name_required) {
                deliveryInfoRequest.from_first_name = deliveryFieldsModel!!.delivery_from_first_name!!
            }
            if (deliveryOptionModel!!.from_second_name_required) {
                deliveryInfoRequest.from_second_name = deliveryFieldsModel!!.delivery_from_second_name!!
            }
            if (deliveryOptionModel!!.from_last_name_required) {
                deliveryInfoRequest.from_last_name = deliveryFieldsModel!!.delivery_from_last_name!!
            }
            if (deliveryOptionModel!!.from_email_required) {
                deliveryInfoRequest.from_email = deliveryFieldsModel!!.from_email!!
            }
            // delivery_from_phone is preferred and from_phone is the fallback. If both are null,
            // phone is left at the request's default.
            if (deliveryOptionModel!!.phone_required) {

                if (deliveryFieldsModel?.delivery_from_phone != null)
                    deliveryInfoRequest.phone = deliveryFieldsModel?.delivery_from_phone!!
                else if (deliveryFieldsModel?.from_phone != null)
                    deliveryInfoRequest.phone = deliveryFieldsModel?.from_phone!!
            }
            deliveryInfoRequest.delivery_type = "nova_poshta"

            // The isBeforeGenerate flag is handed to the presenter together with the map.
            // onSetDeliveryInfo receives a flag of the same name and branches on it.
            presenter.setDeliveryInfo(deliveryInfoRequest.toMap(), isBeforeGenerate)
        } catch (e: Exception) {
            Log.e(TAG, "sendRequest >>> " + e.message)
        }
    }

    /**
     * False continues the add flow: the typed number is attached and a delivery_change analytics
     * event is logged. True continues the generate flow: fields are copied, validated and, only if
     * valid, sent to createShipmentNP.
     */
    override fun onSetDeliveryInfo(
        deliveryInfoResponse: DeliveryInfoResponse?,
        isBeforeGenerate: Boolean
    ) {
        if (!isBeforeGenerate) {
            // Because this branch runs only when isBeforeGenerate is false, send always passes
            // false on to setNovaPoshtaTTN as isAfterGenerate.
            send(isBeforeGenerate)
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                bundle.putString("order_id", orderId.toString())
                bundle.putString("delivery", "nova_poshta")
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("delivery_change", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        } else {
            initFieldsBeforeValidate()
            if (isValidate()) {
                presenter.createShipmentNP(createShipmentRequest)
            }
        }
    }

    /**
     * Replaces the request's fields with the server's values, overwriting earlier picks, and then
     * renders the form from the request. It ends with the sender selection, which also sets
     * mServiceTypeFrom.
     */
    override fun onDeliveryInfoNP(deliveryInfoResponseNP: DeliveryInfoResponseNP?) {

        this.deliveryInfoResponseNP = deliveryInfoResponseNP

        // Order and option ids come from local state, not from the response. That includes the
        // option id that the generate-tab listener may have replaced.
        orderId?.let { createShipmentRequest.order_id = it }
        deliveryOptionModel?.let { createShipmentRequest.delivery_option_id = it.id }
        createShipmentRequest.from_first_name = deliveryInfoResponseNP?.from_first_name
        createShipmentRequest.from_last_name = deliveryInfoResponseNP?.from_last_name
        createShipmentRequest.from_second_name = deliveryInfoResponseNP?.from_second_name
        createShipmentRequest.phone = deliveryInfoResponseNP?.phone
        createShipmentRequest.send_date = deliveryInfoResponseNP?.send_date
        createShipmentRequest.order_cost = deliveryInfoResponseNP?.order_cost?.toFloat()
        createShipmentRequest.service_type = deliveryInfoResponseNP?.service_type
        createShipmentRequest.cargo_type = deliveryInfoResponseNP?.cargo_type
        createShipmentRequest.np_payer_type = deliveryInfoResponseNP?.np_payer_type
        createShipmentRequest.city_ref = deliveryInfoResponseNP?.city_ref
        createShipmentRequest.city_name = deliveryInfoResponseNP?.city_name
        createShipmentRequest.warehouse_ref = deliveryInfoResponseNP?.warehouse_ref
        createShipmentRequest.warehouse_name = deliveryInfoResponseNP?.warehouse_name
        createShipmentRequest.street_ref = deliveryInfoResponseNP?.street_ref
        createShipmentRequest.street_name = deliveryInfoResponseNP?.street_name
        createShipmentRequest.building_num = deliveryInfoResponseNP?.building_num
        createShipmentRequest.flat = deliveryInfoResponseNP?.flat
        if (deliveryInfoResponseNP?.is_redelivery_set != null) {
            createShipmentRequest.is_redelivery_set = deliveryInfoResponseNP.is_redelivery_set
        }
        createShipmentRequest.redelivery_payer_type =
            deliveryInfoResponseNP?.redelivery_payer_type
        createShipmentRequest.redelivery_cargo_type =
            deliveryInfoResponseNP?.redelivery_cargo_type
        createShipmentRequest.redelivery_string = deliveryInfoResponseNP?.redelivery_string
        createShipmentRequest.redelivery_amount = deliveryInfoResponseNP?.redelivery_amount
        createShipmentRequest.addition_info = deliveryInfoResponseNP?.addition_info
        // warehouse_from is first copied into both sender refs. The sender block at the end clears
        // one of them once it finds a matching entry of known type.
        createShipmentRequest.sender_address_ref = deliveryInfoResponseNP?.warehouse_from
        createShipmentRequest.sender_warehouse_ref =
            deliveryInfoResponseNP?.warehouse_from
        createShipmentRequest.document_weight = deliveryInfoResponseNP?.document_weight
        createShipmentRequest.packing_number = deliveryInfoResponseNP?.packing_number
        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items
        // create list warehouses
        presenter.fillWarehousesFrom(deliveryInfoResponseNP?.warehouses_from)

        // When the server has no document weight, 0.1 is preselected. setDocumentWeight then
        // writes both the field label and the request value "0.1".
        if (deliveryInfoResponseNP != null && deliveryInfoResponseNP.document_weight == null) {
            setDocumentWeight(0.1f)
        }

        // Doors recipients select tab 1 and everything else selects tab 0, including a null type.
        // The tab listener then sets mServiceType and the request's service type again.
        if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseDoors ||
            createShipmentRequest.service_type == ServiceTypeModel.DoorsDoors) {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(1)
        } else {
            binding.switchWarehouseOrDoorsNpSv.setSelectedTab(0)
        }

        //region model Recipient
        if (recipientNPModel == null) {
            recipientNPModel = RecipientNPModel()
        }
        recipientNPModel?.phone = createShipmentRequest.phone
        recipientNPModel?.from_last_name = createShipmentRequest.from_last_name
        recipientNPModel?.from_first_name = createShipmentRequest.from_first_name
        recipientNPModel?.from_second_name = createShipmentRequest.from_second_name


        //region set FIO and phone recipient
        val sb = StringBuilder()
        if (recipientNPModel?.from_last_name != null) sb.append("${recipientNPModel?.from_last_name} ")
        if (recipientNPModel?.from_first_name != null) sb.append("${recipientNPModel?.from_first_name} ")
        if (recipientNPModel?.from_second_name != null) sb.append("${recipientNPModel?.from_second_name}")
        if (recipientNPModel?.phone != null) sb.append("\n").append("${recipientNPModel?.phone}")

        binding.recipientFIOPhoneEt.setText(sb.toString())
        //endregion set FIO and phone recipient

        if (recipientStreetNPModel == null) {
            recipientStreetNPModel = StreetModel()
        }
        recipientStreetNPModel?.text = createShipmentRequest.street_name
        recipientStreetNPModel?.value = createShipmentRequest.street_ref

        // The street name is shown only when it has a ref, matching what the warehouse and street
        // pickers require.
        if (!createShipmentRequest.street_ref.isNullOrEmpty()) {
            binding.recipientStreetEt.setText(createShipmentRequest.street_name)
        }

        binding.recipientHouseNumberEt.setText(createShipmentRequest.building_num)
        binding.recipientApartmentNumberEt.setText(createShipmentRequest.flat)

        // A city model is built only when both name and ref exist. Otherwise the warehouse and
        // street pickers keep refusing to open until the user picks a city.
        if (!createShipmentRequest.city_name.isNullOrEmpty() && !createShipmentRequest.city_ref.isNullOrEmpty()) {
            binding.recipientCityEt.setText(createShipmentRequest.city_name)
            if (recipientCityNPModel == null) {
                recipientCityNPModel = CityModel()
            }
            recipientCityNPModel?.text = createShipmentRequest.city_name
            recipientCityNPModel?.value = createShipmentRequest.city_ref
        }
        if (!createShipmentRequest.warehouse_name.isNullOrEmpty() && !createShipmentRequest.warehouse_ref.isNullOrEmpty()) {
            binding.recipientWarehouseEt.setText(createShipmentRequest.warehouse_name)
        }
        //endregion model Recipient

        //region model CargoType
        if (createShipmentRequest.cargo_type == CargoTypeModel.Documents) {
            // Documents cargo clears any return amount from the server before the return fields
            // are rendered below.
            binding.switchCargoTypeNpSv.setSelectedTab(1)

            createShipmentRequest.redelivery_amount = null
        } else {
            binding.switchCargoTypeNpSv.setSelectedTab(0)
        }

        // A zero or missing cost leaves the field empty, so isValidate will ask for it.
        if (createShipmentRequest.order_cost != null && createShipmentRequest.order_cost!! > 0.0f) {
            binding.cargoOrderCostEt.setText(
                createShipmentRequest.order_cost?.stringDecimal().orEmpty()
            )
        }

        if (!createShipmentRequest.send_date.isNullOrEmpty()) {
            binding.cargoDateSendEt.setText(createShipmentRequest.send_date)
        }

        if (!createShipmentRequest.packing_number.isNullOrEmpty()) {
            binding.cargoPackingNumberEt.setText(createShipmentRequest.packing_number)
        }

        if (!createShipmentRequest.document_weight.isNullOrEmpty()) {
            // The stored weight string is parsed back to a Float and used as the key into the
            // presenter's label map. For example, "0.1" looks up 0.1f.
            binding.cargoDocumentTotalWeightEt.setText(presenter.cargoDocumentWeight[createShipmentRequest.document_weight.doubleFromString()
                .toFloat()])
        }

        if (!createShipmentRequest.addition_info.isNullOrEmpty()) {
            binding.cargoAdditionalInfoEt.setText(createShipmentRequest.addition_info)
        }

        if (!createShipmentRequest.box_items.isNullOrEmpty()) {
            val module = createShipmentRequest.box_items?.get(0)
            module?.let {
                // The first box is shown, and any extra boxes are counted. For example, three
                // boxes where the first weighs 2 and is 30x20x10 show "2 <kg label>, 30x20x10 <and
                // more label> 2".
                var str = "${it.weight} ${getString(R.string.label_dimension_kg)}, ${it.length}x${it.width}x${it.height}"
                if (deliveryInfoResponseNP?.box_items?.size!! > 1)
                    str = "$str ${getString(R.string.and_more_label)} ${createShipmentRequest.box_items?.size!! - 1}"
                binding.cargoDimensionsEt.setText(str)
            }
        }

        //endregion model CargoType
        // is redelivery set
        binding.switchAddReturnShippingSc.isChecked = createShipmentRequest.is_redelivery_set

        //Redelivery
        if (createShipmentRequest.redelivery_payer_type == NpPayerTypeModel.Sender) {
            binding.switchReturnShippingPayerNpSv.setSelectedTab(1)
        } else {
            binding.switchReturnShippingPayerNpSv.setSelectedTab(0)
        }
        //Main
        if (createShipmentRequest.np_payer_type == NpPayerTypeModel.Sender) {
            binding.switchPayerNpSv.setSelectedTab(1)
        } else {
            binding.switchPayerNpSv.setSelectedTab(0)
        }

        //CargoType
        if (createShipmentRequest.redelivery_cargo_type == CargoTypeModel.Documents) {
            setReturnCargoType(CargoTypeModel.Documents)
        } else {
            setReturnCargoType(CargoTypeModel.Money)
        }

        // The sum field is cleared when no amount is present, so a value from an earlier load is
        // not shown.
        if (!createShipmentRequest.redelivery_amount.isNullOrEmpty()) {
            binding.returnShippingCargoSumEt.setText(createShipmentRequest.redelivery_amount)
        } else {
            binding.returnShippingCargoSumEt.setText("")
        }

        //region Sender
        if (deliveryInfoResponseNP?.warehouses_from != null && deliveryInfoResponseNP.warehouses_from?.size!! > 1) {
            if (deliveryInfoResponseNP.warehouse_from != null) {
                // set value ref from warehouse
                for (warehousesFrom in deliveryInfoResponseNP.warehouses_from!!) {
                    if (warehousesFrom.value.equals(deliveryInfoResponseNP.warehouse_from, ignoreCase = false)) {
                        selectedSenderWarehouse = warehousesFrom
                        binding.senderAddressEt.setText(selectedSenderWarehouse?.text)
                        // A Warehouse entry fills the warehouse ref and clears the address ref,
                        // and a Doors entry does the reverse, so only one sender ref is sent.
                        if (selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse) {
                            createShipmentRequest.sender_warehouse_ref =
                                selectedSenderWarehouse?.value
                            createShipmentRequest.sender_address_ref = null
                        } else if (selectedSenderWarehouse?.type == WarehousesTypeModel.Doors) {
                            createShipmentRequest.sender_address_ref =
                                selectedSenderWarehouse?.value
                            createShipmentRequest.sender_warehouse_ref = null
                        }
                        mServiceTypeFrom = selectedSenderWarehouse?.type
                    }
                }
            }
        } else if (deliveryInfoResponseNP?.warehouses_from?.size == 1) {
            //Коли масив відправників має тільки один obj - дозаповнюємо поле "Адреса відправки"
            //автоматично вказуємо дефолтну адресу відправки
            selectedSenderWarehouse = deliveryInfoResponseNP.warehouses_from?.get(0)
            binding.senderAddressEt.setText(selectedSenderWarehouse?.text)
            if (selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse) {
                createShipmentRequest.sender_warehouse_ref = selectedSenderWarehouse?.value
                createShipmentRequest.sender_address_ref = null
            } else if (selectedSenderWarehouse?.type == WarehousesTypeModel.Doors) {
                createShipmentRequest.sender_address_ref = selectedSenderWarehouse?.value
                createShipmentRequest.sender_warehouse_ref = null
            }
            mServiceTypeFrom = selectedSenderWarehouse?.type
        }
        //endregion Sender
    }

    /**
     * Menu item ids are list positions. For example, tapping the third entry passes 2 to
     * onWarehouseSelected, which is expected to call back through setWarehouse.
     */
    override fun prepareChooseWarehousesFromMenu(items: List<String>?) {
        warehousesPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.senderAddressEt)
        warehousesPopupMenu!!.setOnMenuItemClickListener { menuItem ->
            presenter.onWarehouseSelected(menuItem.itemId)
            return@setOnMenuItemClickListener true
        }
        Single.fromCallable {
            items?.forEachIndexed { index, item ->
                warehousesPopupMenu!!.menu.add(0, index, 0, item)
            }
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Item ids are list positions, passed as they are to onReturnShippingCargoTypeSelected.
     */
    override fun prepareChooseReturnCargoTypeFromMenu(items: List<String>?) {
        returnShippingCargoTypePopupMenu = PopupMenu(binding.returnShippingCargoTypeEt.context, binding.returnShippingCargoTypeEt)

        returnShippingCargoTypePopupMenu!!.setOnMenuItemClickListener { menuItem ->
            presenter.onReturnShippingCargoTypeSelected(menuItem.itemId)
            return@setOnMenuItemClickListener true
        }
        Single.fromCallable {
            items?.forEachIndexed { index, item ->
                returnShippingCargoTypePopupMenu!!.menu.add(0, index, 0, item)
            }

        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Item ids are list positions, passed to onDocumentWeightSelected, whose result arrives
     * through setDocumentWeight.
     */
    override fun prepareDocumentWeightPopupMenuFromMenu(items: List<String>?) {
        cargoDocumentWeightPopupMenu = PopupMenu(binding.senderAddressEt.context, binding.cargoDimensionsEt)
        cargoDocumentWeightPopupMenu!!.setOnMenuItemClickListener { menuItem ->
            presenter.onDocumentWeightSelected(menuItem.itemId)
            return@setOnMenuItemClickListener true
        }
        Single.fromCallable {
            items?.forEachIndexed { index, item ->
                cargoDocumentWeightPopupMenu!!.menu.add(0, index, 0, item)
            }

        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The label comes from the presenter's returnCargoType map. Money shows the sum row, and any
     * other type hides it and clears the amount so a stale sum is not sent.
     */
    override fun setReturnCargoType(cargoTypeModel: CargoTypeModel) {
        selectedReturnCargoType = cargoTypeModel
        binding.returnShippingCargoTypeEt.setText(presenter.returnCargoType[cargoTypeModel])
        createShipmentRequest.redelivery_cargo_type = cargoTypeModel
        if (cargoTypeModel == CargoTypeModel.Money) {
            binding.returnShippingCargoSumRl.visible()
        } else {
            binding.returnShippingCargoSumRl.gone()
            createShipmentRequest.redelivery_amount = null
        }
    }

    /**
     * The weight is stored as Float.toString, for example 0.5f as "0.5". onDeliveryInfoNP parses
     * that form back into a map key.
     */
    override fun setDocumentWeight(weight: Float) {
        selectedDocumentWeight = weight
        binding.cargoDocumentTotalWeightEt.setText(
            presenter.cargoDocumentWeight[weight]
        )
        createShipmentRequest.document_weight = weight.toString()
    }

    /**
     * Only one sender ref is kept, chosen by the entry's type. A null or other type leaves both
     * refs untouched, but mServiceTypeFrom is still replaced.
     */
    override fun setWarehouse(warehousesItemModel: WarehousesItemModel?) {
        selectedSenderWarehouse = warehousesItemModel
        binding.senderAddressEt.setText(warehousesItemModel?.text)
        if (selectedSenderWarehouse?.type == WarehousesTypeModel.Warehouse) {
            createShipmentRequest.sender_warehouse_ref = selectedSenderWarehouse?.value
            createShipmentRequest.sender_address_ref = null
        } else if (selectedSenderWarehouse?.type == WarehousesTypeModel.Doors) {
            createShipmentRequest.sender_address_ref = selectedSenderWarehouse?.value
            createShipmentRequest.sender_warehouse_ref = null
        }
        mServiceTypeFrom = warehousesItemModel?.type
    }

    /**
     * Shows the raw error and reason in a toast. The per-field errors map is not used here.
     */
    override fun onErrorDeliveryInfoNP(
        error: String?,
        reason: String?,
        errors: HashMap<String, ArrayList<String>>?
    ) {
        toast("Error >>> $error, $reason")
    }

    /**
     * Stores the fields used by setDelivery and send. onStart requests them only while this is
     * still null.
     */
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        deliveryFieldsModel = deliveryFields
    }
    // endregion

    private fun send(isAfterGenerate: Boolean?) {
        if (orderInfoModel != null && deliveryOptionModel != null) {

            val payerPhone = if (deliveryFieldsModel != null) {
                if (!deliveryFieldsModel?.delivery_from_phone.isNullOrEmpty())
                    deliveryFieldsModel!!.delivery_from_phone!!
                else
                    if (!deliveryFieldsModel?.from_phone.isNullOrEmpty()) deliveryFieldsModel!!.from_phone!!
                    else ""
            } else ""


            declarationId = binding.ttnNpEt.text.toString()
            presenter.setNovaPoshtaTTN(
                TtnNovaPoshtaRequest(
                    orderInfoModel!!.order_id,
                    deliveryOptionModel!!.id,
                    declarationId,
                    payerPhone
                ),
                isAfterGenerate
            )
        }
    }

    /**
     * Clears some field errors, then applies every rule instead of stopping at the first failure,
     * so all problems are flagged at once. Only checks that assign focusView move focus, and the
     * last such failure wins. For example, an empty cost and an empty house number focus the house
     * number field.
     */
    fun isValidate(): Boolean {
        var result = true

        activity?.hideKeyboard()
        var focusView: View? = null

        binding.cargoOrderCostEt.error = null
        binding.cargoDateSendEt.error = null
        binding.returnShippingCargoSumEt.error = null
        binding.recipientCityEt.error = null

        //order cost
        if (!binding.cargoOrderCostEt.text.isNullOrEmpty()) {
            // The bounds are exclusive at the bottom and inclusive at the top. For example, 0.1
            // fails, 0.11 passes, 10000000 passes and 10000000.01 fails.
            if (binding.cargoOrderCostEt.text.toString().doubleFromString() <= 0.1 ||
                binding.cargoOrderCostEt.text.toString().doubleFromString() > 10000000) {
                binding.cargoOrderCostEt.error =
                    getString(R.string.error_number_must_be_between_01_and_10000000)
                focusView = binding.cargoOrderCostEt
                result = false
            }
        } else {
            binding.cargoOrderCostEt.error = getString(R.string.requared_field_label)
            focusView = binding.cargoOrderCostEt
            result = false
        }
        //returnShippingCargoSumEt
        if (createShipmentRequest.is_redelivery_set && selectedReturnCargoType == CargoTypeModel.Money) {
            if (!binding.returnShippingCargoSumEt.text.isNullOrEmpty()) {
                if (binding.returnShippingCargoSumEt.text.toString().doubleFromString() <= 0.1 ||
                    binding.returnShippingCargoSumEt.text.toString().doubleFromString() > 10000000
                ) {
                    binding.returnShippingCargoSumEt.error =
                        getString(R.string.error_number_must_be_between_01_and_10000000)
                    focusView = binding.returnShippingCargoSumEt
                    result = false
                }
            } else {
                binding.returnShippingCargoSumEt.error = getString(R.string.requared_field_label)
                focusView = binding.returnShippingCargoSumEt
                result = false
            }
        }

        // The send date is required but does not take focus, since its field opens a picker.
        if (binding.cargoDateSendEt.text.isNullOrEmpty()) {
            binding.cargoDateSendEt.error = getString(R.string.requared_field_label)
            result = false
        }

        // The address checks follow the request's service type, which initFieldsBeforeValidate has
        // just set. Doors recipients need street and house, and warehouse recipients need a
        // warehouse.
        if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseDoors ||
            createShipmentRequest.service_type == ServiceTypeModel.DoorsDoors) {
            if (binding.recipientStreetEt.text.isNullOrEmpty()) {
                binding.recipientStreetEt.error = getString(R.string.requared_field_label)
                focusView = binding.recipientStreetEt
                result = false
            }
            if (binding.recipientHouseNumberEt.text.isNullOrEmpty()) {
                binding.recipientHouseNumberEt.error = getString(R.string.requared_field_label)
                focusView = binding.recipientHouseNumberEt
                result = false
            }
        } else if (createShipmentRequest.service_type == ServiceTypeModel.WarehouseWarehouse ||
            createShipmentRequest.service_type == ServiceTypeModel.DoorsWarehouse) {
            if (binding.recipientWarehouseEt.text.isNullOrEmpty()) {
                binding.recipientWarehouseEt.error = getString(R.string.requared_field_label)
                result = false
            }
        }

        // Only the field for the selected cargo type is required: dimensions for Cargo, total
        // weight for Documents.
        if (createShipmentRequest.cargo_type == CargoTypeModel.Cargo) {
            if (binding.cargoDimensionsEt.text.isNullOrEmpty()) {
                binding.cargoDimensionsEt.error = getString(R.string.requared_field_label)
                result = false
            }
        } else if (createShipmentRequest.cargo_type == CargoTypeModel.Documents) {
            if (binding.cargoDocumentTotalWeightEt.text.isNullOrEmpty()) {
                binding.cargoDocumentTotalWeightEt.error = getString(R.string.requared_field_label)
                result = false
            }
        }

        // recipient
        if (binding.recipientFIOPhoneEt.text.isNullOrEmpty()) {
            binding.recipientFIOPhoneEt.error = getString(R.string.requared_field_label)
            result = false
        }

        // An empty city always fails, falling through to return false even if everything else
        // passed. A filled city returns true only when result is still true.
        if (binding.recipientCityEt.text.isNullOrEmpty()) {
            binding.recipientCityEt.error = getString(R.string.requared_field_label)
        } else {
            if (result) return true
        }

        focusView?.requestFocus()
        return false
    }

    /**
     * Keys without their own field are collected into one snackbar. Field keys become errors on
     * their fields, with related keys merged per field, and focusOnView is called for each one in
     * turn.
     */
    override fun showErrorGenerateEN(errorResponseNPModel: ErrorResponseNPModel) {
        activity?.hideKeyboard()

        val listSnackBar = ArrayList<String>()

        if (errorResponseNPModel.errors != null && errorResponseNPModel.errors?.isNotEmpty() == true) {
            if (errorResponseNPModel.errors?.containsKey("order_id") == true) {
                errorResponseNPModel.errors?.get("order_id")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("delivery_option_id") == true) {
                errorResponseNPModel.errors?.get("delivery_option_id")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("delivery_fields_id") == true) {
                errorResponseNPModel.errors?.get("delivery_fields_id")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("service_type") == true) {
                errorResponseNPModel.errors?.get("service_type")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("cargo_type") == true) {
                errorResponseNPModel.errors?.get("cargo_type")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("np_payer_type") == true) {
                errorResponseNPModel.errors?.get("np_payer_type")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("is_redelivery_set") == true) {
                errorResponseNPModel.errors?.get("is_redelivery_set")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("redelivery_payer_type") == true) {
                errorResponseNPModel.errors?.get("redelivery_payer_type")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("redelivery_cargo_type") == true) {
                errorResponseNPModel.errors?.get("redelivery_cargo_type")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("redelivery_string") == true) {
                errorResponseNPModel.errors?.get("redelivery_string")?.toStringWithN(false)
                    ?.let { listSnackBar.add(it) }
            }

            //region рецепиент (ім'я, прізвище, телефон)
            val listRecipient = ArrayList<String>()

            // Name and phone errors are prefixed with their field labels and merged onto the
            // single recipient field, because one field shows all four values.
            if (errorResponseNPModel.errors?.containsKey("from_first_name") == true) {
                errorResponseNPModel.errors?.get("from_first_name")?.toStringWithN(false)
                    ?.let { listRecipient.add("${getString(R.string.firstname)} $it") }
            }
            if (errorResponseNPModel.errors?.containsKey("from_last_name") == true) {
                errorResponseNPModel.errors?.get("from_last_name")?.toStringWithN(false)
                    ?.let { listRecipient.add("${getString(R.string.lastname)} $it") }
            }
            if (errorResponseNPModel.errors?.containsKey("from_second_name") == true) {
                errorResponseNPModel.errors?.get("from_second_name")?.toStringWithN(false)
                    ?.let { listRecipient.add("${getString(R.string.secondname)} $it") }
            }
            if (errorResponseNPModel.errors?.containsKey("phone") == true) {
                errorResponseNPModel.errors?.get("phone")?.toStringWithN(false)
                    ?.let { listRecipient.add("${getString(R.string.order_phone)} $it") }
            }
            if (listRecipient.isNotEmpty()) {
                binding.recipientFIOPhoneEt.error = listRecipient.toStringWithN(true)
                binding.root.focusOnView(binding.recipientFIOPhoneEt)
            }
            //endregion рецепиент (ім'я, прізвище, телефон)

            if (errorResponseNPModel.errors?.containsKey("send_date") == true) {
                errorResponseNPModel.errors?.get("send_date")?.toStringWithN(true)
                    ?.let {
                        binding.cargoDateSendEt.error = it
                        binding.root.focusOnView(binding.cargoDateSendEt)
                    }
            }

            if (errorResponseNPModel.errors?.containsKey("order_cost") == true) {
                errorResponseNPModel.errors?.get("order_cost")?.toStringWithN(true)
                    ?.let {
                        binding.cargoOrderCostEt.error = it
                        binding.root.focusOnView(binding.cargoOrderCostEt)
                    }
            }


            //region recipient city
            val listReturn = ArrayList<String>()
            if (errorResponseNPModel.errors?.containsKey("city_ref") == true) {
                errorResponseNPModel.errors?.get("city_ref")?.toStringWithN(false)
                    ?.let { listReturn.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("city_name") == true) {
                errorResponseNPModel.errors?.get("city_name")?.toStringWithN(false)
                    ?.let { listReturn.add(it) }
            }
            if (listReturn.isNotEmpty()) {
                binding.recipientCityEt.error = listReturn.toStringWithN(true)
                binding.root.focusOnView(binding.recipientCityEt)
            }
            //endregion recipient city

            //region recipient warehouse
            val listReturnWarehouse = ArrayList<String>()
            if (errorResponseNPModel.errors?.containsKey("warehouse_ref") == true) {
                errorResponseNPModel.errors?.get("warehouse_ref")?.toStringWithN(false)
                    ?.let { listReturnWarehouse.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("warehouse_name") == true) {
                errorResponseNPModel.errors?.get("warehouse_name")?.toStringWithN(false)
                    ?.let { listReturnWarehouse.add(it) }
            }
            if (listReturnWarehouse.isNotEmpty()) {
                binding.recipientWarehouseEt.error = listReturnWarehouse.toStringWithN(true)
                binding.root.focusOnView(binding.recipientWarehouseEt)
            }
            //endregion recipient warehouse

            //region recipient street
            val listReturnStreet = ArrayList<String>()
            if (errorResponseNPModel.errors?.containsKey("street_ref") == true) {
                errorResponseNPModel.errors?.get("street_ref")?.toStringWithN(false)
                    ?.let { listReturnStreet.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("street_name") == true) {
                errorResponseNPModel.errors?.get("street_name")?.toStringWithN(false)
                    ?.let { listReturnStreet.add(it) }
            }
            if (listReturnStreet.isNotEmpty()) {
                binding.recipientStreetEt.error = listReturnStreet.toStringWithN(true)
                binding.root.focusOnView(binding.recipientStreetEt)
            }
            //endregion recipient street

            if (errorResponseNPModel.errors?.containsKey("building_num") == true) {
                errorResponseNPModel.errors?.get("building_num")?.toStringWithN(true)
                    ?.let {
                        binding.recipientHouseNumberEt.error = it
                        binding.root.focusOnView(binding.recipientHouseNumberEt)
                    }
            }
            if (errorResponseNPModel.errors?.containsKey("flat") == true) {
                errorResponseNPModel.errors?.get("flat")?.toStringWithN(true)
                    ?.let {
                        binding.recipientApartmentNumberEt.error = it
                        binding.root.focusOnView(binding.recipientApartmentNumberEt)
                    }
            }
            if (errorResponseNPModel.errors?.containsKey("addition_info") == true) {
                errorResponseNPModel.errors?.get("addition_info")?.toStringWithN(true)
                    ?.let {
                        binding.cargoAdditionalInfoEt.error = it
                        binding.root.focusOnView(binding.cargoAdditionalInfoEt)
                    }
            }

            //region sender address
            val listWarehouseOrDoors = ArrayList<String>()
            if (errorResponseNPModel.errors?.containsKey("sender_warehouse_ref") == true) {
                errorResponseNPModel.errors?.get("sender_warehouse_ref")?.toStringWithN(false)
                    ?.let { listWarehouseOrDoors.add(it) }
            }
            if (errorResponseNPModel.errors?.containsKey("sender_address_ref") == true) {
                errorResponseNPModel.errors?.get("sender_address_ref")?.toStringWithN(false)
                    ?.let { listWarehouseOrDoors.add(it) }
            }
            if (listWarehouseOrDoors.isNotEmpty()) {
                binding.senderAddressEt.error = listWarehouseOrDoors.toStringWithN(true)
                binding.root.focusOnView(binding.senderAddressEt)
            }
            //endregion sender address

            if (errorResponseNPModel.errors?.containsKey("box_items_mobile") == true) {
                errorResponseNPModel.errors?.get("box_items_mobile")?.toStringWithN(true)
                    ?.let {
                        binding.cargoDimensionsEt.error = it
                        binding.root.focusOnView(binding.cargoDimensionsEt)
                    }
            }

            if (errorResponseNPModel.errors?.containsKey("document_weight") == true) {
                errorResponseNPModel.errors?.get("document_weight")?.toStringWithN(true)
                    ?.let {
                        binding.cargoDocumentTotalWeightEt.error = it
                        binding.root.focusOnView(binding.cargoDocumentTotalWeightEt)
                    }
            }

            if (errorResponseNPModel.errors?.containsKey("packing_number") == true) {
                errorResponseNPModel.errors?.get("packing_number")?.toStringWithN(true)
                    ?.let {
                        binding.cargoPackingNumberEt.error = it
                        binding.root.focusOnView(binding.cargoPackingNumberEt)
                    }
            }

            if (errorResponseNPModel.errors?.containsKey("box_items") == true) {
                errorResponseNPModel.errors?.get("box_items")?.toStringWithN(true)
                    ?.let {
                        binding.cargoDimensionsEt.error = it
                        binding.root.focusOnView(binding.cargoDimensionsEt)
                    }
            }

            if (errorResponseNPModel.errors?.containsKey("redelivery_amount") == true) {
                errorResponseNPModel.errors?.get("redelivery_amount")?.toStringWithN(true)
                    ?.let {
                        binding.returnShippingCargoSumEt.error = it
                        binding.root.focusOnView(binding.returnShippingCargoSumEt)
                    }
            }
        }


        // The reason is added after all general field messages, followed by a line break, before
        // the list is joined for the snackbar.
        if (!errorResponseNPModel.reason.isNullOrEmpty()) {
            listSnackBar.add(errorResponseNPModel.reason.toString())
            listSnackBar.add("\n")
        }
        val snackBarString = listSnackBar.toStringWithN(true)

        // Nothing is shown when neither general messages nor a reason were found.
        if (!snackBarString.isNullOrEmpty()) {
            snackbar(binding.root, snackBarString)
        }
    }

    /**
     * Unlike generation errors, every message for the add mode goes onto the number field. The
     * reason comes first, followed by each key's joined messages.
     */
    override fun showErrorAddEN(errorResponseNPModel: ErrorResponseNPModel) {
        activity?.hideKeyboard()

        val snackBarList = ArrayList<String>()
        if (!errorResponseNPModel.reason.isNullOrEmpty()) {
            snackBarList.add(errorResponseNPModel.reason.toString())
        }

        if (errorResponseNPModel.errors != null && errorResponseNPModel.errors?.isNotEmpty() == true) {
            errorResponseNPModel.errors?.values?.forEach {
                val stringOfValues = it.toStringWithN(false)
                if (stringOfValues != null) snackBarList.add(stringOfValues)
            }
        }
        val snackBarString = snackBarList.toStringWithN(true)

        if (!snackBarString.isNullOrEmpty()) {
            binding.ttnNpEt.error = snackBarString
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled. A cancelled child screen leaves the fields and the request
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                ChoiceCityNPActivity.CITY_REQUEST_CODE -> {
                    data?.let {
                        val res: CityModel? = data.getParcelableExtra("cityModel")

                        res?.let {
                            binding.recipientCityEt.setText(it.text)
                        }

                        recipientCityNPModel = res
                        createShipmentRequest.city_name = recipientCityNPModel?.text
                        createShipmentRequest.city_ref = recipientCityNPModel?.value

                        // A new city makes the earlier warehouse invalid, so both its text and
                        // refs are cleared.
                        binding.recipientWarehouseEt.setText("")
                        createShipmentRequest.warehouse_name = null
                        createShipmentRequest.warehouse_ref = null
                    }
                }
                WarehouseNPActivity.WAREHOUSE_REQUEST_CODE -> {
                    data?.let {
                        val res = data.getParcelableExtra<WarehousesItemModel>("warehousesItemModel")

                        res?.let {
                            binding.recipientWarehouseEt.setText(it.text)
                        }
                        createShipmentRequest.warehouse_name = res?.text
                        createShipmentRequest.warehouse_ref = res?.value
                    }
                }
                StreetNPActivity.STREET_REQUEST_CODE -> {
                    data?.let {
                        val res = data.getParcelableExtra<StreetModel>("streetModel")

                        res?.let {
                            binding.recipientStreetEt.setText(it.text)
                        }
                        recipientStreetNPModel = res
                        createShipmentRequest.street_name = recipientStreetNPModel?.text
                        createShipmentRequest.street_ref = recipientStreetNPModel?.value
                    }
                }
                DimensionsNPActivity.DIMENSOINS_NP_REQUEST_CODE -> {
                    // The returned list replaces the cached box_items. If no response is cached,
                    // nothing is stored. The request and the summary change only when the list is
                    // non-empty, using the same format as onDeliveryInfoNP.
                    deliveryInfoResponseNP?.box_items = data?.getParcelableArrayListExtra(
                        "KEY_BOX_ITEMS_MODEL")

                    if (deliveryInfoResponseNP?.box_items.isNullOrEmpty().not()) {
                        val module = deliveryInfoResponseNP?.box_items?.get(0)
                        module?.let {
                            var str =
                                "${it.weight} ${getString(R.string.label_dimension_kg)}, ${it.length}x${it.width}x${it.height}"
                            if (deliveryInfoResponseNP?.box_items?.size!! > 1)
                                str =
                                    "$str ${getString(R.string.and_more_label)} ${deliveryInfoResponseNP?.box_items?.size!! - 1}"
                            binding.cargoDimensionsEt.setText(str)
                        }

                        createShipmentRequest.box_items = deliveryInfoResponseNP?.box_items
                    }
                }
                RecipientActivity.RECIPIENT_REQUEST_CODE -> {
                    data?.let {
                        recipientNPModel = it.getParcelableExtra("recipientNPModel")
                    }
                    // The field and the request's name and phone are updated only when the child
                    // returned a recipient model.
                    if (data != null && recipientNPModel != null) {
                        //region set FIO and phone recipient
                        val sb: String = StringBuilder()
                            .append("${recipientNPModel?.from_last_name} ")
                            .append("${recipientNPModel?.from_first_name} ")
                            .append("${recipientNPModel?.from_second_name}")
                            .append("\n")
                            .append("${recipientNPModel?.phone}")
                            .toString()

                        binding.recipientFIOPhoneEt.setText(sb)

                        createShipmentRequest.from_last_name = recipientNPModel?.from_last_name
                        createShipmentRequest.from_first_name = recipientNPModel?.from_first_name
                        createShipmentRequest.from_second_name = recipientNPModel?.from_second_name
                        createShipmentRequest.phone = recipientNPModel?.phone

                        //endregion set FIO and phone recipient
                    }
                }
            }
        }
    }

    /**
     * Sets RESULT_OK with an empty intent before closing, so callers can tell a completed action
     * from the header's plain finish.
     */
    private fun finishActivity() {
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()

        // The view is bound on every start, and unbinding happens only in onDestroy, so the view
        // stays bound while the fragment is stopped.
        presenter.bindView(this)

        orderId?.let {
            // Delivery fields are fetched only for a positive order id and only until
            // onDeliveryInfo has stored them.
            if (it > 0 && deliveryFieldsModel == null) presenter.getDeliveryInfo(orderId!!)
        }
        activity?.hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?, code: Int, isAfterGenerate: Boolean?) {
        text?.let {
            // HTTP 400 and 403 messages are shown as an error on the number field. Other codes go
            // to a toast, and a null text shows a generic message.
            if (code == 400 || code == 403) {
                binding.ttnNpEt.error = text
            } else toast(text)
        } ?: toast(getString(R.string.something_wrong))
    }

    override fun showProgress() {
        with(binding) {
            progressBar.visible()
        }
    }

    override fun hideProgress() {
        with(binding) {
            progressBar.gone()
        }
    }

}
