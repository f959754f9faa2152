/*
 * Runs a delivery form for one order, built from a field schema that the presenter fetches, with
 * two modes on a tab switch: tab 0 takes an existing declaration number, and tab 1 shows the
 * schema fields with generate and save buttons. onCreate reads the order and option from the
 * intent and asks the presenter for the schema, banners and stored delivery fields. The presenter
 * answers through the DynamicDeliveryView callbacks below. schemaFetched builds cards through
 * FieldHelper and fills queue with data-source and suggester lookups, which are resolved one at a
 * time. A button press runs isValidate, then setDelivery, then onSetDeliveryInfo, which asks the
 * presenter either to save the typed number or to create the delivery.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.app.Activity
import org.koin.core.annotation.KoinInternalApi
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.databinding.ActivityDynamicDeliveryBinding
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectActivity
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterActivity
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsActivity
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectActivity
import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isVisible
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccessEvent
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnEvent
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSaveEvent
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccessEvent
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

@OptIn(KoinInternalApi::class)
class DynamicDeliveryActivity : BaseBindingActivity<ActivityDynamicDeliveryBinding>(
    ActivityDynamicDeliveryBinding::inflate
), DynamicDeliveryView {

    /**
     * Holds the intent keys shared by start and onCreate, and the request code under which the
     * caller gets this screen's result.
     */
    companion object {
        const val DYNAMIC_DELIVERY_REQUEST_CODE = 123005

        private const val EXTRA_ORDER_ID = "ORDER_ID"
        private const val EXTRA_DELIVERY_OPTION_ID = "DELIVERY_OPTION_ID"

        private const val TAG = "DynamicDeliveryActivity"

        /**
         * Opens the screen for a result, so the RESULT_OK set after a successful save or create
         * reaches the caller's onActivityResult under DYNAMIC_DELIVERY_REQUEST_CODE.
         */
        fun start(
            context: Activity,
            orderID: Int,
            deliveryOptionID: Int,
            orderInfoModel: OrderInfoModel?,
            deliveryOptionModel: DeliveryOptionModel?,
            isEditEN: Boolean? = false
        ) {
            val intent = Intent(context, DynamicDeliveryActivity::class.java)
            // The order id is stored as a Long, which is why onCreate reads it with getLongExtra
            // and not getIntExtra.
            intent.putExtra(EXTRA_ORDER_ID, orderID.toLong())
            intent.putExtra(EXTRA_DELIVERY_OPTION_ID, deliveryOptionID)
            intent.putExtra("orderInfoModel", orderInfoModel)
            intent.putExtra("deliveryOptionModel", deliveryOptionModel)
            // onCreate reads this back with getBooleanExtra and a default of false, so a missing
            // or null flag means a plain, non-edit run.
            intent.putExtra("isEditEN", isEditEN)
            context.startActivityForResult(intent, DYNAMIC_DELIVERY_REQUEST_CODE)
        }
    }

    // region view
    private val presenter: DynamicDeliveryPresenter by viewModel()

    /**
     * Set from the intent in onCreate, and -1 when the extra is missing; the banner and
     * delivery-info fetch below runs only for values above 0.
     */
    var orderID: Long = 0

    var deliveryOptionID: Int = 0
    private var deliveryOptionModel: DeliveryOptionModel? = null
    private var orderInfoModel: OrderInfoModel? = null
    private var isEditEN: Boolean = false
    /**
     * Filled only by onDeliveryInfo; setDelivery and onSetDeliveryInfo read sender names, phones
     * and address from it.
     */
    private var deliveryFieldsModel: DeliveryFieldsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is bound before any presenter request is made, so that callbacks have a target;
        // onDestroy unbinds it.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.freeDelivery.controller = presenter.freeDeliveryController

        this.orderID = intent.getLongExtra(EXTRA_ORDER_ID, -1)
        this.deliveryOptionID = intent.getIntExtra(EXTRA_DELIVERY_OPTION_ID, -1)

        this.orderInfoModel =
            intent.getParcelableExtra<OrderInfoModel>("orderInfoModel") as OrderInfoModel?
        this.deliveryOptionModel =
            intent.getParcelableExtra<DeliveryOptionModel>("deliveryOptionModel") as DeliveryOptionModel?
        this.isEditEN = intent.getBooleanExtra("isEditEN", false)

        // The schema is requested with the current language code; the answer arrives in
        // schemaFetched, which rebuilds schemeMainViewLl.
        presenter.fetchSchema(orderID, deliveryOptionID, languageCodeProvider.getCode())

        binding.apply {
            // Save and generate differ only in the second flag passed to setDelivery: save passes
            // isOnlySave true, generate passes false. Both go through isValidate first.
            saveBtn.setOnClickListener { button ->
                if (!isValidate()) {
                    toast(getString(R.string.error_title))
                    return@setOnClickListener
                }
                // This analytics event is sent once validation passes, before any dialog or
                // request, so it is logged even if the user later declines the attention dialog.
                DeliveryNovaPoshtaGenEnSaveEvent(
                    orderId = orderID,
                    userId = companySettingsRepository.getUserId(),
                    companyId = companySettingsRepository.getCompanyId(),
                    typeOfPackage = companySettingsRepository.getCompanyPackageType()
                ).also(analytics::send)


                // In edit mode the request is sent only from onAccess, that is, only after the
                // user accepts the attention dialog.
                if (isEditEN) {
                    DialogHelper().setAttentionDialog(
                        this@DynamicDeliveryActivity,
                        object : DialogHelper.CallbackAccess {
                            override fun onAccess() {
                                setDelivery(true, true)
                            }
                        })
                } else {
                    setDelivery(true, true)
                }


            }

            generateBtn.setOnClickListener { button ->
                if (!isValidate()) {
                    toast(getString(R.string.error_title))
                    return@setOnClickListener
                }
                if (isEditEN) {
                    DialogHelper().setAttentionDialog(
                        this@DynamicDeliveryActivity,
                        object : DialogHelper.CallbackAccess {
                            override fun onAccess() {
                                setDelivery(true, false)
                            }
                        })
                } else {
                    setDelivery(true, false)
                }
            }

            headerTtnNpCv.setOnClickListener {
                finish()
            }

            // Tab 0 shows the number-entry card and hides the schema and its buttons; any other
            // tab does the reverse. The generate analytics event fires on every switch to that
            // tab.
            switchAddOrGenerateTtnNpSv.setTabSelectedListener { selectItemPosition ->
                hideKeyboard()
                if (selectItemPosition == 0) {
                    addTtnNpCv.visible()
                    addENCv.visible()
                    schemeMainViewLl.gone()
                    generateOrSaveENLl.gone()
                } else {

                    addTtnNpCv.gone()
                    addENCv.gone()
                    schemeMainViewLl.visible()
                    generateOrSaveENLl.visible()
                    DeliveryNovaPoshtaGenEnEvent(
                        orderId = orderID,
                        userId = companySettingsRepository.getUserId(),
                        companyId = companySettingsRepository.getCompanyId(),
                        typeOfPackage = companySettingsRepository.getCompanyPackageType()
                    ).also(analytics::send)

                }
            }

            // Orders flagged with the promo free delivery open on the schema tab; all others open
            // on the number-entry tab.
            if (this@DynamicDeliveryActivity.orderInfoModel?.has_order_prom_pay_promo_free_delivery == true) {
                switchAddOrGenerateTtnNpSv.setSelectedTab(1)
            } else {
                switchAddOrGenerateTtnNpSv.setSelectedTab(0)
            }

            // the declaration number field unlocks the add button at 14 characters
            ttnNpEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //NoOp
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //NoOp
                }

                override fun afterTextChanged(s: Editable?) {
                    // The length must be exactly 14, so a 15-character value locks the button
                    // again.
                    if (s != null && s.length == 14) {
                        addENBtn.isEnabled = true
                        addENBtn.isClickable = true
                        addENBtn.setBackgroundResource(R.drawable.button_click)
                    } else {
                        addENBtn.isEnabled = false
                        addENBtn.setBackgroundResource(R.drawable.button_disable)
                    }
                }
            })
            // The button starts disabled because the text watcher only runs once the text changes.
            addENBtn.isEnabled = false
            addENBtn.setBackgroundResource(R.drawable.button_disable)
            // The button disables itself so a second tap cannot send a second request; the catch
            // in setDelivery turns it back on if building the request fails.
            addENBtn.setOnClickListener {
                it.isClickable = false
                it.isEnabled = false
                addENBtn.setBackgroundResource(R.drawable.button_disable)
                setDelivery(false, false)
            }
        }

        // region fetch
        if (orderID > 0 && deliveryFieldsModel == null) {
            presenter.getBanners(orderID)
            presenter.getDeliveryInfo(orderID)
        }

        // endregion
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    // region call back
    override fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel) {
        deliveryFieldsModel = deliveryFields
    }

    /**
     * On error, the message is shown on the number field and the screen stays open. On success,
     * the caller gets RESULT_OK and the screen closes.
     */
    override fun onSaveDeclarationID(error: ErrorModel?) {
        hideProgress()
        error?.let {
            binding.ttnNpEt.error = error.message
        } ?: run {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Lookups still pending for data_source and suggester fields, added by addLayoutObject in the
     * order the fields appear. Only the head is requested at a time. schemaFieldUpdate removes the
     * entry whose first value matches the updated field key, then requests the new head.
     */
    var queue: ArrayList<Pair<String, String>> = arrayListOf()

    /**
     * isGenerate false is the number-entry path; true is the schema path, where isOnlySave picks
     * save (true) or generate (false). The flags are passed unchanged to onSetDeliveryInfo or to
     * presenter.setDeliveryInfo.
     */
    fun setDelivery(
        isGenerate: Boolean,
        isOnlySave: Boolean
    ) {
        try {
            val deliveryInfoRequest = DeliveryInfoRequest()

            // These returns happen inside the try, so a missing order or option ends the call
            // silently: no toast, and the add button stays disabled.
            if (this.orderInfoModel == null) return
            if (this.deliveryOptionModel == null) return

            // A required field that is absent from deliveryFieldsModel throws at its !!. The catch
            // below logs it and shows an error, and no request is sent.
            this.deliveryOptionModel?.let {

                // A non-positive option id is left out of the request; the same test picks the
                // source of delivery_type further down.
                if (it.id > 0) {
                    deliveryInfoRequest.option_id = it.id
                }

                deliveryInfoRequest.order_id = orderID

                if (it.address_required) {
                    deliveryInfoRequest.address_region = deliveryFieldsModel?.address_region_id
                    if (!deliveryFieldsModel?.address_region_text.isNullOrEmpty()) {
                        deliveryInfoRequest.address_region_text = deliveryFieldsModel?.address_region_text!!
                    }
                    // The city is always sent as an empty string whenever an address is required.
                    deliveryInfoRequest.address_city = ""
                    deliveryInfoRequest.address_street = deliveryFieldsModel?.address_street!!
                }

                if (it.address_zip_code_required) {
                    deliveryInfoRequest.address_zip_code = deliveryFieldsModel?.address_zip_code!!
                }

                // name
                if (it.from_first_name_required) {
                    deliveryInfoRequest.from_first_name =
                        deliveryFieldsModel?.delivery_from_first_name!!
                }

                if (it.from_second_name_required) {
                    deliveryInfoRequest.from_second_name =
                        deliveryFieldsModel?.delivery_from_second_name!!
                }

                if (it.from_last_name_required) {
                    deliveryInfoRequest.from_last_name =
                        deliveryFieldsModel?.delivery_from_last_name!!
                }

                // email
                if (it.from_email_required) {
                    deliveryInfoRequest.from_email = deliveryFieldsModel?.from_email!!
                }

                // phone
                if (it.phone_required) {
                    // A non-null delivery_from_phone is used first, then from_phone. If both are
                    // null, no phone is set and nothing is thrown.
                    if (deliveryFieldsModel?.delivery_from_phone != null) {
                        deliveryInfoRequest.phone = deliveryFieldsModel?.delivery_from_phone!!
                    } else {
                        if (deliveryFieldsModel?.from_phone != null) {
                            deliveryInfoRequest.phone = deliveryFieldsModel?.from_phone!!
                        }
                    }
                }

                // Example: for an option with id 4, the option's own type is sent; for id 0, the
                // order's current delivery_option_type is sent.
                if (it.id > 0) {
                    deliveryInfoRequest.delivery_type = it.type
                } else {
                    deliveryInfoRequest.delivery_type = this.orderInfoModel?.delivery_option_type
                }

                // check change delivery
                if (this.orderInfoModel != null
                    && orderInfoModel!!.delivery_option_id == this.deliveryOptionID.toLong()
                ) {
                    onSetDeliveryInfo(null, isGenerate, isOnlySave)
                } else {
                    presenter.setDeliveryInfo(
                        deliveryInfoRequest.toMap(),
                        isGenerate,
                        isOnlySave
                    )
                }

            }
        } catch (exception: Exception) {
            // The add button is turned back on only for the number-entry path, undoing the disable
            // done in its click listener.
            Log.e(TAG, "sendRequest >>> ${exception.message}")
            toast(getString(R.string.error_title))
            if (!isGenerate) {
                binding.addENBtn.isEnabled = true
                binding.addENBtn.isClickable = true
                binding.addENBtn.setBackgroundResource(R.drawable.button_click)
            }
        }
    }

    /**
     * The response argument is not read. The flags alone decide whether the typed declaration
     * number is saved or the delivery is created from the schema.
     */
    override fun onSetDeliveryInfo(
        deliveryInfoResponse: DeliveryInfoResponse?,
        isGenerate: Boolean,
        isOnlySave: Boolean,
    ) {
        // Shows the generate/save row again, unless the number-entry card is visible.
        showGenerateButton()

        if (!isGenerate) {
            // The phone sent with the number prefers a non-empty delivery_from_phone, then a
            // non-empty from_phone, else an empty string. This differs from setDelivery, which
            // tests only for null.
            if (orderInfoModel != null && deliveryOptionModel != null) {
                val str = deliveryFieldsModel?.let { deliveryFieldsModel ->
                    when {
                        deliveryFieldsModel.delivery_from_phone.isNullOrEmpty().not() -> deliveryFieldsModel.delivery_from_phone!!
                        deliveryFieldsModel.from_phone.isNullOrEmpty().not() -> deliveryFieldsModel.from_phone!!
                        else -> ""
                    }
                } ?: ""

                presenter.saveDeclarationID(
                    orderID,
                    deliveryOptionID,
                    binding.ttnNpEt.text.toString(),
                    str
                )
            }
        } else {
            presenter.createDelivery(
                orderID = orderID,
                deliveryOptionID = deliveryOptionID,
                isOnlySave
            )
        }

        // Both success events are sent as soon as the request is handed to the presenter, not when
        // its result comes back. Saving without generating sends neither.
        if (!isGenerate && !isOnlySave) {
            DeliveryNovaPoshtaAddEnSuccessEvent(
                orderId = orderID,
                userId = companySettingsRepository.getUserId(),
                companyId = companySettingsRepository.getCompanyId(),
                typeOfPackage = companySettingsRepository.getCompanyPackageType()
            ).also(analytics::send)
        }

        if (isGenerate && !isOnlySave) {
            DeliveryNovaPoshtaGenEnSuccessEvent(
                orderId = orderID,
                userId = companySettingsRepository.getUserId(),
                companyId = companySettingsRepository.getCompanyId(),
                typeOfPackage = companySettingsRepository.getCompanyPackageType()
            ).also(analytics::send)
        }
    }
    // #endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation is treated as back, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    override fun noNetwork() {
        binding.emptyNetworkView.visible()
        noNetworkSnackbar()
    }

    /**
     * The previous cards are removed first, then only sections of type "object" are turned into
     * cards. Sections of any other type are skipped.
     */
    override fun schemaFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        binding.emptyNetworkView.gone()
        binding.schemeMainViewLl.removeAllViewsInLayout()
        binding.schemeMainViewLl.removeAllViews()
        sections?.let { list ->
            list.forEach {
                if (it.type == "object") {
                    addLayoutObject(it, binding.schemeMainViewLl)
                }
            }
        }
        try {
            // Posting to the main looper runs the first queued lookup after this callback has
            // finished. By then every card, and the queue that addLayoutObject filled, is in
            // place.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!queue.isNullOrEmpty() && queue.size > 0) {
                    presenter.getItemByIdFromDataSource(queue.first().first, queue.first().second)
                }
            }, 1)
        } catch (exception: Exception) {
            Log.e("DynamicDeliveryActivity", "queue >>> ${exception.message}")
        }
    }

    override fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?) {
        binding.emptyNetworkView.gone()
    }

    /**
     * Both branches do the same thing, so any declaration id, null or empty included, ends with a
     * success toast and RESULT_OK.
     */
    override fun deliveryCreated(declarationID: String?) {
        binding.emptyNetworkView.gone()
        if (declarationID.isNullOrEmpty()) {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            toast(R.string.success)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Puts the chosen item's "text" into the input tagged with fieldKey, then copies "value" and
     * "text" onto the matching field models in presenter.global_sections, which isValidate checks.
     * When updateUI is false, the schema is also updated here.
     */
    override fun showItemByIdFromDataSource(
        fieldKey: String,
        model: Map<String, Any?>?,
        dataModelString: String?, updateUI: Boolean
    ) {
        model?.let { item ->
            item["text"]?.let {
                binding.root.findViewWithTag<MaterialEditText>(fieldKey)?.setText(it.toString())
            }
            presenter.global_sections?.forEach { section ->
                section.fields?.forEach { field ->
                    if (field.key == fieldKey) {
                        item["value"]?.let { field.value = it.toString() }
                        item["text"]?.let { field.text = it.toString() }
                    }
                }
            }
        }

        if (!updateUI) {
            try {
                presenter.schema?.let { schema ->
                    var isSuggester = false
                    // A null model is reported to upDateSchema as the suggester case. Calling
                    // toString on the missing map values then passes the literal string "null" in
                    // both PairModel objects.
                    if (model == null) isSuggester = true

                    presenter.upDateSchema(
                        schema,
                        PairModel(
                            model?.get("text").toString(),
                            fieldKey,
                            model?.get("value").toString()
                        ),
                        PairModel(model?.get("text").toString(), fieldKey, dataModelString),
                        false,
                        fieldKey,
                        isSuggester,
                        false
                    )
                }
            } catch (exception: Exception) {
                Log.e(TAG, "showItemByIdFromDataSource >>> ${exception.message}")
            }
        }
    }

    /**
     * The sections argument is not read. If fieldKey matches no queued entry, nothing is removed
     * and the same head is requested again.
     */
    override fun schemaFieldUpdate(sections: ArrayList<DeliverySectionViewModel>?, fieldKey: String?) {
        if (!fieldKey.isNullOrEmpty() && !queue.isNullOrEmpty()) {
            var pair: Pair<String, String>? = null
            queue.forEach {
                if (it.first == fieldKey) {
                    pair = it
                }
            }
            pair?.let { queue.remove(it) }
            if (!queue.isNullOrEmpty() && queue.size > 0) {
                presenter.getItemByIdFromDataSource(queue.first().first, queue.first().second)
            }
        }
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        snackbar(binding.root, text)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * The add-number card is visible only on tab 0, so the row is shown again only while the
     * schema tab is active.
     */
    override fun showGenerateButton() {
        if (!binding.addENCv.isVisible) {
            binding.generateOrSaveENLl.visible()
        }
    }

    override fun hideGenerateButton() {
        binding.generateOrSaveENLl.gone()
    }
    // endregion

    // region validate
    private fun isValidate(): Boolean {
        showProgress()
        var cancel = false
        var focusView: View? = null

        presenter.global_sections?.let {
            it.forEach { section ->
                section.fields?.forEach { field ->
                    if (field?.required == true) {
                        if (field?.value.isNullOrEmpty()) {
                            field?.let {
                                field.error = getString(R.string.error_field_required)
                            }
                            val view: View? = binding.root.findViewWithTag(field.key)
                            if (view is MaterialEditText) {
                                view.error = getString(R.string.error_field_required)
                                // When several fields fail, the focus target ends up being the
                                // last failing text input, in section and field order.
                                focusView = view
                            }
                            cancel = true
                        }
                    }
                }
            }
        }

        hideProgress()

        if (cancel) {
            try {
                // Focus moves to the failing input two seconds after the toast that the click
                // listener shows.
                Handler(Looper.getMainLooper()).postDelayed({
                    focusView?.requestFocus()
                }, 2000)
            } catch (exception: Exception) {
                Log.e(TAG, "isValidate >>> ${exception.message}")
            }
            return false
        }
        return true
    }
    // endregion

    // region add Layout Object
    private fun addLayoutObject(
        item: DeliverySectionViewModel,
        parent: ViewGroup
    ) {

        val v: View = LayoutInflater.from(this)
            .inflate(R.layout.item_dynamic_delivery_object, parent, false)
        val bodyCv: CardView = v.findViewById(R.id.bodyCv)
        val labelBodyTv: TextView = v.findViewById(R.id.labelBodyTv)
        val detailsBodyLl: LinearLayout = v.findViewById(R.id.detailsBodyLl)
        val dividerV: View = v.findViewById(R.id.dividerV)

        item.key?.let {
            bodyCv.tag = it
        }

        // A section without a label gets no title or divider, and its body gets an 8dp top padding
        // in their place.
        if (item.label.isNullOrEmpty()) {
            labelBodyTv.text = ""
            dividerV.gone()
            labelBodyTv.gone()
            detailsBodyLl.setPadding(
                0,
                8.dp,
                0,
                0
            )
        } else {
            labelBodyTv.text = item.label
            dividerV.visible()
            labelBodyTv.visible()
        }

        val helper = FieldHelper(this, presenter)

        item.fields?.forEach {
            // For np_payer_type, orders with banners get the payer layout in place of the field's
            // own type-based input.
            if (it.key == "np_payer_type" && orderInfoModel != null && orderInfoModel!!.hasOrderBanners) {
                helper.addLayoutPayer(detailsBodyLl)
            } else {
                // The enum size picks the input: 2 entries give two tabs and more than 2 give a
                // multi-choice. An enum with 0 or 1 entries, or any unlisted type, gets no view.
                val enumLength = it.enum?.size ?: 0
                when {
                    it.type == "string" -> {
                        helper.addLayoutString(it, detailsBodyLl)
                    }
                    it.type == "enum" && enumLength == 2 -> {
                        helper.addLayoutTwoTabEnum(it, detailsBodyLl)
                    }
                    it.type == "enum" && enumLength > 2 -> {
                        helper.addLayoutMultiEnum(it, detailsBodyLl)
                    }
                    it.type == "bool" -> {
                        helper.addLayoutBool(it, detailsBodyLl)
                    }
                    it.type == "number" -> {
                        helper.addLayoutNumber(it, detailsBodyLl, it.type!!)
                    }
                    it.type == "float" -> {
                        helper.addLayoutNumber(it, detailsBodyLl, it.type!!)
                    }
                    it.type == "date" -> {
                        helper.addLayoutDate(
                            it,
                            detailsBodyLl,
                            dateFormatter,
                            languageCodeProvider.getCode()
                        )
                    }
                    it.type == "data_source" -> {
                        val field = helper.addLayoutDataSource(it, detailsBodyLl)
                        field?.let { queue.add(it) }
                    }
                    it.type == "suggester" -> {
                        val field = helper.addLayoutSuggester(it, detailsBodyLl)
                        field?.let { queue.add(it) }
                    }
                    it.type == "sub_object" -> {
                        helper.addLayoutSubObject(it, detailsBodyLl)
                    }
                }
            }
        }
        parent.addView(v)
    }
    // endregion

    // region onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Select and suggester screens return the picked item;
        // the other two screens cause only a schema refresh, and only when they return data.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    DynamicDeliverySelectActivity.SELECT_REQUEST_CODE -> {
                        data?.let { applyDataForSelectSuggester(it) }
                    }
                    DynamicDeliverySuggesterActivity.SUGGESTER_REQUEST_CODE -> {
                        data?.let { applyDataForSelectSuggester(it) }
                    }
                    NPBoxItemsActivity.DIMENSOINS_NP_REQUEST_CODE -> {
                        data?.let { presenter.setDataSchema() }
                    }
                    SubObjectActivity.SUB_OBJECT_REQUEST_CODE -> {
                        data?.let { presenter.setDataSchema() }
                    }
                }
            }
        }

    }

    /**
     * The picked item arrives as JSON under "dataModel", with its field under "fieldKey", and is
     * ignored unless both are present. Gson reads JSON numbers in this map as Double, so a value
     * of 5 becomes "5.0" once turned into a string.
     */
    private fun applyDataForSelectSuggester(data: Intent) {
        val dataModel = data.getStringExtra("dataModel")
        val fieldKey = data.getStringExtra("fieldKey")
        if (fieldKey != null && dataModel != null) {
            val mapType = object : TypeToken<HashMap<String, Any>>() {}.type
            val item: HashMap<String, Any>? = Gson().fromJson(dataModel, mapType)
            // Passing updateUI true skips the schema update inside showItemByIdFromDataSource, and
            // the upDateSchema call just below does it instead.
            showItemByIdFromDataSource(fieldKey, item,dataModel,true)
            presenter.schema?.let { schema ->
                presenter.upDateSchema(
                    schema,
                    PairModel(item?.get("text").toString(), fieldKey, item?.get("value").toString()),
                    PairModel(item?.get("text").toString(), fieldKey, dataModel),
                    true,null
                )
            }
        }
    }

    // endregion

    private val analytics: BaseAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get(BaseAnalytics::class)
    }

    private val companySettingsRepository: CompanySettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CompanySettingsRepository>()
    }

    private val languageCodeProvider: LanguageCodeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val dateFormatter: DateFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
}
