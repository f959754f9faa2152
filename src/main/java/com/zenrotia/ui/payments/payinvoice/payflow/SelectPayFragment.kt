/*
 * Shows one invoice (service lines, totals, discount, VAT, bonus) above a grid of payment types
 * and drives paying it through SelectPayPresenter, which answers through the SelectPayView
 * callbacks here. Picking a type in the grid builds a form of text fields and checkboxes from that
 * type's field list and rules. The pay button checks the form, collects its values into a map and
 * asks the presenter to change the invoice's payment type. The reply opens a web payment page, an
 * offline-bill screen or inline errors. In details mode the grid is replaced by one bottom pay
 * button that pays with the primary card or through the finance-phone flow. onStart asks for the
 * finance phone, that reply asks for the cards, and the cards reply reruns initUI.
 */
package com.zenrotia.ui.payments.payinvoice.payflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.databinding.ItemInvoiceServiceBinding
import com.zenrotia.databinding.SelectPayFragmentBinding
import com.zenrotia.ui.payWay.DoneOfflineBillFragment
import com.zenrotia.ui.payWay.WebViewFragment
import com.zenrotia.ui.payWay.adapter.GridSpacingItemDecoration
import com.zenrotia.ui.payWay.models.ChangePaymentTypeRequest
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.BoolModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.FieldModel
import com.zenrotia.ui.payWay.models.PaymentTypeModel.PaymentModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.another_pay_way.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.gone
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.extensions.setFont

import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

/**
 * The presenter is bound to this fragment in onViewCreated and unbound in onDestroy, so presenter
 * callbacks can reach it only between those two calls.
 */
class SelectPayFragment :
    BaseBindingFragment<SelectPayFragmentBinding>(SelectPayFragmentBinding::inflate),
    SelectPayView {

    /**
     * Every network answer comes back through the SelectPayView overrides below, such as
     * showPaymentTypesForInvoice, paymentTypeForInvoice and showPaymentCards.
     */
    val presenter: SelectPayPresenter by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()
    /**
     * Created in onViewCreated. fillTypesOfPayment needs it, and the types request is sent from
     * onStart, which runs after onViewCreated.
     */
    private lateinit var selectPayAdapter: SelectPayAdapter
    /**
     * Holds the last payment-types reply exactly as received. The grid itself is filled from it by
     * fillTypesOfPayment.
     */
    private var paymentTypesModel: PaymentTypesModel? = null
    private var invoiceModel: InvoiceModel? = null
    /**
     * Set when a grid item is clicked. It is passed to every analytics call and picks which
     * offline-bill event is logged.
     */
    var selectedPaymentModel: PaymentModel? = null
    /**
     * Field list of the selected type's form. It is null when the type has no form, which makes
     * isValidate fail. Checkbox rules change its entries in place.
     */
    private var paymentFields: ArrayList<FieldModel>? = null
    /**
     * payment_type of the selected type. It is set to an empty string when the type has no form,
     * and send() then skips the request.
     */
    private var paymentType: String? = null
    /**
     * A null value sends the details-mode pay button through PaymentPhoneActivity instead of
     * paying directly.
     */
    private var financePhone: String? = null

    /**
     * Fallback id, used only when there is no invoice model. It is parsed with
     * doubleFromString().toLong(), so "1234" becomes 1234.0 and then 1234.
     */
    private var invoiceId = ""

    /**
     * While true, the service list shows only its first line and the drop-down shows how many
     * lines are hidden.
     */
    private var isCollapsed = true
    /**
     * Read from arguments and reset by changeTypePayFlow. When true, initUI shows the bottom card
     * pay bar instead of the type grid.
     */
    private var detailsOfPay = false
    /**
     * When true, initUI hides the invoice block and its heading and sets a different toolbar
     * title.
     */
    private var otherCaseOfPay = false
    /**
     * Replaced by every non-null cards reply and handed to the action dialog.
     */
    private var paymentCards = arrayListOf<PaymentCardModel>()
    /**
     * Card marked primary in the last cards reply. When it is non-null, the details pay button
     * pays by card id and shows the card digits.
     */
    private var primaryPaymentCard: PaymentCardModel? = null

    /**
     * The view is bound to the presenter before anything else, so later presenter calls can reach
     * it. Arguments are then read before the layout is filled, because the invoice fields and
     * flags decide what is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        arguments?.let {
            invoiceModel = it.getParcelable(ARG_INVOICE_MODEL)
            invoiceId = it.getString(ARG_INVOICE_ID, "")
            otherCaseOfPay = it.getBoolean(ARG_OTHER_CASE_OF_PAY, false)
            detailsOfPay = it.getBoolean(ARG_DETAILS_OF_PAY, false)
        }

        // Grid clicks go straight to onChangePayType, which builds the form and enables the pay
        // button.
        selectPayAdapter = SelectPayAdapter(object : SelectPayAdapter.CallbackListener {
            override fun clickItem(paymentModel: PaymentModel) = onChangePayType(paymentModel)
        })

        // The grid has two columns. The decoration adds the same spacing between cells and around
        // the outer edges.
        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.gridSpacing)
        val includeEdge = true
        val layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            .apply {
                isAutoMeasureEnabled = true
            }

        binding.rvList.layoutManager = layoutManager
        binding.rvList.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        binding.rvList.adapter = selectPayAdapter

        // Only the requisites heading text depends on isProm(); the form built under it is the
        // same either way.
        if (isProm()) {
            binding.tvRequisitesLabel.text = getText(R.string.fill_requisites_label)
        } else {
            binding.tvRequisitesLabel.text = getText(R.string.fill_requisites_label_other)
        }
        binding.tvInvoiceBottomDiscountLabel.text =
            getString(R.string.product_discount) + ": "

        // Each amount is parsed with doubleFromString and formatted with two decimals plus a
        // currency suffix. For example "1234.5" is shown as 1234.50 грн, with the decimal
        // separator of the default locale.
        invoiceModel?.order_info?.let {
            addLayoutService(it.services, true)
            binding.tvInvoiceBottomSum.text =
                String.format("%.2f", it.total_with_discount.doubleFromString()) + " грн"

            binding.tvInvoiceBottomDiscountSum.text =
                String.format("%.2f", it.discount.doubleFromString()) + " грн"

            binding.tvInvoiceVATSum.text =
                String.format("%.2f", it.vat_amount.doubleFromString()) + " грн"


            if (!isProm()) {
                binding.tvInvoiceVATSum.text =
                    String.format("%.2f", it.vat_amount.doubleFromString()) + " грн"
            }

            // The loop keeps the last non-empty service_bonus, not a sum. Bonuses "", "5" and "3"
            // show 3.00, and the bonus row is shown only when some service has a bonus.
            var serviceBonus: String? = null
            it.services?.let { services ->
                if (services.isNotEmpty()) for (service in services) {
                    if (!service.service_bonus.isNullOrEmpty()) serviceBonus = service.service_bonus
                }
            }
            if (!serviceBonus.isNullOrEmpty()) {
                binding.bonusRl.visible()
                binding.tvInvoiceBonusSum.text =
                    String.format("%.2f", serviceBonus.doubleFromString()) + " грн"
            } else {
                binding.bonusRl.gone()
            }

        } ?: run {
            // Without order_info every total is blank and the bonus row is hidden. Under isProm()
            // the VAT line shows a fixed explanatory text instead.
            binding.tvInvoiceBottomSum.text = ""
            binding.tvInvoiceBottomDiscountSum.text = ""
            if (isProm())
                binding.tvInvoiceVATSum.text = getString(R.string.select_pay_with_vat_text)
            else
                binding.tvInvoiceVATSum.text = ""

            binding.bonusRl.gone()
        }
        // A null date_created is passed as an empty string. The ISO input is reformatted in the
        // language from languageCodeProvider.
        invoiceModel?.let {
            binding.tvInvoiceNumber.text = it.invoice_no
            binding.tvInvoiceDate.text = dateFormatter.format(
                it.date_created ?: "",
                DateFormat.ISO,
                DateFormat.DAY_MONTH_YEAR_HOUR_MINUTE_SHORT_SYMBOLS,
                languageCodeProvider.getCode()
            )

        }
        // Each tap flips the service list between its first line and all lines.
        binding.tvServicesDropDown.setOnClickListener {
            collapseDetails()
        }

        // The button stays disabled until onChangePayType enables it after a grid pick.
        binding.btnPay.isEnabled = false
        initUI()
    }

    /**
     * In details mode isCollapsed never becomes false, so every call takes the expand branch and
     * lists all services. When collapsing, the label counts the hidden lines: with 4 services it
     * reads the more label, then 3, then the articles label.
     */
    private fun collapseDetails() {
        if (isCollapsed) {
            if (!detailsOfPay) {
                isCollapsed = false
            }
            addLayoutService(invoiceModel?.order_info?.services, false)
            binding.tvServicesDropDown.text = getString(R.string.hide_label_lowercase)
        } else {
            isCollapsed = true
            addLayoutService(invoiceModel?.order_info?.services, true)
            invoiceModel?.order_info?.services?.let {
                if (it.isNotEmpty())
                    binding.tvServicesDropDown.text = getString(R.string.more_eshe_label) + " " + (it.size - 1) + " " + getString(R.string.articles_label)
            }
        }
    }

    /**
     * initUI can run several times: from onViewCreated, after each non-empty cards reply and from
     * changeTypePayFlow. Each run sets the listeners again, and setOnClickListener replaces the
     * old listener instead of adding one.
     */
    private fun initUI() {
        binding.svMain.visible()
        binding.cvBottomAction.visible()
        binding.inAnotherPayWay.root.gone()
        // The title is written to a TextView in the host activity found by id. If the activity has
        // no such view, nothing changes.
        if (otherCaseOfPay) {
            binding.llInvoice.gone()
            binding.tvChoicePayLabel.gone()
            activity?.findViewById<TextView>(R.id.toolbar_title)?.text =
                getString(R.string.action_pay_another_case_label)
        } else {
            binding.llInvoice.visible()
            binding.tvChoicePayLabel.visible()
            activity?.findViewById<TextView>(R.id.toolbar_title)?.text =
                getString(R.string.paining_bill_title)
        }
        // Details mode shows the full service list, hides the type grid and shows the bottom bar
        // with the pay button and the card-choice button.
        if (detailsOfPay) {
            collapseDetails()
            binding.tvServicesDropDown.gone()
            binding.rvList.gone()
            binding.tvChoicePayLabel.gone()
            binding.llPayBottom.visible()
            setButtonPayText(binding.tvInvoicePay, binding.ibInvoicePayChoice)
            binding.tvInvoicePay.setOnClickListener {
                // With a primary card it pays by that card's id. invoiceModel must be non-null
                // here because it is dereferenced with !!.
                if (primaryPaymentCard != null) {
                    presenter.makePay(invoiceModel!!.invoice_id, primaryPaymentCard!!.id)
                    FirebaseAnalyticsHelper.paymentCardStart(
                        "${invoiceModel?.invoice_id}",
                        invoiceModel?.invoice_no, invoiceModel?.order_info?.total_with_discount, true, selectedPaymentModel, requireContext()
                    )
                } else {
                    // With no finance phone known, the phone screen is opened for a result with
                    // the invoice id attached. onActivityResult then pays with the id it sends
                    // back.
                    if (financePhone == null) {
                        val intent = Intent(activity, PaymentPhoneActivity::class.java)
                        intent.putExtra(
                            EXTRA_INVOICE_ID,
                            invoiceModel!!.invoice_id
                        )
                        startActivityForResult(intent, REQUEST_PAYMENT_PHONE)
                        activity?.overridePendingTransition(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left
                        )
                    } else {
                        // With a finance phone but no primary card, it pays by invoice id alone.
                        presenter.makePay(invoiceModel!!.invoice_id)
                    }
                    FirebaseAnalyticsHelper.paymentCardStart(
                        "${invoiceModel?.invoice_id}",
                        invoiceModel?.invoice_no, invoiceModel?.order_info?.total_with_discount, false,selectedPaymentModel, requireContext()
                    )
                }
            }
            // The dialog gets the invoice and the current card list. When nothing is chosen it
            // shows nothing. A choice made in it comes back through makePayFromDialog or
            // addPaymentCard.
            binding.ibInvoicePayChoice.setOnClickListener {
                openActionDialog(invoiceModel, paymentCards)
            }
            binding.btnPay.gone()
        } else {
            binding.llPayBottom.gone()
            binding.btnPay.visible()
            binding.rvList.visible()
            if (!otherCaseOfPay) {
                binding.tvChoicePayLabel.visible()
            }
            // send() runs only when isValidate passes. The fourth analytics argument is true when
            // a primary card exists.
            binding.btnPay.setOnClickListener {
                if (isValidate()) {
                    send()
                    FirebaseAnalyticsHelper.paymentCardStart(
                        "${invoiceModel?.invoice_id}",
                        invoiceModel?.invoice_no, invoiceModel?.order_info?.total_with_discount, primaryPaymentCard != null, selectedPaymentModel, requireContext()
                    )
                }
            }
        }
    }

    /**
     * The invoice model is passed as a Parcelable extra. Because the activity starts this screen,
     * its result goes to the host activity's onActivityResult.
     */
    override fun showAnotherPayWay() {
        val intent = Intent(activity, ErrorPayWayDialogActivity::class.java)
        intent.apply {
            putExtra(ARG_INVOICE_MODEL, invoiceModel as Parcelable?)
        }
        activity?.startActivityForResult(intent, REQUEST_ANOTHER_PAY_WAY)
    }

    /**
     * A null payModel, or a fragment no longer attached to an activity, shows no dialog.
     */
    private fun openActionDialog(payModel: Any?, paymentCards: ArrayList<PaymentCardModel>) {
        payModel?.let {
            val fragmentActionPayment = ActionPaymentDialogFragment.newInstance(paymentCards, it, null)
            activity?.let {
                fragmentActionPayment.show(
                    it.supportFragmentManager,
                    fragmentActionPayment.tag
                )
            }
        }
    }

    /**
     * If several cards are flagged primary, the last one wins. A null result leaves the cards
     * untouched and an empty list clears them; neither reruns initUI. initUI is rerun so the pay
     * button can show the card.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        result?.let {
            primaryPaymentCard = null
            paymentCards = it.cards ?: arrayListOf()
            it.cards?.let { cards ->
                if (cards.isNotEmpty()) {
                    for (card in cards) {
                        if (card.primary) {
                            primaryPaymentCard = card
                        }
                    }
                    paymentCards = cards
                    initUI()
                }
            }
        }
    }

    /**
     * The card suffix is the bin with its first 8 characters removed, so "ABCDEFGH1234" shows as
     * 1234. A bin of 8 characters or fewer leaves the suffix empty, and the label is upper-cased
     * in the default locale.
     */
    private fun setButtonPayText(tvButton: TextView, ibButton: ImageButton) {
        ibButton.visible()
        var fourLastNumb = ""
        primaryPaymentCard?.let {
            if (it.bin!!.length > 8) {
                fourLastNumb = it.bin!!.removeRange(0, 8).toString()
            }
            tvButton.text =
                "${activity?.getString(R.string.pay_label)?.uppercase(
                    Locale.getDefault()
                )} $fourLastNumb"
        } ?: run {
            tvButton.text =
                activity?.getString(R.string.pay_card_label)?.uppercase(Locale.getDefault())
        }
    }

    /**
     * A null or empty URL does nothing. Otherwise the card action screen opens with the URL and
     * the invoice-payment title under the "url" and "title" keys.
     */
    override fun onPayPaymentCardUrl(user_action_url: String?) {
        user_action_url?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(activity, ActionPaymentCardActivity::class.java)
                intent.putExtra("url", user_action_url)
                intent.putExtra("title", getString(R.string.paining_bill_title))
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left
                )
                return
            }
        }
    }

    /**
     * Same as onPayPaymentCardUrl except for the title string, which is the add-card label.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {
        user_action_url?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(activity, ActionPaymentCardActivity::class.java)
                intent.putExtra("url", user_action_url)
                intent.putExtra("title", getString(R.string.add_payment_card_label))
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_left
                )
                return
            }
        }
    }

    /**
     * The button is disabled first so a second tap cannot send twice. It is re-enabled on no
     * network, and otherwise stays disabled until paymentTypeForInvoice or showError runs.
     */
    private fun send() {
        binding.btnPay.isEnabled = false
        hideKeyboard()
        if (!NetworkUtil.isNetworkAvailable()) {
            binding.btnPay.isEnabled = true
            return
        }
        showProgress()
        val params = HashMap<String, Any>()
        (invoiceModel?.invoice_id ?: invoiceId.doubleFromString().toLong()).let { payInvoiceId ->
            paymentFields?.let { fields ->
                if (fields.size > 0) {
                    for (field in fields) {
                        // Checkbox fields always go in as a Boolean, while text fields go in only
                        // when non-empty. An empty optional text field is left out of the map, so
                        // the result may be {agree=true, code=123} with no key for a blank field.
                        if (field.type.contains("bool")) {
                            var key = field.name
                            var value = binding.llForm.findViewWithTag<CheckBox>(field.name).isChecked
                            params[key] = value
                        } else {
                            val tv: TextView = binding.llForm.findViewWithTag<TextView>(field.name)
                            val txt = tv.text.toString()
                            if (txt.isNotEmpty()) {
                                params[field.name] = txt
                            }
                        }
                    }
                }
            }
            // The request is sent only for a non-empty payment type. Its reply arrives in
            // paymentTypeForInvoice, or in showError on failure.
            paymentType?.let { paymentType ->
                if (paymentType.isNotEmpty()) {
                    val changePaymentTypeForInvoice = ChangePaymentTypeRequest(payInvoiceId, paymentType)
                    presenter.changePaymentTypeForInvoice(
                        changePaymentTypeForInvoice,
                        params
                    )
                }
            }
        }
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all missing required
     * fields are marked at once. Checkbox fields pass because a CheckBox is a TextView whose text
     * is its title. A null field list fails, so a type without a form cannot be submitted from
     * btnPay.
     */
    private fun isValidate(): Boolean {
        var isValid = true
        paymentFields?.let {
            for (field in it) {
                val tv: TextView = binding.llForm.findViewWithTag<TextView>(field.name)
                val txt = tv.text.toString()
                if (txt.isEmpty() && field.isRequired) {
                    tv.error = getString(R.string.error_field_required)
                    isValid = false
                }
            }
        } ?: run { isValid = false }
        return isValid
    }

    /**
     * Only RESULT_OK replies are handled. For the phone flow, a missing or non-positive invoice id
     * means no payment is made.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PAYMENT_PHONE -> {
                    data?.let {
                        val invoiceId = it.getLongExtra(EXTRA_INVOICE_ID, 0)
                        if (invoiceId > 0) {
                            presenter.makePay(invoiceId)
                        }
                    }
                }
                REQUEST_ANOTHER_PAY_WAY -> changeTypePayFlow()
            }
        }
    }

    /**
     * This runs on every start, including each return from the phone and card screens, so finance
     * phone, cards and payment types are reloaded each time. A positive model id wins over the
     * string id; with neither, no types request is sent.
     */
    override fun onStart() {
        super.onStart()
        presenter.getFinancePhone()
        when {
            invoiceModel != null && (invoiceModel?.invoice_id ?: 0) > 0 -> presenter.getPaymentTypesForInvoice(
                invoiceModel!!.invoice_id
            )
            invoiceId.isNotEmpty() -> presenter.getPaymentTypesForInvoice(invoiceId.doubleFromString()
                .toLong())
        }
    }

    /**
     * The cards request is sent only after the phone arrives. This keeps financePhone set before
     * the cards reply reruns initUI and its pay listener.
     */
    override fun onFinancePhone(finance_phone: String?) {
        financePhone = finance_phone
        presenter.getPaymentCards()
    }

    /**
     * The view is unbound in onDestroy, not when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        activity?.let {
            it.noNetworkSnackbar()
        }
    }

    /**
     * Re-enables the button that send() disabled. The progress bar is left as it is.
     */
    override fun showError(resId: Int) {
        toast(resId)
        binding.btnPay.isEnabled = true
    }

    /**
     * Same as the resource-id variant, with a ready-made message.
     */
    override fun showError(text: String) {
        toast(text)
        binding.btnPay.isEnabled = true
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * A "success" status with a wayforpay_request opens the web payment fragment. Both the request
     * and invoice_info are passed as JSON strings keyed by their class names. Without that request
     * but with invoice_info, the offline-bill fragment opens and analytics are logged. A success
     * with no result, or an "error" status, goes to errorHandler. Any other status only re-enables
     * the button. The host must be a PayInvoiceActivity because of the cast.
     */
    override fun paymentTypeForInvoice(createInvoiceResponse: CreateInvoiceResponse) {
        binding.btnPay.isEnabled = true
        if (!createInvoiceResponse.status.isNullOrEmpty() && createInvoiceResponse.status == "success") {
            createInvoiceResponse.result?.let {
                if (it.wayforpay_request != null) {
                    val bundle = Bundle()
                    bundle.putString(
                        CreateInvoiceResponse.WayForPay_RequestModel::class.java.name,
                        Gson().toJson(it.wayforpay_request)
                    )
                    bundle.putString(CreateInvoiceResponse.InvoiceInfoModel::class.java.name, Gson().toJson(it.invoice_info))
                    (activity as PayInvoiceActivity).createAndAddFragment(
                        WebViewFragment::class.java.simpleName,
                        WebViewFragment::class.java,
                        bundle,
                        true
                    )
                } else if (it.invoice_info != null) {
                    val bundle = Bundle()
                    bundle.putString(
                        CreateInvoiceResponse.InvoiceInfoModel::class.java.name,
                        Gson().toJson(it.invoice_info)
                    )
                    (activity as PayInvoiceActivity).createAndAddFragment(
                        DoneOfflineBillFragment::class.java.simpleName,
                        DoneOfflineBillFragment::class.java,
                        bundle,
                        false
                    )
                    // With HOST_URL as declared, none of the checked substrings occur, so the
                    // chain falls through and the currency is "UAH".
                    try {
                        // Currency is derived from the host the app is built for
                        val currency = if (HOST_URL.contains("prom")) {
                            "UAH"
                        } else {
                            if (HOST_URL.contains("deal")) {
                                "BYR"
                            } else {
                                if (HOST_URL.contains("tiu")) "RUB"
                                else if (HOST_URL.contains("satu")) "KZT"
                                else if (HOST_URL.contains("trunk")) "UAH"
                                else "UAH"
                            }
                        }

                        try {
                            val bundle = FirebaseAnalyticsHelper.firebaseBundle().apply {
                                putString(FirebaseAnalytics.Param.ITEM_ID, "${invoiceModel?.invoice_id}")
                                putString(FirebaseAnalytics.Param.ITEM_NAME, invoiceModel?.invoice_no)
                                putString(FirebaseAnalytics.Param.PRICE, invoiceModel?.order_info?.total_with_discount)
                                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                            }
                            // Events are logged only for offline types: company_bank and
                            // private_bank each have their own event, and other offline types log
                            // nothing.
                            if (selectedPaymentModel?.isOnline == false) {
                                if (selectedPaymentModel?.payment_type == "company_bank") {
                                    activity?.let { FirebaseAnalytics.getInstance(it).logEvent("payment_send_bill_company", bundle) }
                                } else if(selectedPaymentModel?.payment_type == "private_bank"){
                                    activity?.let { FirebaseAnalytics.getInstance(it).logEvent("payment_send_bill_individual", bundle) }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "send payment_send_bill_company >>> ${e.message}")
                    }
                }
            } ?: run {
                errorHandler(createInvoiceResponse.reason)
            }
        } else if (createInvoiceResponse.status == "error") {
            errorHandler(createInvoiceResponse.reason)
        }
    }

    /**
     * Each error key gets its first message shown inline on the form view tagged with that key.
     * All of its messages are also appended under the field's title, as "Title:\nmsg1\nmsg2\n\n".
     * One toast after the loop shows the text of all keys. A null reason shows only the generic
     * error toast.
     */
    private fun errorHandler(reason: HashMap<String, ArrayList<String>>?) {
        reason?.let { errors ->
            var errorItems: StringBuilder = StringBuilder()
            for (key in errors.keys) {
                val view = binding.llForm.findViewWithTag<View>(key)
                if (view != null) {
                    var tv = binding.llForm.findViewWithTag<TextView>(key)
                    if (!errors[key].isNullOrEmpty() && errors[key]!!.size > 0) {
                        tv.error = errors[key]!![0]
                    }
                }
                paymentFields?.let { fields ->
                    for (field in fields) {
                        if (field.name == key) {
                            errorItems.append(field.title)
                            errorItems.append(":\n")
                            errors[key]?.let {
                                for (item in it) {
                                    errorItems.append(item)
                                    errorItems.append("\n")
                                }
                            }
                        }
                    }
                    // A blank separator line is added after every error key, even one that matches
                    // no field. Leading and trailing blank lines are removed by trim, so the toast
                    // can be empty when no key matches a field.
                    errorItems.append("\n")
                }
            }
            val txt = errorItems.toString().trim()
            toast(txt)
        } ?: run {
            toast(R.string.error_title)
        }
    }

    /**
     * The reply is kept in paymentTypesModel and then shown in the grid.
     */
    override fun showPaymentTypesForInvoice(paymentTypesModel: PaymentTypesModel) {
        this.paymentTypesModel = paymentTypesModel
        fillTypesOfPayment(paymentTypesModel)
    }

    /**
     * Online types are listed before offline ones, and each item's isOnline is set on the received
     * objects, which later choose the button label and the analytics events. A null model or
     * result leaves the grid unchanged, and any exception is only logged.
     */
    private fun fillTypesOfPayment(obj: PaymentTypesModel?) {
        try {
            val result = obj?.result
            if (obj != null && result != null) {
                val all = arrayListOf<PaymentModel>()
                result.online_payments?.let {
                    for (item in it) item.isOnline = true
                    all.addAll(it)
                }
                result.offline_payments?.let {
                    for (item in it) item.isOnline = false
                    all.addAll(it)
                }
                selectPayAdapter.setData(all)
            }
        } catch (e: Exception) {
            Log.e(TAG, "fillTypesOfPayment >>> ${e.message}")
        }
    }

    /**
     * A type without a form, or with null fields, clears paymentType to "" and paymentFields to
     * null and hides the form. A form with an empty field list hides the form but keeps an empty
     * list, so isValidate passes and send() posts an empty map.
     */
    private fun onChangePayType(paymentModel: PaymentModel) {
        binding.btnPay.isEnabled = true
        selectedPaymentModel = paymentModel
        if (paymentModel.form != null && paymentModel.form!!.fields != null) {
            if (!paymentModel.isOnline) {
                binding.btnPay.text = getString(R.string.sending_bill_label)
            } else {
                binding.btnPay.text = getString(R.string.pay_label)
            }
            paymentType = paymentModel.payment_type
            paymentFields = paymentModel.form!!.fields

            if (paymentModel.form!!.fields.isNotEmpty()) {
                binding.llForm.visible()
                binding.tvRequisitesLabel.visible()
                addLayoutFields(paymentModel.form!!.fields, paymentModel.form!!.rules)
                // The scroll is posted so it runs after the new fields are laid out. Until then
                // lvFields.y would not reflect the new form. It scrolls to the field block's y
                // plus 320.dp.
                binding.svMain.post {
                    binding.svMain.scrollTo(0, binding.lvFields.y.toInt() + 320.dp)
                }
            } else {
                binding.llForm.gone()
                binding.tvRequisitesLabel.gone()
            }
        } else {
            paymentType = ""
            paymentFields = null
            binding.llForm.gone()
            binding.tvRequisitesLabel.gone()
        }
    }

    /**
     * Old rows are always removed first. An empty or null list returns right after, leaving the
     * drop-down's visibility and text as they were. The drop-down appears only when there is more
     * than one line.
     */
    private fun addLayoutService(items: ArrayList<ServiceModel>?, isCollapsed: Boolean) {
        try {
            binding.llServices.removeAllViewsInLayout()
            binding.llServices.removeAllViews()
            if (items.isNullOrEmpty()) return
            val itemsCollapsed = arrayListOf<ServiceModel>()

            if (items.size > 1) binding.tvServicesDropDown.visible()
            else binding.tvServicesDropDown.gone()
            val gndItems: List<ServiceModel?> = if (isCollapsed) {
                binding.tvServicesDropDown.text = getString(R.string.more_eshe_label) + " " + (items.size - 1) + " " + getString(R.string.articles_label)
                items.take(1)
            } else {
                items
            }

            for (item in gndItems) {
                val itemBinding = ItemInvoiceServiceBinding.inflate(layoutInflater, binding.llServices, false)
                itemBinding.tvItemSum.text =
                    String.format("%.2f", item?.service_price_without_discount.doubleFromString()) + " грн"
                itemBinding.tvItemText.text = item?.service_name

                binding.llServices.addView(itemBinding.root)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutService >>> ${e.message}")
        }
    }

    /**
     * The form is rebuilt from scratch on each call. Every view is tagged with field.name, and
     * send, isValidate and errorHandler find fields by that tag, so field names must be unique.
     * Required fields get a "*" suffix on the label and hint.
     */
    private fun addLayoutFields(
        fields: ArrayList<FieldModel>?,
        rules: HashMap<String, BoolModel>?
    ) {
        binding.lvFields.removeAllViews()
        binding.lvFields.removeAllViewsInLayout()
        if (fields != null && !fields.isEmpty()) {
            binding.lvFields.visible()
            for (field in fields) {
                if (!field.type.contains("bool")) {
                    val edit = MaterialEditText(activity)

                    val layoutParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    val lp = LinearLayout.LayoutParams(layoutParams)
                    val marginHorizontal = 20.dp
                    lp.setMargins(marginHorizontal, 20.dp, marginHorizontal, 0)
                    edit.layoutParams = lp
                    edit.setFont(R.font.roboto_regular)
                    edit.setMetTextColor(requireContext().getColor(R.color.black))
                    edit.setTextColor(requireContext().getColor(R.color.black))
                    edit.setMetHintTextColor(requireContext().getColor(R.color.black700))
                    edit.setHintTextColor(requireContext().getColor(R.color.black700))
                    edit.setUnderlineColor(requireContext().getColor(R.color.black400))
                    edit.setBaseColor(requireContext().getColor(R.color.colorPrimary))
                    edit.setPrimaryColor(requireContext().getColor(R.color.colorPrimary))
                    edit.setFloatingLabelTextColor(requireContext().getColor(R.color.black))

                    if (field.isRequired) {
                        edit.floatingLabelText = field.title + "*"
                        edit.hint = field.title + "*"
                    } else {
                        edit.floatingLabelText = field.title
                        edit.hint = field.title
                    }
                    edit.tag = field.name

                    edit.setFloatingLabel(2)
                    edit.setFont(R.font.roboto_regular)
                    edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())
                    // field.value seeds the text. Checkbox rules copy typed text back into it
                    // before a rebuild, so input survives.
                    if (field.value != null)
                        edit.setText(field.value)
                    if (!field.isEnabled)
                        edit.isEnabled = false
                    binding.lvFields.addView(edit)
                } else {
                    val checkBox = context?.let{ AppCompatCheckBox(it) }
                    checkBox?.text = "text"
                    val layoutParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    val lp = LinearLayout.LayoutParams(layoutParams)
                    val marginHorizontal = 16.dp
                    val marginTop = 16.dp
                    lp.setMargins(marginHorizontal, marginTop, 0, 0)
                    checkBox?.layoutParams = lp
                    checkBox?.setFont(R.font.roboto_regular)
                    checkBox?.text = field.title
                    checkBox?.tag = field.name
                    // toBoolean is true only for "true" in any case; null or other text gives
                    // false. The state is set before the listener is attached, so a rebuild does
                    // not fire the rules again.
                    checkBox?.isChecked = field.value.toBoolean()
                    checkBox?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())

                    val states = context?.let { ContextCompat.getColorStateList(it, R.color.colorAccent) }
                    checkBox?.supportButtonTintList = states
                    if (!field.isEnabled)
                        checkBox?.isEnabled = false

                    // Toggling a checkbox applies its rules to the other fields and rebuilds the form
                    checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                        rules?.let {
                            try {
                                // The rule set is looked up by this checkbox's name. A missing
                                // entry makes boolModel!! throw, which is caught and logged after
                                // field.value was already updated and before any rebuild.
                                var boolModel = rules[field.name]
                                field.value = isChecked.toString()
                                // Typed text is copied into each text field's model first, because
                                // addLayoutFields below discards the current views.
                                for (fld in paymentFields!!) {
                                    if (!fld.type.contains("bool")) {
                                        binding.lvFields.findViewWithTag<TextView>(fld.name)?.let { tv ->
                                            fld.value = tv.text.toString()
                                        }
                                    }
                                }
                                // Checking applies the mtrue rules and unchecking the mfalse
                                // rules. Each rule sets isRequired and isEnabled on the field with
                                // the same name, and the form is rebuilt, which replaces this
                                // checkbox too.
                                if (isChecked) {
                                    for (rule in boolModel!!.mtrue) {
                                        for (fld in paymentFields!!) {
                                            if (fld.name == rule.name) {
                                                fld.isRequired = rule.isRequired
                                                fld.isEnabled = rule.isEnabled
                                            }
                                        }
                                    }
                                    addLayoutFields(paymentFields, rules)
                                } else {
                                    for (rule in boolModel!!.mfalse) {
                                        for (fld in paymentFields!!) {
                                            if (fld.name == rule.name) {
                                                fld.isRequired = rule.isRequired
                                                fld.isEnabled = rule.isEnabled
                                            }
                                        }
                                    }
                                    addLayoutFields(paymentFields, rules)
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "${buttonView.tag}" + "onCheckedChanged >>> ${e.message}")
                            }
                        }
                    }
                    binding.lvFields.addView(checkBox)
                }
            }
        } else {
            // Without fields the field block is hidden. Its old views were already removed above.
            binding.lvFields.gone()
        }
    }


    companion object {
        private const val TAG = "SelectPayFragment"
        private const val ARG_INVOICE_MODEL = "invoiceModel"
        private const val ARG_INVOICE_ID = "invoice_id"
        private const val ARG_OTHER_CASE_OF_PAY = "otherCaseOfPay"
        private const val ARG_DETAILS_OF_PAY = "detailsOfPay"
        private const val ARG_PAID = "isPaid"
        private const val EXTRA_INVOICE_ID = "invoice_id"
        /**
         * Request codes that onActivityResult tells apart. EXTRA_INVOICE_ID is the same key string
         * as ARG_INVOICE_ID.
         */
        private const val REQUEST_PAYMENT_PHONE = 3333
        private const val REQUEST_ANOTHER_PAY_WAY = 3335
        /**
         * Only checked for substrings when choosing the analytics currency.
         */
        private const val HOST_URL = "https://my.shop.example"

        @JvmStatic
        fun newInstance(isPaid: Boolean) = SelectPayFragment().apply {
            arguments = Bundle().apply {
                putBoolean(
                    ARG_PAID,
                    isPaid
                )
            }
        }
    }


    /**
     * Pays the invoice with the card picked in the action dialog. A payModel that is not an
     * InvoiceModel is ignored.
     */
    fun makePayFromDialog(payModel: Any?, cardId: Int) {
        if (payModel is InvoiceModel) {
            presenter.makePay(payModel.invoice_id, cardId)
        }
    }

    /**
     * For an invoice it calls makePay with card id -1; for anything else it starts the add-card
     * request, whose URL comes back in onAddPaymentCardUrl.
     */
    fun addPaymentCard(payModel: Any?) {
        if (payModel is InvoiceModel) {
            presenter.makePay(payModel.invoice_id, -1)
        } else {
            presenter.addPaymentCard()
        }
    }

    /**
     * Switches to the type-grid layout without the invoice block. Called for a
     * REQUEST_ANOTHER_PAY_WAY result.
     */
    fun changeTypePayFlow() {
        otherCaseOfPay = true
        detailsOfPay = false
        initUI()
    }
}
