/*
 * Shows one paged list of invoices, either paid or unpaid as chosen by the isPaid argument, and
 * starts payment flows for them. Data arrives through a chain of presenter calls: onStart asks for
 * the finance phone, onFinancePhone stores it and asks for payment cards, and showPaymentCards
 * picks the primary card and reloads the first page. The presenter then calls showInvoicesPaid or
 * showInvoicesUnPaid, which feed the adapter. Row taps pay with the primary card, or collect a
 * phone number first, or pay without a card. Results of started screens come back through
 * onActivityResult.
 */
package com.zenrotia.ui.payments.invoice

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.databinding.FragmentInvoicesBinding
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.another_pay_way.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class InvoiceListFragment : BaseBindingFragment<FragmentInvoicesBinding>(FragmentInvoicesBinding::inflate), SwipeRefreshLayout.OnRefreshListener, InvoiceListView {

    private var adapter: InvoiceListAdapter? = null
    /**
     * Read once from arguments in onCreate; it selects which list the presenter loads and which
     * empty placeholder is shown.
     */
    private var isPaid: Boolean = false
    /**
     * Null means no finance phone is known yet, so a tap without a primary card first sends the
     * user to PaymentPhoneActivity.
     */
    private var financePhone: String? = null
    /**
     * Set only in showPaymentCards; while non-null, tapping a row pays straight away with this
     * card's id.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    private var paymentCards = arrayListOf<PaymentCardModel>()
    /**
     * Id of one invoice to open in details after the first unpaid page arrives; showInvoicesUnPaid
     * sets it to null after using it.
     */
    private var invoiceId: String? = ""

    val presenter: InvoiceListPresenter by viewModel()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()

    companion object {

        private const val TAG = "InvoiceListFragment"

        // The keys "invoice_id" and "isPaid" must match the ones read in onCreate.
        @JvmStatic
        fun newInstance(isPaid: Boolean, invoiceId: String?): InvoiceListFragment {
            val fragment = InvoiceListFragment()
            val args = Bundle()
            args.putString("invoice_id", invoiceId)
            args.putBoolean("isPaid", isPaid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isPaid = it.getBoolean("isPaid", false)
        }
        // Bundle.getString with a default returns "" for a stored null as well as a missing key,
        // so only missing arguments leave this null.
        invoiceId = arguments?.getString("invoice_id", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any presenter call that reports back to this view; the matching
        // unbindView is in onDestroy.
        presenter.bindView(this@InvoiceListFragment)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.isAutoMeasureEnabled = true
        binding.ordersRecyclerView.layoutManager = layoutManager
        binding.containerView.removeFitsSystemPadding()

        adapter = invoicesAdapter()
        binding.ordersRecyclerView.adapter = adapter
        binding.ordersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (presenter.isLoading(isPaid))
                    return
                val manager = binding.ordersRecyclerView.layoutManager as LinearLayoutManager
                val lastPosition = manager.findLastVisibleItemPosition()
                // Loads the next page once fewer than 8 rows remain below the last visible one.
                // For example, with 20 rows loaded, it fires when row 12 or later is shown. The
                // isLoading check above keeps scroll events from starting a second request while
                // one is running.
                if (manager.itemCount - 8 <= lastPosition) {
                    val refresh = false
                    // false asks the presenter for the next page, to be appended rather than
                    // replacing the rows.
                    presenter.loadInvoices(refresh, isPaid)
                }
            }
        })
    }

    /**
     * Does nothing if the adapter holds no row with this id. The request is started on the host
     * activity, so Android delivers its result to that activity.
     */
    override fun showAnotherPayWay(invoice_id: Long) {
        // The adapter is created in onViewCreated, so this must not be called before then.
        val invoiceModel = adapter!!.getItemForInvoice(invoice_id) ?: return
        val intent = Intent(activity, ErrorPayWayDialogActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel)
        activity?.startActivityForResult(intent, ErrorPayWayDialogActivity.REQUEST_ID)
    }

    /**
     * Second step of the chain started in onStart; the card list requested here comes back in
     * showPaymentCards.
     */
    override fun onFinancePhone(finance_phone: String?) {
        financePhone = finance_phone
        presenter.getPaymentCards()
    }

    private fun invoicesAdapter(): InvoiceListAdapter {
        return InvoiceListAdapter(
            dateFormatter = dateFormatter,
            languageCodeProvider = languageCodeProvider,
            callbackListener = invoicesListAdapterListener(),
            isPaid = isPaid
        )
    }

    private fun invoicesListAdapterListener(): InvoiceListAdapter.CallbackListener {
        return object : InvoiceListAdapter.CallbackListener {

            /**
             * Picks one of three paths: pay with the primary card, collect a phone number first,
             * or pay without a card id.
             */
            override fun clickItem(invoiceModel: InvoiceModel) {
                if (primaryPaymentCard != null) {
                    presenter.makePay(invoiceModel.invoice_id, primaryPaymentCard!!.id)
                    // The fourth argument tells analytics whether a saved card was used: true
                    // here, false in the branch below.
                    FirebaseAnalyticsHelper.paymentCardStart(
                        invoiceModel.invoice_id.toString(),
                        invoiceModel.invoice_no,
                        invoiceModel.order_info?.total_with_discount,
                        true,
                        null,
                        requireContext()
                    )
                } else {
                    FirebaseAnalyticsHelper.paymentCardStart(
                        invoiceModel.invoice_id.toString(),
                        invoiceModel.invoice_no, invoiceModel.order_info?.total_with_discount,
                        false,
                        null, requireContext()
                    )
                    // With no finance phone, PaymentPhoneActivity returns the invoice_id, and
                    // onActivityResult passes it to makePay.
                    if (financePhone == null) {
                        val intent = Intent(activity, PaymentPhoneActivity::class.java)
                        intent.putExtra("invoice_id", invoiceModel.invoice_id)
                        startActivityForResult(intent, PaymentPhoneActivity.REQUEST_CODE)
                        activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                    } else {
                        // Pays with the invoice id alone, since no primary card is set.
                        presenter.makePay(invoiceModel.invoice_id)
                    }
                }
            }

            override fun clickItemMore(invoiceModel: InvoiceModel) {
                openActionDialog(invoiceModel, paymentCards)
            }

            override fun clickItemDetails(invoiceModel: InvoiceModel) {
                val intent = Intent(activity, PayInvoiceActivity::class.java)
                intent.putExtra("invoiceModel", invoiceModel)
                intent.putExtra("otherCaseOfPay", false)
                intent.putExtra("detailsOfPay", true)
                startActivity(intent)
            }
        }
    }

    /**
     * payModel is untyped so the dialog can receive any payment payload; a null payload or a
     * detached activity shows nothing.
     */
    private fun openActionDialog(payModel: Any?, paymentCards: ArrayList<PaymentCardModel>) {
        if (payModel != null) {
            val actionPaymentDialogFragment = ActionPaymentDialogFragment.newInstance(paymentCards, payModel, null)
            activity?.let {
                actionPaymentDialogFragment.show(it.supportFragmentManager, actionPaymentDialogFragment.tag)
            }
        }
    }

    /**
     * A null or empty URL is ignored; otherwise the URL opens in ActionPaymentCardActivity titled
     * as bill payment.
     */
    override fun onPayPaymentCardUrl(user_action_url: String?) {
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.paining_bill_title))
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Same as onPayPaymentCardUrl, but the screen gets the add-card title.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?) {
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.add_payment_card_label))
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Only RESULT_OK is handled; cancelled or failed screens and unknown request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK)
            when (requestCode) {
                PaymentPhoneActivity.REQUEST_CODE -> {
                    if (data != null) {
                        // The default 0 stands for a missing extra, and the check below skips it,
                        // so makePay only gets positive ids.
                        val invoice_id = data.getLongExtra("invoice_id", 0)
                        if (invoice_id > 0) {
                            presenter.makePay(invoice_id)
                        }
                    }
                }

                ErrorPayWayDialogActivity.REQUEST_ID -> {
                    if (data != null) {
                        data.getParcelableExtra<InvoiceModel>("invoiceModel")?.let {
                            val intent = Intent(activity, PayInvoiceActivity::class.java)
                            intent.putExtra("invoiceModel", it)
                            // Here invoice_id is passed as a String, while the phone flow reads it
                            // back as a Long.
                            intent.putExtra("invoice_id", it.invoice_id.toString())
                            intent.putExtra("otherCaseOfPay", true)
                            activity?.startActivity(intent)
                        }
                    }
                }
            }
    }

    /**
     * Pull-to-refresh reloads from the first page; hideProgress turns the spinner off again, and
     * any exception is only logged.
     */
    override fun onRefresh() {
        try {
            binding.swipeRefreshLayout.isRefreshing = true
            presenter.loadInvoices(true, isPaid)
        } catch (ex: Exception) {
            Log.e(TAG, "onRefresh >>> ${ex.message}")
        }
    }

    /**
     * A null result keeps the previous cards and primary card, but the reload below still runs.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if (result != null) {
            // A null or empty card list clears paymentCards and primaryPaymentCard. If
            // several cards are marked primary, the last one wins.
            primaryPaymentCard = null
            paymentCards = result.cards ?: arrayListOf()
            if (result.cards != null && result.cards!!.isNotEmpty()) {
                result.cards?.let { list ->
                    list.forEach { item ->
                        if (item.primary)
                            primaryPaymentCard = item
                    }
                }
            }
        }
        // Reloads from the first page so rows are rebound with the primaryPaymentCard just chosen.
        presenter.loadInvoices(true, isPaid)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart restarts the phone, cards and invoices chain, so the list and card state
        // are reloaded when the fragment becomes visible again.
        presenter.getFinancePhone()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    override fun noNetwork() {
        // The placeholder replaces the list only when no rows are shown; rows already on screen
        // stay, and the snackbar still appears.
        if (adapter != null && adapter!!.itemCount == 0) {
            showEmpty()
        }
        activity?.let { it.noNetworkSnackbar() }
    }

    /**
     * Shows the placeholder that matches isPaid and hides the list container; hideEmpty does the
     * reverse.
     */
    private fun showEmpty() {
        if (!isPaid) {
            binding.emptyUnPaidView.visible()
        } else {
            binding.emptyPaidView.visible()
        }
        binding.containerView.gone()
    }

    private fun hideEmpty() {
        if (!isPaid) {
            binding.emptyUnPaidView.gone()
        } else {
            binding.emptyPaidView.gone()
        }
        binding.containerView.visible()
    }

    override fun showError(resId: Int) {
        this@InvoiceListFragment.toast(resId)
    }

    override fun showError(text: String) {
        this@InvoiceListFragment.toast(text)
    }

    /**
     * Full-screen loading hides both the placeholder and the list, while showProgressOnly keeps
     * the current view visible.
     */
    override fun showProgress() {
        hideEmpty()
        binding.containerView.gone()
        binding.progressBar.visible()
    }

    override fun showProgressOnly() {
        binding.progressBar.visible()
    }

    /**
     * Also stops the pull-to-refresh spinner that onRefresh turned on.
     */
    override fun hideProgress() {
        binding.progressBar.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The bottom loader is a row the adapter appends while a next page is loading.
     */
    override fun showBottomLoad() {
        adapter?.addBottomLoader()
    }

    override fun hideBottomLoad() {
        adapter?.removeBottomLoader()
    }

    override fun showInvoicesPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean) {
        hideEmpty()
        // The placeholder appears only when an empty page arrives and the adapter is empty. An
        // empty later page leaves the list as it is, and a null list goes to setData.
        if (invoices != null && invoices.size == 0 && adapter?.itemCount == 0) {
            showEmpty()
        } else {
            hideEmpty()
            adapter?.setData(invoices, firstLoad, paid = isPaid, primaryPaymentCard = primaryPaymentCard)
        }
    }

    override fun showInvoicesUnPaid(invoices: ArrayList<InvoiceModel>?, firstLoad: Boolean) {
        hideEmpty()
        if (invoices != null && invoices.size == 0 && adapter?.itemCount == 0) {
            showEmpty()
        } else {
            hideEmpty()
            adapter?.setData(invoices, firstLoad, paid = isPaid, primaryPaymentCard = primaryPaymentCard)
        }

        // Opens details for the invoice whose id came in the arguments. For example "123" becomes
        // 123.0 and then 123L and is matched against invoice_id. Only this page is searched; if no
        // invoice matches, nothing opens.
        if (!invoiceId.isNullOrEmpty()) {
            if (!invoices.isNullOrEmpty()) {
                val inv = invoiceId!!.doubleFromString().toLong()
                var invoiceModel: InvoiceModel? = null
                invoices.forEach { model ->
                    if (model.invoice_id == inv) {
                        invoiceModel = model
                    }
                }
                if (invoiceModel != null) {
                    val intent = Intent(activity, PayInvoiceActivity::class.java)
                    intent.putExtra("invoiceModel", invoiceModel)
                    intent.putExtra("invoice_id", invoiceId)
                    intent.putExtra("detailsOfPay", true)
                    startActivity(intent)
                }
            }
            // Cleared even when no invoice matched, so later pages and refreshes never reopen
            // details.
            invoiceId = null
        }
    }

    /**
     * For an invoice, makePay gets card id -1 instead of a saved card's id; any other payload
     * makes the presenter start adding a card.
     */
    fun addPaymentCard(payModel: Any?) {
        if (payModel is InvoiceModel) {
            presenter.makePay(payModel.invoice_id, -1)
        } else {
            presenter.addPaymentCard()
        }
    }

    /**
     * Only InvoiceModel payloads start a payment. CustomSumModel, TariffPackageModel and any other
     * type do nothing here.
     */
    fun makePayFromDialog(payModel: Any?, cardId: Int) {
        when (payModel) {
            is CustomSumModel -> {}
            is TariffPackageModel -> {}
            is InvoiceModel -> {
                presenter.makePay(payModel.invoice_id, cardId)
            }
        }
    }
}
