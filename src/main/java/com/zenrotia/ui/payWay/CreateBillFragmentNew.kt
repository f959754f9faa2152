/*
 * Lets the user pick a payment method for a purchase and fill in that method's form, then creates
 * an invoice and hands the result to the host PayActivity. onCreate decodes one of three purchase
 * models from the arguments, chosen by "type". initViews asks DataLoader for payment types, and
 * its onLoad passes them to fill, which fills the two-column grid. Picking an entry calls
 * onPaymentModelSelected, which builds the form through addLayoutFields. The create button runs
 * isValidate and then send. paymentFields is the shared model behind the form, and every field
 * view is found again by a tag equal to the field's name.
 */
package com.zenrotia.ui.payWay

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.CreateBillFragmentBinding
import com.zenrotia.ui.payWay.adapter.GridSpacingItemDecoration
import com.zenrotia.ui.payWay.adapter.ListWayToPayAdapter
import com.zenrotia.ui.payWay.container.PayActivity
import com.zenrotia.ui.payWay.container.ProgressView
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.BoolModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.FieldModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.PaymentModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payWay.models.ProSalePackageModel
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isProm
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.CurrencyHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2c.core.utils.common.ext.formatPrice

/**
 * Implements ProgressView so that the inner DataLoader and the invoice request can both show and
 * hide binding.progressView.
 */
class CreateBillFragmentNew : BaseBindingFragment<CreateBillFragmentBinding>(CreateBillFragmentBinding::inflate), ProgressView {

    private val apiService: ApiInterface by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()

    /**
     * DataLoader is an inner class, so its load callbacks call this fragment's fill, errorHandler
     * and progress methods directly.
     */
    private val dataLoader = DataLoader(apiService)
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Set from the selected payment model, or to "" when the selection is cleared, and sent as
     * "payment_type".
     */
    private var paymentType: String? = null
    private var isOnline: Boolean = false
    /**
     * The selected method's field list. The checkbox rule listener changes these same objects, and
     * isValidate, send and errorHandler all read them. It is null while nothing with a form is
     * selected.
     */
    private var paymentFields: ArrayList<FieldModel>? = null
    /**
     * Reset to false in fill's finally block.
     */
    private var isInit: Boolean = false

    /**
     * Stays 0 if decoding throws. It becomes -1 when the decoded model or its service_id is null.
     */
    private var serviceId: Int = 0
    /**
     * Chooses which of the three purchase models is filled in: 0 for PackageOfferModel, 1 for
     * ProSalePackageModel, 2 for CustomSumModel. After onCreate, at most the model matching type
     * is non-null.
     */
    private var type: Int = 0
    private var proSalePackageModel: ProSalePackageModel? = null
    private var packageOfferModel: PackageOfferModel? = null
    private var customSumModelModel: CustomSumModel? = null

    /**
     * Holds the invoice request started in send, so onDestroyView can dispose it.
     */
    private var subscription: Disposable? = null
    private var alertDialog: AlertDialog? = null

    companion object {
        val TAG = "CreateBillFragmentNew"
        /**
         * Stores only the "id" key. onCreate reads "type" and a model JSON under the model's class
         * name, so with these arguments type falls back to -1 and no model is decoded.
         */
        fun newInstance(id: Int): CreateBillFragmentNew {
            val fragment = CreateBillFragmentNew()
            val args = Bundle()
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        if (args != null) {
            try {
                val json: String?
                type = args.getInt("type", -1)
                when (type) {
                    0 -> {
                        json = args.getString(PackageOfferModel::class.java.name)
                        // Gson returns null for a null JSON string, so a missing argument leaves
                        // the model null and serviceId becomes -1.
                        packageOfferModel = Gson().fromJson(json, PackageOfferModel::class.java)
                        serviceId = packageOfferModel?.service_id?.toInt() ?: -1
                    }
                    1 -> {
                        json = args.getString(ProSalePackageModel::class.java.name)
                        proSalePackageModel = Gson().fromJson(json, ProSalePackageModel::class.java)
                        serviceId = proSalePackageModel?.service_id ?: -1
                    }
                    2 -> {
                        json = args.getString(CustomSumModel::class.java.name)
                        customSumModelModel = Gson().fromJson(json, CustomSumModel::class.java)
                        serviceId = customSumModelModel?.service_id?.toInt() ?: -1
                    }
                    else -> json = null
                }
                // Logs whichever JSON was read, for every type, not only for package offers.
                Log.d(TAG, "PackageOfferModel >>> $json")
            } catch (e: JsonSyntaxException) {
                Log.e(TAG, "onCreate ${e.message}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Writes into the host activity's toolbar. onStart repeats this so the title comes back
        // when the fragment restarts.
        requireActivity().findViewById<TextView>(R.id.toolbar_title).text = requireContext().getString(R.string.create_bill_title)

        showProgress()

        // loadPaymentTypes calls hideProgress first, so the spinner shown just above stays visible
        // only if the loader's onStartLoad shows it again.
        loadPaymentTypes()

        if (isProm()) {
            binding.tvRequisitesLabel.text = getText(R.string.fill_requisites_label)
        } else {
            binding.tvRequisitesLabel.text = getText(R.string.fill_requisites_label_other)
        }

        // The button stays hidden and the scroll view has no bottom padding until a method is
        // selected. onPaymentModelSelected then sets a 60dp bottom padding.
        binding.buttonCreateBill.visibility = View.GONE
        binding.svMain.setPadding(0, 0, 0, 0)

        fillHeader()

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.gridSpacing)
        // The span count of 2 here must match the first argument of GridSpacingItemDecoration
        // below, or the spacing is worked out for the wrong column count.
        val layoutManager = GridLayoutManager(activity, 2).apply {
            orientation = GridLayoutManager.VERTICAL
            isAutoMeasureEnabled = true
        }
        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, true))
        // Starts with an empty list. fill later replaces the whole adapter with the loaded
        // methods, using the same selection callback.
        binding.rvList.adapter = ListWayToPayAdapter(activity, ArrayList(), ::onPaymentModelSelected)

        binding.buttonCreateBill.setOnClickListener {

            if (isValidate()) {
                // send may return early without a network, yet the checkout event below is still
                // logged whenever validation passes.
                send()

                // Analytics are logged only for package offers, using the offer's price without
                // discount as the value.
                if (type == 0) {
                    val bundle = Bundle()
                    bundle.putString("value", packageOfferModel?.price_without_discount)
                    bundle.putString("currency", CurrencyHelper.getCurrency())
                    mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        requireActivity().findViewById<TextView>(R.id.toolbar_title).text = requireContext().getString(R.string.create_bill_title)
    }

    private fun onPaymentModelSelected(paymentModel: PaymentModel?) {
        // Only a model with a non-null form and field list opens the form. An empty field list
        // still opens it, with the requisites label hidden.
        if (paymentModel != null && paymentModel.form != null && paymentModel.form?.fields != null) {
            binding.llForm.visibility = View.VISIBLE
            paymentType = paymentModel.payment_type
            isOnline = paymentModel.isOnline
            paymentFields = paymentModel.form?.fields
            if (paymentFields.isNullOrEmpty()) {
                binding.tvRequisitesLabel.visibility = View.GONE
            } else {
                binding.tvRequisitesLabel.visibility = View.VISIBLE
            }
            addLayoutFields(paymentModel.form?.fields, paymentModel.form?.rules)
            binding.buttonCreateBill.visibility = View.VISIBLE
            binding.svMain.setPadding(0, 0, 0, 60.dp)
            // post defers the scroll until after layout, so lvFields.y reflects the newly built
            // fields. The extra 300dp moves further down the form.
            binding.svMain.post {
                binding.svMain.scrollTo(0, binding.lvFields.y.toInt() + 300.dp)
            }
        } else {
            // Clearing paymentFields to null makes isValidate return false, so the create button
            // does nothing until a form is selected again.
            paymentType = ""
            paymentFields = null
            isOnline = false
            binding.svMain.setPadding(0, 0, 0, 60.dp)
            binding.buttonCreateBill.visibility = View.GONE
            binding.llForm.visibility = View.GONE
            binding.tvRequisitesLabel.visibility = View.GONE
        }
    }

    /**
     * Builds the request for available payment types. period_id depends on type: 0 for offers, and
     * the model's period for types 1 and 2.
     */
    private fun loadPaymentTypes() {
        try {
            hideProgress()

            if (!NetworkUtil.isNetworkAvailable()) return

            val params = HashMap<String, Any>()
            // service_id is sent as a string here, but send passes it as an Int.
            params["service_id"] = serviceId.toString()
            params["show_form"] = ""

            when (type) {
                0 -> {
                    params["period_id"] = 0
                }
                1 -> {
                    // Requires the model that matches type. A null model throws, the catch below
                    // logs it, and no request is made.
                    params["period_id"] = proSalePackageModel!!.period
                }
                2 -> {
                    params["period_id"] = customSumModelModel!!.period
                    // payment_sum is added only for custom sums, and the sum must be non-null to
                    // reach the request.
                    params["payment_sum"] = customSumModelModel!!.sum!!
                }
            }

            dataLoader.requestPaymentsTypes(params)

        } catch (e: Exception) {
            // Any failure is only logged. The progress view has already been hidden at the start
            // of this method.
            Log.e(TAG, "loadPaymentTypes >>> ${e.message}")
        }
    }

    /**
     * Returns false when no form is selected. Otherwise it checks every field, so each empty
     * required field gets its own error at once rather than stopping at the first.
     */
    private fun isValidate(): Boolean {
        if (paymentFields == null) return false
        var result = true
        paymentFields?.let { fields ->
            for (item in fields) {
                // CheckBox extends TextView, so bool fields are found here too. Their text is the
                // field title, which is non-empty, so they pass the check.
                val v = binding.llForm.findViewWithTag<TextView>(item.name)
                if (v != null) {
                    if (v.text.toString().isEmpty() && item.isRequired) {
                        v.error = getString(R.string.error_field_required)
                        result = false
                    }
                }
            }
        }
        return result
    }

    /**
     * Collects the fixed purchase parameters plus the form values and posts them to create an
     * invoice. With no network it returns silently after hiding the keyboard.
     */
    private fun send() {
        try {
            hideKeyboard()

            if (!NetworkUtil.isNetworkAvailable()) return

            showProgress()

            val params = HashMap<String, Any?>()
            params["payment_type"] = paymentType

            // Matches loadPaymentTypes: type 0 sends period 0, and types 1 and 2 send their
            // model's period, with type 2 also sending the sum.
            when (type) {
                0 -> {
                    params["service_id"] = serviceId
                    params["period_id"] = 0
                }
                1 -> {
                    params["service_id"] = serviceId
                    params["period_id"] = proSalePackageModel!!.period
                }
                2 -> {
                    params["service_id"] = serviceId
                    params["period_id"] = customSumModelModel!!.period
                    params["payment_sum"] = customSumModelModel!!.sum
                }
            }

            // Bool fields always send their checked state as a Boolean. Text fields are sent only
            // when non-empty, so an optional field left blank is left out entirely. A field named
            // like a fixed key would overwrite that key in the map.
            paymentFields!!.forEach { item ->
                if (item.type.contains("bool")) {
                    params[item.name!!] = binding.llForm.findViewWithTag<CheckBox>(item.name).isChecked
                } else {
                    val text = binding.llForm.findViewWithTag<TextView>(item.name).text.toString()
                    if (text.isNotEmpty()) params[item.name!!] = text
                }
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the views are updated.
            subscription = apiService.setCreateInvoice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    hideProgress()
                    when {
                        // Any status other than "success" is treated as a failure, and its reason
                        // map is passed to errorHandler.
                        result == null || result.status != "success" -> errorHandler(result?.reason)
                        // The payment request is checked before invoice_info. If both are present,
                        // the detail screen opens. If the request is present but invoice_info is
                        // null, no screen opens.
                        result.result?.wayforpay_request != null -> {
                            val url = result.result?.wayforpay_request!!.url
                            val params = Gson().toJson(result.result?.wayforpay_request!!.params)

                            Log.d(TAG, "url >>> $url")
                            Log.d(TAG, "params >>> $params")

                            if (result.result!!.invoice_info != null) {
                                val args = Bundle()

                                args.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, Gson().toJson(result.result.invoice_info!!))
                                args.putString(CreateInvoiceResponse.WayForPay_RequestModel::class.java.name, Gson().toJson(result.result.wayforpay_request))
                                args.putInt("type", type)
                                // This branch stores the offer under the literal key
                                // "packageOfferModel", while the paid-screen branch below uses the
                                // model's class name as the key.
                                args.putString("packageOfferModel", Gson().toJson(packageOfferModel))
                                (activity as? PayActivity)?.showDetailBillScreen(args)
                            }

                        }
                        // Reached only when the response has no payment request. The invoice goes
                        // to the paid screen together with whichever model matches type.
                        result.result?.invoice_info != null -> {
                            val args = Bundle()
                            args.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, Gson().toJson(result.result.invoice_info!!))
                            when (type) {
                                0 -> {
                                    args.putString(PackageOfferModel::class.java.name, Gson().toJson(packageOfferModel))
                                }
                                1 -> {
                                    args.putString(ProSalePackageModel::class.java.name, Gson().toJson(proSalePackageModel))
                                }
                                2 -> {
                                    args.putString(CustomSumModel::class.java.name, Gson().toJson(customSumModelModel))
                                }
                            }
                            args.putInt("type", type)
                            (activity as? PayActivity)?.showPaidBillScreen(args)
                        }
                    }
                }, { error ->
                    hideProgress()
                    // Request failures are shown as a toast of the throwable's message.
                    toast(error.message)
                })
        } catch (e: Exception) {
            // Catches failures raised while building the parameters, such as a missing model or
            // field view. Nothing is sent in that case.
            Log.e(TAG, "button_create_bill >>>${e.message}")
        }
    }

    /**
     * Fills the header and price labels. Each branch needs both the matching model to be non-null
     * and type to match, so with type -1 nothing is filled.
     */
    private fun fillHeader() {
        val companyId = companySettingsRepository.getCompanyId().toString()
        if (packageOfferModel != null && type == 0) {
            val description = packageOfferModel!!.service_title ?: ""
            binding.tvHeader.text =
                String.format(getString(R.string.create_bill_description_text), companyId, "Prom.ua", description)

            // A missing or unparsable percentage gives null, and null != 0.0, so the discounted
            // branch is taken.
            val discountPercentage = packageOfferModel!!.discount_percentage?.doubleFromString()
            if (discountPercentage != 0.0) {
                binding.tvWithDiscount.text =
                    "${packageOfferModel!!.discount_price?.formatPrice()} грн"
                // Missing prices count as 0. Example: price_without_discount "1000" and
                // discount_price "800" give a discount of 200.0.
                val discount =
                    packageOfferModel!!.price_without_discount?.doubleFromString()
                        .let { it ?: 0.0 } - packageOfferModel!!.discount_price?.doubleFromString()
                        .let { it ?: 0.0 }
                binding.tvDiscount.text = discount.formatPrice("грн")
            } else {
                // With no discount, the full price is shown and the discount label reads 0.
                binding.tvWithDiscount.text =
                    packageOfferModel!!.price_without_discount?.doubleFromString()
                        .let { it?.formatPrice("грн") }
                binding.tvDiscount.text =
                    java.lang.String.format(
                        "%s %s",
                        "0",
                        "грн"
                    )
            }
        } else if (proSalePackageModel != null && type == 1) {
            binding.tvHeader.text =
                java.lang.String.format(
                    getString(R.string.replenishment_of_the_budget_for_advertising_text),
                    companyId
                )
            // Shows the raw discount string, while the price below subtracts it. Example: price
            // "500" and discount "50" give 450.0.
            binding.tvDiscount.text = java.lang.String.format(
                "%s %s", if (proSalePackageModel != null) proSalePackageModel!!.discount else null,
                "грн"
            )
            val price =
                (proSalePackageModel?.price?.doubleFromString()
                    .let { it ?: 0.0 } - proSalePackageModel?.discount?.doubleFromString()
                    .let { it ?: 0.0 })
            binding.tvWithDiscount.text = price.formatPrice("грн")
        } else if (customSumModelModel != null && type == 2) {
            binding.tvHeader.text =
                java.lang.String.format(
                    getString(R.string.replenishment_of_the_budget_for_advertising_text),
                    companyId
                )
            // Custom sums have no discount, so the sum is shown as it is stored.
            binding.tvDiscount.text = java.lang.String.format(
                "%s %s", 0, "грн"
            )
            binding.tvWithDiscount.text =
                java.lang.String.format(
                    "%s %s",
                    if (customSumModelModel != null) customSumModelModel!!.sum else null,
                    "грн"
                )
        }

    }

    /**
     * Turns a server reason map into one toast message, or shows a generic error when the map is
     * null.
     */
    private fun errorHandler(reason: HashMap<String, ArrayList<String>>?) {
        if (reason != null) {
            val str = StringBuilder()
            // All reasons are gathered into one toast; keys matching no field are shown by key.
            for ((key, value) in reason) {
                // Example: the reason {"phone": ["required"]} with a field named phone titled
                // "Phone" adds "Phone:\nrequired\n\n".
                val title = paymentFields?.firstOrNull { it.name == key }?.title ?: key
                str.append(title).append(":\n")
                value.forEach { s -> str.append(s).append("\n") }
                str.append("\n")
            }
            toast(str.toString())
        } else {
            toast(R.string.error_title)
        }
    }

    // Drops the last character of a non-empty string.
    fun method(str: String?): String? {
        var result = str
        if (result != null && result.isNotEmpty()) {
            // Example: "abc" becomes "ab". Null and "" are returned unchanged.
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Clears lvFields and rebuilds it from the given fields. The checkbox listener calls this
     * again after each rule change, so every field view is recreated, including the checkbox that
     * fired.
     */
    private fun addLayoutFields(fieldModels: ArrayList<FieldModel>?, rules: HashMap<String, BoolModel>?) {
        binding.lvFields.removeAllViewsInLayout()
        binding.lvFields.removeAllViews()
        if (fieldModels == null) return
        for (item in fieldModels) {
            // Any type containing "bool" becomes a CheckBox, and every other type becomes a text
            // input.
            if (!item.type.contains("bool")) {
                val editTextItem = MaterialEditText(activity)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(20.dp, 20.dp, 20.dp, 0)
                editTextItem.layoutParams = params

                editTextItem.setFont(R.font.roboto_regular)

                editTextItem.setPrimaryColor(requireContext().getColor(R.color.colorPrimary))
                editTextItem.setMetTextColor(requireContext().getColor(R.color.black))
                editTextItem.setTextColor(requireContext().getColor(R.color.black))
                editTextItem.setMetHintTextColor(requireContext().getColor(R.color.black700))
                editTextItem.setHintTextColor(requireContext().getColor(R.color.black700))

                // Required fields get an asterisk in both the floating label and the hint.
                if (item.isRequired) {
                    editTextItem.floatingLabelText = "${item.title}*"
                    editTextItem.hint = "${item.title}*"
                } else {
                    editTextItem.floatingLabelText = item.title
                    editTextItem.hint = item.title
                }
                // The tag links the view to its field. With duplicate names, findViewWithTag
                // returns the first match.
                editTextItem.tag = item.name
                editTextItem.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)

                // The form is rebuilt from item.value; the rule listener writes typed text and
                // checkbox state back to it before a rebuild.
                if (item.value != null) {
                    editTextItem.setText(item.value)
                }

                // Enabled state comes from the field, so rule changes take effect on the next
                // rebuild.
                if (!item.isEnabled) {
                    editTextItem.isEnabled = false
                }

                binding.lvFields.addView(editTextItem)
            } else {
                val checkBoxItem = CheckBox(activity)
                checkBoxItem.text = "text"
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(20.dp, 0, 0, 0)
                checkBoxItem.layoutParams = params
                checkBoxItem.setFont(R.font.roboto_regular)

                checkBoxItem.text = item.title
                checkBoxItem.tag = item.name

                // Boolean.valueOf(String) is true only for "true" in any letter case. A null or
                // any other value leaves the box unchecked.
                checkBoxItem.isChecked = java.lang.Boolean.valueOf(item.value)

                if (!item.isEnabled) {
                    checkBoxItem.isEnabled = false
                }

                // With null rules, the change is not written back to item.value, so a later
                // rebuild restores the old state.
                checkBoxItem.setOnCheckedChangeListener { _, isChecked ->

                    if (rules == null) return@setOnCheckedChangeListener

                    try {
                        // Rules are keyed by the checkbox field's name. A checkbox with no rule
                        // gets its value saved, then the non-null assertion below throws into the
                        // catch, and no rebuild happens.
                        val changeItem = rules[item.name]
                        item.value = isChecked.toString()
                        // Saves the typed text of every text field before the rebuild. Bool fields
                        // are skipped because each one's listener stores its own value.
                        paymentFields?.forEach { fieldItem ->
                            if (!fieldItem.type.contains("bool")) {
                                binding.lvFields.findViewWithTag<TextView>(fieldItem.name)?.let { fieldItem.value = it.text.toString() }
                            }
                        }

                        if (isChecked) {
                            // mtrue lists the fields whose required and enabled flags apply while
                            // the box is checked, and mfalse those applied while it is unchecked.
                            // Fields are matched by name.
                            changeItem!!.mtrue.forEach { trueItem ->
                                paymentFields!!.forEach { fieldItem ->
                                    if (fieldItem.name == trueItem.name) {
                                        fieldItem.isRequired = trueItem.isRequired
                                        fieldItem.isEnabled = trueItem.isEnabled
                                    }
                                }
                            }
                            // Rebuilds from this.paymentFields rather than fieldModels. These are
                            // the same list whenever the form was built through
                            // onPaymentModelSelected.
                            addLayoutFields(this.paymentFields, rules)
                        } else {
                            changeItem!!.mfalse.forEach { falseItem ->
                                paymentFields!!.forEach { fieldItem ->
                                    if (fieldItem.name == falseItem.name) {
                                        fieldItem.isRequired = falseItem.isRequired
                                        fieldItem.isEnabled = falseItem.isEnabled
                                    }
                                }
                            }
                            addLayoutFields(this.paymentFields, rules)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "${checkBoxItem.tag}" + "onCheckedChanged >>> ${e.message}")
                    }
                }

                binding.lvFields.addView(checkBoxItem)

            }

        }
    }

    /**
     * Also called by the loader callbacks and the invoice result.
     */
    override fun hideProgress() {
        binding.progressView.gone()
    }

    override fun showProgress() {
        binding.progressView.visible()
    }

    /**
     * Dismisses the dialog only if it exists and is still showing. It is called from onErrorLoad.
     */
    private fun dismissAlertDialog() {
        alertDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Disposes the pending invoice request so its callbacks do not reach the binding of a
     * destroyed view.
     */
    override fun onDestroyView() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) subscription?.dispose()
        }
        super.onDestroyView()
    }

    /**
     * Puts online methods first, then offline ones, marking each with isOnline, and replaces the
     * grid adapter. A null model or result leaves the empty adapter in place.
     */
    private fun fill(paymentTypesModel: PaymentTypesModel?) {
        try {
            if (paymentTypesModel != null && paymentTypesModel.result != null) {
                val paymentHashMap = ArrayList<PaymentModel>()

                paymentTypesModel.result?.online_payments?.let {
                    it.forEach { item ->
                        item.isOnline = true
                    }
                    paymentHashMap.addAll(it)
                }

                paymentTypesModel.result?.offline_payments?.let {
                    it.forEach { item ->
                        item.isOnline = false
                    }
                    paymentHashMap.addAll(it)
                }

                binding.rvList.adapter = ListWayToPayAdapter(activity, paymentHashMap, ::onPaymentModelSelected)
            }

        } catch (e: Exception) {
            Log.e(TAG, "fill >>> ${e.message}")
        } finally {
            isInit = false
        }
    }

    /**
     * Connects the loader's lifecycle callbacks to this fragment's progress view, toolbar title
     * and result handling.
     */
    private inner class DataLoader(apiService: ApiInterface) : CreateBillLoaderNewAbstract(apiService) {

        override fun onLoad(response: PaymentTypesModel?) {
            try {
                // Only the status "success" fills the grid. Any other status, including a null
                // response, goes to errorHandler.
                when (response?.status) {
                    "success" -> fill(response)
                    else -> errorHandler(response?.reason)
                }
            } catch (e: Exception) {
                Log.e(TAG, "requestMessages onNext >>> ${e.message}")
            }
        }

        override fun onStartLoad() {
            showProgress()
            try {
                // The toolbar belongs to the activity, so a failure here is only logged and does
                // not stop the load.
                requireActivity().findViewById<TextView>(R.id.toolbar_title).text =
                    getString(R.string.create_bill_title)
            } catch (e: Exception) {
                Log.e(TAG, "onStartLoad Set Title" + e.message)
            }
        }

        override fun onStopLoad() {
            hideProgress()
        }

        /**
         * Both branches show the message. When e is true, any open alert dialog is dismissed
         * first.
         */
        override fun onErrorLoad(mess: String?, e: Boolean) {
            if (e) {
                dismissAlertDialog()
                toast(mess)
            } else {
                toast(mess)
            }
            hideProgress()
        }

    }

}
