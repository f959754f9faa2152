/*
 * Shows a company's promoted-sales campaigns in a pull-to-refresh list with balance cards, and
 * runs the payment flow that tops up the budget. Two presenters are bound in onCreate and unbound
 * in onDestroy: ProsaleManagerPresenter loads campaigns, budgets and the freeze state, and
 * PaymentsPresenter handles invoices and cards. A payment starts at checkForMakePaymentDialog and
 * runs as a chain of callbacks: finance phone, then payment cards, then tariff packages, which
 * opens the custom-sum dialog. The dialog calls back into makePayFromDialog, addPaymentCard or
 * createInvoice, and the resulting invoice is paid in PayInvoiceActivity, PaymentPhoneActivity or
 * the card web page, with onActivityResult picking up the returns.
 */
package com.zenrotia.ui.prosalemanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.BalanceProsaleModel
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.databinding.ActivityProsaleManagerBinding
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.PaymentsPresenter
import com.zenrotia.ui.payments.PaymentsView
import com.zenrotia.ui.payments.another_pay_way.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.prosalemanager.actions.ActionProSaleCustomSumDialogFragment
import com.zenrotia.ui.prosalemanager.actions.ActionProSalePaymentDialogFragment
import com.zenrotia.utils.MultipleEventsCutter
import com.zenrotia.utils.blink
import com.zenrotia.utils.clearAllAnimation
import com.zenrotia.utils.gone
import com.zenrotia.utils.isProm
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.snackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.PackageHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.prosale.campaign.list.CampaignListState
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleBudgetViewModel
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetModel
import ua.midanor.b2c.core.utils.common.ext.formatPrice

class ProSaleManagerActivity :
    BaseBindingActivity<ActivityProsaleManagerBinding>(ActivityProsaleManagerBinding::inflate),
    ProsaleManagerView, PaymentsView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stored by onFinancePhone, the first step of the payment chain, and handed to the custom-sum
     * dialog in showTariffPackages.
     */
    private var mFinancePhone: String? = null
    /**
     * Holds the last tariff-package response, replaced each time showTariffPackages runs.
     */
    private var mTariffPackagesResponse: TariffPackagesResponse? = null
    /**
     * Set in showPaymentCards to the card flagged primary, or null when the fetched list has none.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    /**
     * Replaced by each non-null card response and passed to the custom-sum dialog; starts empty,
     * so the dialog gets an empty list if no card response has arrived.
     */
    private var paymentCards: ArrayList<PaymentCardModel> = arrayListOf()

    /**
     * Built lazily on first use, which is when onCreate attaches it to the RecyclerView, so the
     * callback object is created together with the adapter.
     */
    private val proSaleManagerAdapter by lazy { ProsaleManagerAdapter(getAdapterCallback()) }
    private val presenter: ProsaleManagerPresenter by viewModel()
    val presenterPay: PaymentsPresenter by viewModel()
    private val appSettingsRepository: AppSettingsRepository by inject()

    private val companySettingsRepository: CompanySettingsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        presenterPay.bindView(this)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)

        binding.prosaleRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.prosaleRecyclerView.adapter = proSaleManagerAdapter

        val settings = companySettingsRepository.companySettings()
        val packageType = settings.companyPackageType

        // BASE packages always get the top-up button. For other types it shows only for a paid
        // package (or null settings) whose packageId is not 0; for example, a paid package with
        // packageId 0 hides it, and an unpaid one hides it too.
        when {
            packageType == CompanyPackageType.BASE -> {
                binding.balancePlusRl.visible()
            }

            settings == null || settings.isPackagePaid -> {
                if (settings?.packageId == 0L) {
                    binding.balancePlusRl.gone()
                } else {
                    binding.balancePlusRl.visible()
                }
            }

            else -> binding.balancePlusRl.gone()
        }

        // A single cutter is created per onCreate and shared by every click on the top-up button.
        val cutter = MultipleEventsCutter()

        binding.balancePlusRl.setOnClickListener {
            cutter.processEvent {
                checkForMakePaymentDialog()

                val eventName = "prosale_list_make_payment"
                val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
                FirebaseAnalytics.getInstance(this).logEvent(eventName, firebaseBundle)
            }
        }

        val eventName = "prosale_list"
        val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
        FirebaseAnalytics.getInstance(this).logEvent(eventName, firebaseBundle)

        // Unknown package types get the same labels as "past_mix"; "site_only" and "none" keep the
        // labels from the layout.
        when (PackageHelper().getPackageType) {
            "future_cpa" -> {
                setFutureCPAUIChanges()
            }
            "past_mix" -> {
                setPastMixUIChanges()
            }
            "site_only", "none" -> {

            }
            else -> {
                setPastMixUIChanges()
            }
        }

        // The credit-days view appears only when isProm() holds; otherwise it is hidden for the
        // life of this screen.
        if (isProm()) {
            PackageHelper().setCreditDaysLeft(binding.creditDaysLeftParentView.root)
        } else {
            binding.creditDaysLeftParentView.root.gone()
        }

        presenter.checkIsCompanyFreeze()

        // Opening through newIntent with navigateToPayment set starts the payment chain at once,
        // without waiting for a tap on the button.
        if (intent.getBooleanExtra(NAVIGATE_TO_PAYMENT_FLAG, false)) {
            checkForMakePaymentDialog()
        }
    }

    /**
     * Each switch change sends the request to the presenter, shows a notice right away and logs an
     * analytics event; the outcome arrives later through showErrorSwitch on failure.
     */
    private fun getAdapterCallback() = object : ProsaleManagerAdapter.CallbackListener {
        override fun clickItemSwitchPause(campaignModel: ProsaleCampaignViewModel) {
            presenter.disableCampaign(campaignModel.campaignID)
            snackbar(binding.root, getString(R.string.prosale_pause_attantion))

            val eventName = "prosale_list_disable"
            val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
            FirebaseAnalytics.getInstance(this@ProSaleManagerActivity)
                .logEvent(eventName, firebaseBundle)
        }

        override fun clickItemSwitchStart(campaignModel: ProsaleCampaignViewModel) {
            presenter.enableCampaign(campaignModel.campaignID)
            snackbar(binding.root, getString(R.string.prosale_start_attantion))

            val eventName = "prosale_list_enable"
            val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
            FirebaseAnalytics.getInstance(this@ProSaleManagerActivity)
                .logEvent(eventName, firebaseBundle)
        }
    }

    /**
     * Changes only the three balance captions. budgetsFetched appends the currency to them later,
     * so these must be set before the budgets arrive.
     */
    private fun setFutureCPAUIChanges() = with(binding) {
        tvBalanceCatalogProsale.text = getString(R.string.catalog_prosale_with_site_label)
        tvBalanceBonusProsale.text = getString(R.string.bonus_label)
        tvBalanceNameProsaleOld.text = getString(R.string.prosale_budget_label)
    }

    private fun setPastMixUIChanges() = with(binding) {
        tvBalanceCatalogProsale.text = getString(R.string.budget_balance_label)
        tvBalanceBonusProsale.text = getString(R.string.bonus_label)
        tvBalanceNameProsaleOld.text = getString(R.string.prosale_budget_label)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow runs onBackPressed, and the call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every start and also from onRefresh, so campaigns and budgets reload each time. The
     * retry listeners are set again each time, which replaces the old ones.
     */
    override fun onStart() {
        super.onStart()
        presenter.fetchList()
        // isProm() chooses which balance card is visible and which budget request runs; each error
        // view retries only its own request.
        if (isProm()) {
            binding.cvBalances.gone()
            binding.cvBalancesProsale.visible()
            presenter.fetchBudgets()
        } else {
            binding.cvBalances.visible()
            binding.cvBalancesProsale.gone()
            presenter.fetchOtherBudgets()
        }

        binding.llBalanceError.setOnClickListener {
            presenter.fetchOtherBudgets()
        }

        binding.llBalanceErrorProsale.setOnClickListener {
            presenter.fetchBudgets()
        }

        // The flag is cleared before the dialog is shown, so the campaign dialog appears once,
        // even if this screen restarts.
        if (appSettingsRepository.getShowDialogCampaignProsale()) {
            appSettingsRepository.saveShowDialogCampaignProsale(false)
            DialogHelper().campaignPosaleDialog(this@ProSaleManagerActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
        presenterPay.unbindView()
    }

    override fun noNetwork() {
        // With no campaigns loaded, the no-network empty view replaces the list. If items are
        // already shown, both empty views are hidden so the old list stays visible under the
        // snackbar.
        if (proSaleManagerAdapter.itemCount == 0) {
            binding.emptyNetworkView.visible()
            binding.emptyView.gone()
        } else {
            goneAllEmpty()
        }
        noNetworkSnackbar()
    }

    /**
     * Looks for the entry whose serviceId is 102. If several match, the last one sets the text.
     * With no match the sum reads "0 грн", and a null or empty result also resets the caption and
     * hides the arrow.
     */
    override fun otherBudgetsFetched(result: ArrayList<ProsaleBudgetModel>?) {
        hideProgressOtherBudgets()
        if (result?.isNotEmpty() == true) {
            var gettedBalance = false
            for (i in result) {
                if (i.serviceId == 102) {
                    // The amount is turned into text and parsed back to a double only for the sign
                    // check; a negative value such as -150 colours the sum coral.
                    if (i.amount.toString().doubleFromString() < 0) {
                        binding.tvBalanceSum.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.coral
                            )
                        )
                    }
                    binding.tvBalanceSum.text = i.amount.toString().formatPrice() + " грн"
                    gettedBalance = true
                }
            }
            if (!gettedBalance) {
                binding.tvBalanceSum.text = "0 грн"
            }
        } else {
            binding.tvBalanceSum.text = "0 грн"
            binding.tvBalanceName.text = getString(R.string.avaible_balance_label)
            binding.ivBalanceArrow.gone()
        }
    }

    override fun budgetsFetched(result: ProsaleBudgetViewModel?) {
        hideProgressOtherBudgets()
        // The currency suffix is added only if the caption lacks it, because this runs on every
        // start and refresh. For example, a caption "Bonus" becomes "Bonus, грн" once and then
        // stays that way.
        binding.let { it ->
            if (!it.tvBalanceCatalogProsale.text.contains("грн")) {
                it.tvBalanceCatalogProsale.text = it.tvBalanceCatalogProsale.text.toString() + ", грн"
            }
            if (!it.tvBalanceBonusProsale.text.contains("грн")) {
                it.tvBalanceBonusProsale.text = it.tvBalanceBonusProsale.text.toString() + ", грн"
            }
            if (!it.tvBalanceNameProsaleOld.text.contains("грн")) {
                it.tvBalanceNameProsaleOld.text = it.tvBalanceNameProsaleOld.text.toString() + ", грн"
            }

            if (result != null) {
                it.tvBalanceCatalogSumProsale.text = result.catalogBalance.formatPrice()
                it.tvBalanceBonusSumProsale.text = result.bonusBalance.formatPrice()
                it.tvBalanceSumProsaleOld.text = result.oldBalance.formatPrice()
                // When showOldBalance is false, the old-balance row and its separator are hidden.
                // Nothing here shows them again later.
                if (!result.showOldBalance) {
                    it.separateV.gone()
                    it.prosaleBodyOldLl.gone()
                }
            } else {
                it.tvBalanceCatalogSumProsale.text = "0"
                it.tvBalanceBonusSumProsale.text = "0"
                it.tvBalanceSumProsaleOld.text = "0"

                it.separateV.gone()
                it.prosaleBodyOldLl.gone()
            }
        }
    }

    /**
     * The loading placeholder blinks until hideProgressOtherBudgets clears its animation and hides
     * it.
     */
    override fun showProgressOtherBudgets() {
        binding.let {
            it.llBalanceError.gone()
            it.llBalanceBodyLoading.visible()
            it.llBalanceBodyLoading.blink()
            it.llBalanceLoading.visible()
        }
    }

    override fun showProgressBudgets() {
        binding.let {
            it.llBalanceErrorProsale.gone()
            it.llBalanceBodyLoadingProsale.visible()
            it.llBalanceBodyLoadingProsale.blink()
            it.llBalanceLoadingProsale.visible()
        }
    }

    /**
     * The animation is cleared before hiding, so the blink does not keep running on a view that is
     * gone.
     */
    override fun hideProgressOtherBudgets() {
        binding.llBalanceBodyLoading.clearAllAnimation()
        binding.llBalanceBodyLoading.gone()
        binding.llBalanceLoading.gone()
    }

    override fun hideProgressBudgets() {
        binding.llBalanceBodyLoadingProsale.clearAllAnimation()
        binding.llBalanceBodyLoadingProsale.gone()
        binding.llBalanceLoadingProsale.gone()
    }

    /**
     * The retry row stays visible until the next showProgressOtherBudgets hides it.
     */
    override fun showErrorOtherBudgets(handleError: String?) {
        showError(handleError)
        binding.llBalanceError.visible()
    }

    override fun showErrorBudgets(handleError: String?) {
        showError(handleError)
        binding.llBalanceErrorProsale.visible()
    }

    override fun goneAllEmpty() {
        binding.emptyNetworkView.gone()
        binding.emptyView.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String?) {
        snackbar(binding.root, text)
    }

    /**
     * A 400 error opens a dialog with the server's message. Any other code, or a null state or
     * error, shows that message in a snackbar instead.
     */
    override fun showErrorSwitch(campaignListState: CampaignListState?) {
        if (campaignListState?.error?.code == 400)
            DialogHelper().errorSwitchPosaleDialog(this@ProSaleManagerActivity, campaignListState?.error?.message)
        else
            snackbar(binding.root, campaignListState?.error?.message)
    }

    override fun showProgress() {
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    override fun showProgressMain() {
        binding.emptyNetworkView.gone()
        binding.emptyView.gone()
        binding.progressBarMain.visible()
    }

    /**
     * Also stops the swipe-refresh spinner, which onRefresh starts, so a pull ends whenever the
     * main load ends.
     */
    override fun hideProgressMain() {
        binding.progressBarMain.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The empty view shows only when both the new page and the adapter are empty. An empty page on
     * top of loaded items still reaches setData with its reset flag.
     */
    override fun campaignFetched(list: ArrayList<ProsaleCampaignViewModel>, reset: Boolean) {
        hideProgressMain()
        binding.emptyView.gone()
        binding.emptyNetworkView.gone()

        if (list.size == 0 && proSaleManagerAdapter.itemCount == 0) {
            binding.prosaleRecyclerView.gone()
            binding.emptyView.visible()
            binding.emptyNetworkView.gone()
        } else {
            binding.prosaleRecyclerView.visible()
            binding.emptyView.gone()
            binding.emptyNetworkView.gone()

            proSaleManagerAdapter.setData(list, reset)
        }
    }

    override fun freezeCompany(isFreeze: Boolean) {
        proSaleManagerAdapter.isSwitchesEnable = isFreeze
    }

    /**
     * Opens the dialog for choosing how to pay; its tag is the fragment's own tag, read before it
     * is shown.
     */
    fun openActionSelectPayDialog(customSumModel: CustomSumModel?, paymentCards: ArrayList<PaymentCardModel>?) {
        val dialog = ActionProSalePaymentDialogFragment.newInstance(paymentCards, customSumModel)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Reached only through showTariffPackages, the last step of the chain, with the custom sum,
     * cards and finance phone gathered earlier.
     */
    private fun openActionCustomSumDialog(
        customSumModel: CustomSumModel?, paymentCards: ArrayList<PaymentCardModel>?,
        financePhone: String?
    ) {
        val dialog = ActionProSaleCustomSumDialogFragment.newInstance(paymentCards, customSumModel, financePhone)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Both phone request codes handle the result the same way. An invoice_id of 0, the
                // default when the extra is missing, does not trigger a payment.
                PaymentPhoneActivity.REQUEST_CODE -> {
                    val invoiceId = data.getLongExtra("invoice_id", 0)
                    if (invoiceId > 0) {
                        presenterPay.makePay(invoiceId)
                    }
                }
                PaymentPhoneActivity.REQUEST_CODE_2 -> {
                    val invoiceId = data.getLongExtra("invoice_id", 0)
                    if (invoiceId > 0) {
                        presenterPay.makePay(invoiceId)
                    }
                }
                // Returning from the other-payment-way dialog opens PayInvoiceActivity for the
                // returned invoice; without an invoiceModel extra the method returns here.
                ErrorPayWayDialogActivity.REQUEST_ID -> {
                    val invoiceModel = data.getParcelableExtra<InvoiceModel>("invoiceModel") ?: return
                    val intent = Intent(this, PayInvoiceActivity::class.java)
                    intent.putExtra("invoiceModel", invoiceModel)
                    // The invoice id is sent as a String here, while the phone screen uses a Long
                    // under the same key.
                    intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                    intent.putExtra("otherCaseOfPay", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A null sum does nothing; otherwise the invoice is created and paid with the chosen card id.
     */
    fun makePayFromDialog(customSumModel: CustomSumModel?, cardId: Int) {
        if (customSumModel != null) {
            presenterPay.makeInvoiceAndPay(customSumModel, cardId)
        }
    }

    /**
     * With a sum, it creates the invoice and pays with card id -1 and the extra flag set true.
     * Without a sum, it only starts adding a card.
     */
    fun addPaymentCard(customSumModel: CustomSumModel?) {
        if (customSumModel != null) {
            presenterPay.makeInvoiceAndPay(customSumModel, -1, true)
        } else {
            presenterPay.addPaymentCard()
        }
    }

    /**
     * Only CustomSumModel and TariffPackageModel are accepted; any other value, including null, is
     * ignored. Card id 0 and false are passed.
     */
    fun createInvoice(payModel: Any?) {
        if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenterPay.makeInvoiceAndPay(payModel, 0, false)
        }
    }

    /**
     * A null or empty URL opens nothing. Otherwise the card page opens in
     * ActionPaymentCardActivity with a slide transition, carrying the repeating-pay flag.
     */
    override fun onPayPaymentCardUrl(userActionUrl: String?, isRepeatingPay: Boolean) {
        if (userActionUrl.isNullOrEmpty()) {
            return
        }
        val intent = Intent(this, ActionPaymentCardActivity::class.java)
        intent.putExtra("url", userActionUrl)
        intent.putExtra("title", getString(R.string.paining_bill_title))
        intent.putExtra("isRepeatingPay", isRepeatingPay)

        startActivity(intent)
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }

    /**
     * First step of the chain: the phone is stored, even when null, and the card request follows.
     */
    override fun onFinancePhone(financePhone: String?) {
        mFinancePhone = financePhone
        presenterPay.getPaymentCards()
    }

    override fun onOpenPayActivity(invoiceInfo: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean) {
        if (invoiceInfo == null) {
            return
        }
        // When a finance phone must be added first, PaymentPhoneActivity returns through
        // REQUEST_CODE_2, and onActivityResult then calls makePay with the invoice id.
        if (isAddFinancePhone) {
            val intent = Intent(this, PaymentPhoneActivity::class.java)
            intent.putExtra(
                "invoice_id",
                invoiceInfo.invoice_id.toLong()
            )

            startActivityForResult(intent, PaymentPhoneActivity.REQUEST_CODE_2)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        } else {
            // If the invoice cannot be converted into an InvoiceModel, nothing opens.
            val invoiceModel = presenterPay.convertInvoiceModel(invoiceInfo) ?: return
            val intent = Intent(this, PayInvoiceActivity::class.java)
            intent.putExtra("invoiceModel", invoiceModel)
            intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
            intent.putExtra("otherCaseOfPay", true)

            startActivity(intent)
        }
    }

    /**
     * The result comes back to onActivityResult under REQUEST_ID.
     */
    override fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?) {
        val intent = Intent(this, ErrorPayWayDialogActivity::class.java)
        intent.putExtra("invoiceModel", invoiceModel)

        startActivityForResult(intent, ErrorPayWayDialogActivity.REQUEST_ID)
    }

    /**
     * These PaymentsView callbacks have empty bodies on this screen, so their calls change nothing
     * here.
     */
    override fun onAddPaymentCardUrl(user_action_url: String?, isRepeatingPay: Boolean) {

    }

    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {

    }

    override fun showBalances(result: ArrayList<BalanceModel>) {

    }

    override fun showErrorBalances(handleError: String?) {

    }

    override fun hideProgressBalance() {

    }

    override fun showProgressBalance() {

    }

    override fun showErrorInvoices(handleError: String?) {

    }

    override fun hideProgressInvoice() {

    }

    override fun showProgressInvoice() {

    }

    override fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long) {

    }

    override fun showErrorPackageOffers(handleError: String?) {

    }

    override fun hideProgressPackage() {

    }

    override fun showProgressPackage() {

    }

    override fun showPackageOffers(result: ArrayList<PackageOfferModel>) {

    }

    override fun showErrorTariffPackages(handleError: String?) {

    }

    override fun hideProgressTariff() {

    }

    override fun showProgressTariff() {

    }

    /**
     * Last step of the chain: the response is stored, and the custom-sum dialog opens with its
     * custom_sum (null if the response or result is null).
     */
    override fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?) {
        mTariffPackagesResponse = tariffPackagesResponse
        openActionCustomSumDialog(tariffPackagesResponse?.result?.custom_sum, paymentCards, mFinancePhone)
    }

    /**
     * This is the second step of the chain. A response replaces the cards, so an empty list clears
     * the earlier ones, while a null result keeps them. Tariff packages are still requested either
     * way.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if (result != null) {
            paymentCards = result.cards ?: arrayListOf()
            // If several cards are marked primary, the last one wins; with none it is cleared.
            primaryPaymentCard = null
            for (card in paymentCards) {
                if (card.primary) {
                    primaryPaymentCard = card
                }
            }
        }
        presenterPay.getTariffPackages()
    }

    override fun showProsaleBalances(result: BalanceProsaleModel?) {

    }

    override fun showErrorProsaleBalances(handleError: String?) {

    }

    override fun hideProsaleProgressBalance() {

    }

    override fun showProsaleProgressBalance() {

    }

    /**
     * A pull to refresh reruns the whole onStart reload.
     */
    override fun onRefresh() {
        onStart()
    }

    // The payment dialog opens once the finance phone, cards and tariff packages are loaded in turn
    internal fun checkForMakePaymentDialog() {
        presenterPay.getFinancePhone()
    }

    /**
     * newIntent is the entry point that sets the flag onCreate reads; the default false opens the
     * list without starting a payment.
     */
    companion object {
        private const val NAVIGATE_TO_PAYMENT_FLAG = "NAVIGATE_TO_PAYMENT_FLAG"

        fun newIntent(context: Context, navigateToPayment: Boolean = false) =
            Intent(context, ProSaleManagerActivity::class.java).apply {
                putExtra(NAVIGATE_TO_PAYMENT_FLAG, navigateToPayment)
            }
    }
}
