/*
 * Runs the payments screen. It shows the plain and prosale balances, the first two invoices, and a
 * list of tariff packages or a custom sum, and it starts payment flows through the presenter and
 * several activities and dialogs. The fragment is the presenter's view: it starts loads, and the
 * presenter answers through show, hide and error callbacks that fill views looked up once in
 * initViews. On start it asks for balances and the finance phone. The finance-phone callback loads
 * cards, and the card callback then loads invoices and packages, so pay buttons can be labelled
 * with the primary card. The chosen package or custom sum lives in presenter.selectedProSale: tile
 * taps or the prom layout set it, and onStop clears it.
 */
package com.zenrotia.ui.payments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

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
import com.zenrotia.databinding.ItemInvoiceBinding
import com.zenrotia.databinding.ItemInvoiceEmptyBinding
import com.zenrotia.databinding.ItemPaymentLoadingBinding
import com.zenrotia.databinding.ItemProsaleBinding
import com.zenrotia.databinding.ItemProsaleCustomSumPaymentsBinding
import com.zenrotia.ui.payWay.container.PayActivity
import com.zenrotia.ui.payWay.container.PayActivity.PayType
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.action.ActionPaymentDialogFragment
import com.zenrotia.ui.payments.action.RegularPaymentDialogFragment
import com.zenrotia.ui.payments.another_pay_way.ErrorPayWayDialogActivity
import com.zenrotia.ui.payments.balance.BalanceInfoActivity
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.ui.payments.regularpayment.RegularPaymentActivity
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.extensions.dp
import com.zenrotia.utils.helpers.PackageHelper
import com.zenrotia.utils.isProm
import com.zenrotia.utils.isSatu
import com.zenrotia.utils.visible
import com.zenrotia.utils.invisible
import com.zenrotia.utils.gone
import com.zenrotia.utils.blink
import com.zenrotia.utils.clearAllAnimation
import com.zenrotia.utils.toast
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.hideKeyboard

import java.io.Serializable
import java.util.ArrayList
import java.util.Timer

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.utils.SystemUtils
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.RegularPaymentStartEvent
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.core_ui.extensions.overrideActivityTransitionCompat
import ua.midanor.b2b.feature_tariffs_kmm.TariffsActivity
import ua.midanor.b2c.core.utils.common.ext.formatPrice

/**
 * Each pay path picks its route from local state. With a primary card it pays directly with that
 * card's id. Without one, an invoice either opens PaymentPhoneActivity (no finance phone) or is
 * paid with card id -1, while a package selection tells the presenter through boolean flags.
 * isProm() is checked at each branch to choose between the prom and standard layouts and flows.
 */
class PaymentsFragment : Fragment(), PaymentsView {

    private var hsvProSale: HorizontalScrollView? = null
    /**
     * Invoice id from the launch arguments. A real id opens InvoicesActivity once in onViewCreated
     * and is then nulled. The value "-1" is skipped there and instead makes the prom layout focus
     * the custom-sum field once.
     */
    private var invoiceId: String? = null
    /**
     * Passed unchanged to every makeInvoiceAndPay call. When it is not empty, the prom layout also
     * focuses the custom-sum field each time it is rebuilt.
     */
    private var type: String? = null
    private var llInvoiceError: LinearLayout? = null
    private var llBalanceError: LinearLayout? = null
    private var llBalanceErrorProsale: LinearLayout? = null
    private var cvPackageError: View? = null
    private var cvProSaleError: View? = null
    /**
     * Read from the arguments in onViewCreated. When true, the prom custom-sum field takes focus
     * and opens the keyboard after it is laid out.
     */
    private var isOpenFromPush = false

    /**
     * Set only by showPaymentCards, to the last card flagged primary. When non-null, invoice and
     * package payments go straight to the presenter with its id, and the pay buttons show part of
     * its bin.
     */
    private var primaryPaymentCard: PaymentCardModel? = null
    /**
     * Card list handed to ActionPaymentDialogFragment by the pay-choice buttons. It is replaced on
     * each non-null showPaymentCards result and is never null.
     */
    private var paymentCards: ArrayList<PaymentCardModel> = arrayListOf()
    /**
     * Last non-empty result of showBalances. The prosale balance screen opens with this list. In
     * site_only mode its last positive entry can replace the prosale sums, so that display depends
     * on balances having arrived first.
     */
    private var mBalances: ArrayList<BalanceModel> = arrayListOf()

    val delay = 1500L
    var timer = Timer()

    /**
     * Kept by showTariffPackages so that openPayActivity can match a custom sum against package
     * prices.
     */
    private var mTariffPackagesResponse: TariffPackagesResponse? = null
    /**
     * Root of the tile last highlighted by a tap in the standard package list. The next tap greys
     * its borders and check icon before highlighting the new tile.
     */
    private var selectedView: RelativeLayout? = null
    /**
     * Finance phone from onFinancePhone. Null sends card-less invoice payments through
     * PaymentPhoneActivity and makes proSalePay set a different flag pair.
     */
    private var mFinancePhone: String? = null
    private var mBalancesProsale: BalanceProsaleModel? = null

    private var tvBalanceAllLabel: TextView? = null
    private var ivProSale: TextView? = null
    private var cvProsaleList: CardView? = null
    private var rlGoToPackages: ConstraintLayout? = null
    private var tvProSalePay: TextView? = null
    private var ibProSalePayChoice: AppCompatImageButton? = null
    private var creditDaysLeftParentView: CardView? = null
    private var regularPaymentCv: CardView? = null
    private var regularPaymentIb: ImageButton? = null

    private var tvBalanceCatalogProsale: TextView? = null
    private var tvBalanceBonusProsale: TextView? = null
    private var tvBalanceNameProsaleOld: TextView? = null
    private var tvProSale: TextView? = null
    private var llInvoiceList: LinearLayout? = null
    private var cvBalancesProsale: CardView? = null
    private var cvBalances: CardView? = null
    private var progressBar: ProgressBar? = null
    private var llBalanceBodyLoading: LinearLayout? = null
    private var llBalanceLoading: LinearLayout? = null
    private var llBalanceBodyLoadingProsale: LinearLayout? = null
    private var llBalanceLoadingProsale: LinearLayout? = null
    private var tvBalanceSum: TextView? = null
    private var rlBalances: RelativeLayout? = null
    private var tvBalanceName: TextView? = null
    private var ivBalanceArrow: ImageView? = null
    private var tvBalanceCatalogSumProsale: TextView? = null
    private var tvBalanceBonusSumProsale: TextView? = null
    private var tvBalanceSumProsaleOld: TextView? = null
    private var separateV: View? = null
    private var prosaleBodyOldLl: LinearLayout? = null
    private var rlBalancesProsale: RelativeLayout? = null
    private var ivBalanceArrowProsale: ImageView? = null
    private var bonusLl: LinearLayout? = null
    private var llInvoicesBodyLoading: LinearLayout? = null
    private var llInvoicesLoading: LinearLayout? = null
    private var llProSaleItems: LinearLayout? = null

    /**
     * Koin view model scoped to this fragment. bindView runs in each onViewCreated, while
     * unbindView runs only in onDestroy. It also holds selectedProSale and regularPaymentInfo,
     * which several handlers read.
     */
    val presenter: PaymentsPresenter by viewModel()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val analytics: BaseAnalytics by inject()
    private val dateFormatter: DateFormatter by inject()
    private val languageCodeProvider: LanguageCodeProvider by inject()
    private val buildConfigProvider: BuildConfigProvider by inject()

    /**
     * Reads the invoice id and type once per fragment instance. isOpenFromPush is read later, once
     * per view, in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invoiceId = arguments?.getString(EXTRA_INVOICE_ID, null)
        type = arguments?.getString(EXTRA_TYPE, null)
    }

    /**
     * Picks the prom or standard layout, then initViews looks up every id in it. A layout that
     * lacks an id leaves that field null, which is why every view field is nullable and used
     * through ?.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = when (isProm()) {
            true -> inflater.inflate(R.layout.fragment_payments_prom, container, false)
            else -> inflater.inflate(R.layout.fragment_payments, container, false)
        }
        initViews(fragmentView)
        return fragmentView
    }

    /**
     * Caches the views of the newly created layout. The fields are not reset in onDestroyView;
     * each onCreateView overwrites them.
     */
    private fun initViews(view: View) {
        llBalanceError = view.findViewById<LinearLayout>(R.id.llBalanceError)
        llBalanceErrorProsale = view.findViewById<LinearLayout>(R.id.llBalanceErrorProsale)
        llInvoiceError = view.findViewById<LinearLayout>(R.id.llInvoiceError)
        cvPackageError = view.findViewById<View>(R.id.cvPackageError)
        cvProSaleError = view.findViewById<View>(R.id.cvProSaleError)
        tvBalanceAllLabel = view.findViewById<TextView>(R.id.tvBalanceAllLabel)
        ivProSale = view.findViewById<TextView>(R.id.ivProsale)
        hsvProSale = view.findViewById<HorizontalScrollView>(R.id.hsvProSale)
        cvProsaleList = view.findViewById<CardView>(R.id.cv_prosale_list)
        rlGoToPackages = view.findViewById<ConstraintLayout>(R.id.rl_go_to_packages)
        tvProSalePay = view.findViewById<TextView>(R.id.tvProSalePay)
        ibProSalePayChoice = view.findViewById<AppCompatImageButton>(R.id.ibProSalePayChoice)
        creditDaysLeftParentView = view.findViewById<CardView>(R.id.creditDaysLeftParentView)
        regularPaymentCv = view.findViewById<CardView>(R.id.regularPaymentCv)
        regularPaymentIb = view.findViewById<ImageButton>(R.id.regularPaymentIb)

        tvBalanceCatalogProsale = view.findViewById<TextView>(R.id.tvBalanceCatalogProsale)
        tvBalanceBonusProsale = view.findViewById<TextView>(R.id.tvBalanceBonusProsale)
        tvBalanceNameProsaleOld = view.findViewById<TextView>(R.id.tvBalanceNameProsaleOld)
        tvProSale = view.findViewById<TextView>(R.id.tvProSale)
        llInvoiceList = view.findViewById<LinearLayout>(R.id.llInvoiceList)
        cvBalancesProsale = view.findViewById<CardView>(R.id.cvBalancesProsale)
        cvBalances = view.findViewById<CardView>(R.id.cvBalances)
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        llBalanceBodyLoading = view.findViewById<LinearLayout>(R.id.llBalanceBodyLoading)
        llBalanceLoading = view.findViewById<LinearLayout>(R.id.llBalanceLoading)
        llBalanceBodyLoadingProsale = view.findViewById<LinearLayout>(R.id.llBalanceBodyLoadingProsale)
        llBalanceLoadingProsale = view.findViewById<LinearLayout>(R.id.llBalanceLoadingProsale)
        tvBalanceSum = view.findViewById<TextView>(R.id.tvBalanceSum)
        rlBalances = view.findViewById<RelativeLayout>(R.id.rlBalances)
        tvBalanceName = view.findViewById<TextView>(R.id.tvBalanceName)
        ivBalanceArrow = view.findViewById<ImageView>(R.id.ivBalanceArrow)
        tvBalanceCatalogSumProsale = view.findViewById<TextView>(R.id.tvBalanceCatalogSumProsale)
        tvBalanceBonusSumProsale = view.findViewById<TextView>(R.id.tvBalanceBonusSumProsale)
        tvBalanceSumProsaleOld = view.findViewById<TextView>(R.id.tvBalanceSumProsaleOld)
        separateV = view.findViewById<View>(R.id.separateV)
        prosaleBodyOldLl = view.findViewById<LinearLayout>(R.id.prosaleBodyOldLl)
        rlBalancesProsale = view.findViewById<RelativeLayout>(R.id.rlBalancesProsale)
        ivBalanceArrowProsale = view.findViewById<ImageView>(R.id.ivBalanceArrowProsale)
        bonusLl = view.findViewById<LinearLayout>(R.id.bonusLl)
        llInvoicesBodyLoading = view.findViewById<LinearLayout>(R.id.llInvoicesBodyLoading)
        llInvoicesLoading = view.findViewById<LinearLayout>(R.id.llInvoicesLoading)
        llProSaleItems = view.findViewById<LinearLayout>(R.id.llProSaleItems)
    }

    /**
     * Binds the presenter and logs the page view. It then wires the retry and navigation clicks,
     * decides which prosale sections show, handles a deep-linked invoice and configures the
     * regular payment card. Data loads do not start here; they start in onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)

        isOpenFromPush = arguments?.getBoolean(EXTRA_IS_OPEN_FROM_PUSH, false) == true

        Log.e("PAYMENTS ON CREATE", isOpenFromPush.toString())

        // Each analytics call is wrapped so that a failure is only logged and the rest of the
        // setup still runs.
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()

            FirebaseAnalytics.getInstance(requireContext()).logEvent("payment_page", bundle)

        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
        }

        // Each error view retries only its own load, by calling the matching presenter method
        // again.
        llBalanceError?.setOnClickListener { presenter.getBalances() }
        llBalanceErrorProsale?.setOnClickListener { presenter.getProsaleBalances() }
        llInvoiceError?.setOnClickListener { presenter.getInvoices() }
        cvPackageError?.setOnClickListener { presenter.getPackageOffers() }
        cvProSaleError?.setOnClickListener { presenter.getTariffPackages() }
        tvBalanceAllLabel?.setOnClickListener {
            val intent = Intent(activity, InvoicesActivity::class.java)
            activity?.startActivity(intent)
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                FirebaseAnalytics.getInstance(requireContext()).logEvent("payment_page_bills", bundle)
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }
        }

        // The prosale header and scroller show when settings are missing, the package is paid or
        // the company is on the BASE package type, and packageId is not 0; otherwise all three
        // views are hidden. site_only hides only the list card. If reading settings throws, the
        // catch shows the section as though the check had passed.
        try {
            val settings = companySettingsRepository.companySettings()
            val packageType = settings.companyPackageType
            val isFreePlan: Boolean = packageType == CompanyPackageType.BASE
            val packageId = settings?.packageId
            if ((settings == null || settings.isPackagePaid || isFreePlan) && packageId != 0L) {
                ivProSale?.visible()
                hsvProSale?.visible()
                if (PackageHelper().getPackageType == "site_only") {
                    cvProsaleList?.gone()
                } else {
                    cvProsaleList?.visible()
                }
            } else {
                ivProSale?.gone()
                hsvProSale?.gone()
                cvProsaleList?.gone()
            }
        } catch (e: Exception) {
            Log.e(TAG, "AppStatus.getInstance() >>> " + e.message)
            ivProSale?.visible()
            hsvProSale?.visible()
            if (PackageHelper().getPackageType == "site_only") {
                cvProsaleList?.gone()
            } else {
                cvProsaleList?.visible()
            }
        }

        // Runs after the visibility choice, so the label text is set even when the view is hidden.
        // The package-type branch below may hide it again.
        if (isProm()) ivProSale?.text = getString(R.string.catalog_prosale_label)
        else ivProSale?.text = getString(R.string.prosale_label)

        // Opens the deep-linked invoice once. "-1" is excluded because the prom custom-sum layout
        // handles it instead. Nulling the field keeps later code from opening the invoice again.
        if (invoiceId != null && invoiceId.isNullOrEmpty().not() && invoiceId != "-1") {
            val intent = InvoicesActivity.newIntent(requireContext(), invoiceId)
            activity?.startActivity(intent)
            invoiceId = null
        }

        // Package purchase. Without network the tap is ignored silently. isSatu builds open
        // PayActivity for packages with a slide transition; other builds open TariffsActivity.
        rlGoToPackages?.setOnClickListener {
            try {
                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                activity?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("payment_page_buy_package", bundle)
                }
            } catch (e: Exception) {
                Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
            }

            if (!NetworkUtil.isNetworkAvailable()) {
                return@setOnClickListener
            }

            if (buildConfigProvider.isSatu) {
                val intent = PayActivity.newIntent(requireContext(), PayType.Packages)
                activity?.startActivityForResult(intent, PAY_SCREEN_REQUEST_CODE)
                activity?.overrideActivityTransitionCompat(
                    0, R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, 0
                )
            } else {
                startActivity(TariffsActivity.newIntent(requireContext()))
            }
        }

        // In prom mode the pay button may show a regular-payment offer instead of paying. It does
        // so while no regular payment is known and the stored count is below 14, raising the count
        // and sending a start event each time. For example, a count of 13 shows the dialog and
        // saves 14, so the next tap goes to proSalePay. Standard mode always pays.
        tvProSalePay?.setOnClickListener {
            if (isProm()) {
                val rgShowCount: Int = companySettingsRepository.getRgShowCount()
                if (presenter.regularPaymentInfo == null && rgShowCount < 14) {
                    companySettingsRepository.saveRgShowCount(rgShowCount + 1)
                    activity?.let {
                        val event = RegularPaymentStartEvent(
                            companySettingsRepository.getCompanyId(),
                            companySettingsRepository.getUserId(),
                            companySettingsRepository.getCompanyPackageType(),
                        )
                        analytics.send(event)
                        PaymentDialogHelper().regularPaymentDialog(it, PaymentsRegularPaymentCallback(this))
                    }
                } else {
                    proSalePay()
                }
            } else {
                proSalePay()
            }
        }

        // Same offer logic as the pay button, but with a limit of 4 and no analytics event. Both
        // buttons read and raise the same stored count, so taps on either one use up the offer.
        ibProSalePayChoice?.setOnClickListener {
            if (isProm()) {
                val rgShowCount: Int = companySettingsRepository.getRgShowCount()
                if (presenter.regularPaymentInfo == null && rgShowCount < 4) {
                    companySettingsRepository.saveRgShowCount(rgShowCount + 1)
                    activity?.let {
                        PaymentDialogHelper().regularPaymentDialog(it, PaymentsRegularPaymentCallback(this))
                    }
                } else {
                    proSalePayChoice()
                }
            } else {
                proSalePayChoice()
            }
        }

        // The package type picks the prosale labels. past_mix, future_cpa and any unknown type
        // apply the same label set and hide ivProSale; site_only and none keep the layout's
        // labels.
        when (PackageHelper().getPackageType) {
            "past_mix" -> setPastMixUIChanges()
            "future_cpa" -> setFutureCPAUIChanges()
            "site_only" -> {}
            "none" -> {}
            else -> setPastMixUIChanges()
        }

        // Prom only. It fills the credit-days card and shows the regular payment card only for a
        // paid package with a non-zero packageId. Both that card and its image button call rpOpen.
        // Outside prom the credit-days card is hidden.
        if (isProm()) {
            val settings = companySettingsRepository.companySettings()
            creditDaysLeftParentView?.let {
                PackageHelper().setCreditDaysLeft(it)
            }
            if (settings?.isPackagePaid == true && settings?.packageId != 0L) {
                regularPaymentCv?.visible()
                regularPaymentCv?.setOnClickListener {
                    rpOpen()
                }
                regularPaymentIb?.setOnClickListener {
                    rpOpen()
                }
            } else {
                regularPaymentCv?.gone()
            }
        } else {
            creditDaysLeftParentView?.gone()
        }
    }

    /**
     * Clears the launch arguments, so when a new view is created for this fragment, isOpenFromPush
     * reads as false and the push focus is not repeated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        arguments?.clear()
    }

    /**
     * With no active regular payment (null info or is_active not true), it shows the setup bottom
     * sheet with the current info and primary card. An active payment opens
     * RegularPaymentActivity, whose OK result reopens the bottom sheet with the returned model.
     */
    private fun rpOpen() {
        if (presenter.regularPaymentInfo?.is_active != true) {
            showBottomSheetDialog(presenter.regularPaymentInfo)
        } else {
            val intent = Intent(activity, RegularPaymentActivity::class.java);
            intent.putExtra(
                "REGULAR_PAYMENT_MODEL",
                presenter.regularPaymentInfo as Parcelable?
            )
            activity?.startActivityForResult(intent, RegularPaymentActivity.REGULAR_PAYMENT_REQUEST_CODE);
        }
    }

    /**
     * Needs network and a selected package or custom sum; otherwise it returns silently or shows a
     * toast. It opens the action dialog with the known cards and the optional regular payment
     * info.
     */
    fun proSalePayChoice(regularPaymentInfo: RepeatingPaymentDetailsModel? = null) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        if (presenter.selectedProSale != null) {
            openActionDialog(presenter.selectedProSale, paymentCards, regularPaymentInfo)
        } else {
            toast(getString(R.string.attention_choice_prosale_label))
        }
    }

    /**
     * Pays the current selection in one of three ways. With a primary card it calls
     * makeInvoiceAndPay with that card's id and logs a card-present start. Without a card it
     * passes -1, setting the fourth argument when no finance phone is known and the third when one
     * is.
     */
    fun proSalePay(regularPaymentInfo: RepeatingPaymentDetailsModel? = null) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        if (presenter.selectedProSale != null) {
            if (primaryPaymentCard != null) {
                val payModel = presenter.selectedProSale as Any
                presenter.makeInvoiceAndPay(
                    payModel,
                    primaryPaymentCard!!.id,
                    false,
                    false,
                    type,
                    regularPaymentInfo,
                )
                sendAnalyticPaymentStart(true)
            } else {
                if (mFinancePhone == null) {
                    presenter.makeInvoiceAndPay(
                        presenter.selectedProSale!!,
                        -1,
                        false,
                        true,
                        type,
                        regularPaymentInfo,
                    )
                    sendAnalyticPaymentStart()
                } else {
                    presenter.makeInvoiceAndPay(
                        presenter.selectedProSale!!,
                        -1,
                        true,
                        false,
                        type,
                        regularPaymentInfo,
                    )
                    sendAnalyticPaymentStart()
                }
            }
        } else {
            toast(getString(R.string.attention_choice_prosale_label))
        }
    }

    /**
     * Shows the regular payment sheet on the activity's fragment manager, with the given info
     * (which may be null) and the current primary card.
     */
    fun showBottomSheetDialog(regularPaymentInfo: RepeatingPaymentDetailsModel?) {
        val rpDialogFragment: RegularPaymentDialogFragment =
            RegularPaymentDialogFragment.newInstance(regularPaymentInfo, primaryPaymentCard)
        rpDialogFragment.show(requireActivity().supportFragmentManager, rpDialogFragment.tag)
    }

    /**
     * Sets the labels used for future_cpa. The strings and visibility are the same as in
     * setPastMixUIChanges.
     */
    private fun setFutureCPAUIChanges() {
        tvBalanceCatalogProsale?.text = getString(R.string.budget_balance_label)
        tvBalanceBonusProsale?.text = getString(R.string.bonus_label)
        tvBalanceNameProsaleOld?.text = getString(R.string.prosale_budget_label)
        tvProSale?.visible()
        ivProSale?.gone()
    }

    /**
     * Switches the prosale card to budget and bonus labels, shows tvProSale and hides ivProSale.
     */
    private fun setPastMixUIChanges() {
        tvBalanceCatalogProsale?.text = getString(R.string.budget_balance_label)
        tvBalanceBonusProsale?.text = getString(R.string.bonus_label)
        tvBalanceNameProsaleOld?.text = getString(R.string.prosale_budget_label)
        tvProSale?.visible()
        ivProSale?.gone()
    }

    /**
     * Builds the analytics name and price from the selection. A package sends its title and its
     * price minus discount; for example, 1200 and 200 give 1000, formatted by stringDecimal. A
     * custom sum sends "custom_prosale" and its typed sum. Any other selection, or none, sends
     * nulls.
     */
    private fun sendAnalyticPaymentStart(isCardPresent: Boolean = false) {
        var name: String? = null
        var price: String? = null

        val selectedFromList = presenter.selectedProSale
        if (selectedFromList is TariffPackageModel) {
            name = selectedFromList.title
            price = (selectedFromList.price.doubleFromString() - selectedFromList.discount.doubleFromString()).stringDecimal()
        } else if (selectedFromList is CustomSumModel) {
            name = "custom_prosale"
            price = selectedFromList.sum
        }

        FirebaseAnalyticsHelper.paymentCardStart(
            itemName = name,
            price = price,
            isCardPresent = isCardPresent,
            context = requireContext()
        )
    }

    /**
     * Offers another way to pay the given invoice. The dialog's OK result is handled under
     * ErrorPayWayDialogActivity.REQUEST_ID in onActivityResult, which opens PayInvoiceActivity.
     */
    override fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?) {
        val intent = Intent(activity, ErrorPayWayDialogActivity::class.java)
        intent.putExtra(
            "invoiceModel",
            invoiceModel as Parcelable?
        )
        activity?.startActivityForResult(intent, ErrorPayWayDialogActivity.REQUEST_ID)
    }

    /**
     * Shows the card-choice dialog for a package, custom sum or invoice. A null model shows
     * nothing.
     */
    private fun openActionDialog(
        payModel: Any?,
        paymentCards: ArrayList<PaymentCardModel>,
        regularPaymentInfo: RepeatingPaymentDetailsModel?,
    ) {
        if (payModel != null) {
            val actionPaymentDialogFragment: ActionPaymentDialogFragment =
                ActionPaymentDialogFragment.newInstance(paymentCards, payModel, regularPaymentInfo)
            actionPaymentDialogFragment.show(
                requireActivity().supportFragmentManager,
                actionPaymentDialogFragment.tag
            )
        }
    }

    /**
     * Only RESULT_OK results are handled. The screens here are started through
     * activity?.startActivityForResult, so their results reach this method only if the hosting
     * activity passes them on to the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Both phone-entry request codes end the same way: a returned invoice_id above 0
                // is paid with makePay. A missing extra reads as 0 and is ignored.
                PaymentPhoneActivity.REQUEST_CODE -> {
                    if (data != null) {
                        val invoice_id = data.getLongExtra("invoice_id", 0)
                        if (invoice_id > 0) presenter.makePay(invoice_id)
                    }
                }

                PaymentPhoneActivity.REQUEST_CODE_2 -> {
                    if (data != null) {
                        val invoice_id = data.getLongExtra("invoice_id", 0)
                        if (invoice_id > 0) presenter.makePay(invoice_id)
                    }
                }

                // Reopens the invoice returned by the other-way dialog in PayInvoiceActivity,
                // flagged as another way of paying.
                ErrorPayWayDialogActivity.REQUEST_ID -> {
                    if (data != null) {
                        val invoiceModel = data.getParcelableExtra<InvoiceModel>(
                            "invoiceModel"
                        )
                        if (invoiceModel != null) {
                            val intent = Intent(activity, PayInvoiceActivity::class.java)
                            intent.putExtra(
                                "invoiceModel",
                                invoiceModel as Parcelable?
                            )
                            intent.putExtra(
                                "invoice_id",
                                invoiceModel.invoice_id.toString()
                            )
                            intent.putExtra("otherCaseOfPay", true)
                            activity?.startActivity(intent)
                        }
                    }
                }

                // Shows the regular payment sheet again with the model returned from
                // RegularPaymentActivity, which may be null.
                RegularPaymentActivity.REGULAR_PAYMENT_REQUEST_CODE -> {
                    if (data != null) {
                        val regularPaymentData = data.getParcelableExtra<RepeatingPaymentDetailsModel>(
                            "REGULAR_PAYMENT_MODEL"
                        )
                        showBottomSheetDialog(regularPaymentData)
                    }
                }
            }
        }
    }

    /**
     * Unbinds only when the fragment itself is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    /**
     * Stores the phone, which may be null, then loads the cards. The card callback in turn loads
     * invoices and packages.
     */
    override fun onFinancePhone(finance_phone: String?) {
        mFinancePhone = finance_phone
        presenter.getPaymentCards()
    }

    /**
     * A null result keeps the earlier list and primary card; an empty card list clears them. The
     * invoice and package loads still run in that case. If several cards are flagged primary, the
     * last one in the list wins.
     */
    override fun showPaymentCards(result: GetPaymentCardsModel?) {
        if (result != null) {
            primaryPaymentCard = null
            // A missing card list becomes an empty one, so the card-choice dialog never receives
            // null.
            paymentCards = result.cards ?: arrayListOf()
            if (result.cards != null && result.cards!!.isNotEmpty()) {
                paymentCards = result.cards!!
                for (card in result.cards!!) {
                    if (card.primary) primaryPaymentCard = card
                }
            }
        }
        // setButtonPayText reads primaryPaymentCard, so invoices and packages load only after the
        // cards have been applied.
        presenter.getInvoices()
        presenter.getTariffPackages()
    }

    /**
     * Runs each time the screen becomes visible. It clears old invoice rows, reloads balances,
     * switches between the prosale and plain balance cards and requests the finance phone, which
     * starts the card, invoice and package chain. Prom also reloads the regular payment info.
     */
    override fun onStart() {
        super.onStart()
        try {
            // removeAllViewsInLayout skips the layout request. The removeAllViews call after it
            // finds nothing left to remove but does request the layout.
            llInvoiceList?.removeAllViewsInLayout()
            llInvoiceList?.removeAllViews()
        } catch (e: Exception) {
            Log.e(TAG, "onStart >>> " + e.message)
        }
        presenter.getBalances()

        if (isProm()) {
            presenter.getProsaleBalances()
            cvBalancesProsale?.visible()
            cvBalances?.gone()
        } else {
            cvBalancesProsale?.gone()
            cvBalances?.visible()
        }
        presenter.getFinancePhone()

        if (isProm()) {
            presenter.getRegularPayment()
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the selection so that returning to the screen cannot pay an earlier choice. Pay
        // actions then find no selection until a tile is chosen again or the prom layout selects
        // the custom sum on rebuild.
        presenter.selectedProSale = null
    }

    override fun noNetwork() {
        activity?.noNetworkSnackbar()
    }

    override fun showError(text: String?) {
        // Null or empty messages are dropped, so error callbacks can pass null and just show their
        // retry view.
        if (!text.isNullOrEmpty()) toast(text)
    }

    override fun showProgress() {
        progressBar?.visible()
    }

    override fun hideProgress() {
        progressBar?.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun onPayPaymentCardUrl(user_action_url: String?, isRepeatingPay: Boolean) {
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.paining_bill_title))
            intent.putExtra("isRepeatingPay", isRepeatingPay)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    override fun onAddPaymentCardUrl(user_action_url: String?, isRepeatingPay: Boolean) {
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(activity, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            intent.putExtra("title", getString(R.string.add_payment_card_label))
            intent.putExtra("isRepeatingPay", isRepeatingPay)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * Hides the image button for an active regular payment and shows it otherwise, including when
     * the payment is null.
     */
    override fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?) {
        if (repeatingPayment != null && repeatingPayment.is_active == true) {
            regularPaymentIb?.gone();
        } else {
            regularPaymentIb?.visible();
        }
    }

    /**
     * Hides the retry view, animates the placeholder body and shows the loading overlay.
     * hideProgressBalance removes the animation and the overlay.
     */
    override fun showProgressBalance() {
        llBalanceError?.gone()
        llBalanceBodyLoading?.blink()
        llBalanceLoading?.visible()
    }

    /**
     * Prosale counterpart of showProgressBalance, acting on the prosale retry, placeholder and
     * overlay views.
     */
    override fun showProsaleProgressBalance() {
        llBalanceErrorProsale?.gone()
        llBalanceBodyLoadingProsale?.blink()
        llBalanceLoadingProsale?.visible()
    }

    override fun hideProgressBalance() {
        llBalanceBodyLoading.clearAllAnimation()
        llBalanceLoading?.gone()
    }

    override fun hideProsaleProgressBalance() {
        llBalanceBodyLoadingProsale.clearAllAnimation()
        llBalanceLoadingProsale?.gone()
    }

    /**
     * Shows the sum from the entry whose service_id is 102, formatted to two decimals with the
     * default locale and followed by грн. For example, amount "-12.5" gives "-12.50 грн" in coral.
     * If several entries match, the last one written stays; if none does, the sum reads "0 грн".
     * The coral colour is set for negative amounts and not changed back here.
     */
    override fun showBalances(result: ArrayList<BalanceModel>) {
        hideProgressBalance()
        if (result.isNotEmpty()) {
            mBalances = result
            var findSum = false
            for (i in result) {
                if (i.service_id == 102L) {
                    if (i.amount.doubleFromString() < 0) tvBalanceSum?.setTextColor(ContextCompat.getColor(requireContext(), R.color.coral))
                    tvBalanceSum?.text = String.format("%.2f", i.amount.doubleFromString()) + " грн"
                    findSum = true
                }
            }
            if (!findSum) tvBalanceSum?.text = "0 грн"
            // The click opens BalanceInfoActivity with this result list. An empty result sets no
            // listener and hides the arrow.
            rlBalances?.setOnClickListener {
                val intent = Intent(activity, BalanceInfoActivity::class.java)
                intent.putExtra("listBalanceModel", result as Serializable?)
                startActivity(intent)
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    activity?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("payment_page_my_money", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }
        } else {
            tvBalanceSum?.text = "0 грн"
            tvBalanceName?.text = getString(R.string.avaible_balance_label)
            ivBalanceArrow?.gone()
        }
    }

    /**
     * Fills the prosale balances. The ", грн" suffix is added to each label only if the label does
     * not already contain грн, so repeated loads do not stack it.
     */
    override fun showProsaleBalances(result: BalanceProsaleModel?) {
        hideProgressBalance()
        if (tvBalanceCatalogProsale?.text?.contains("грн") == false) tvBalanceCatalogProsale?.text =
            tvBalanceCatalogProsale?.text.toString() + ", грн"
        if (tvBalanceBonusProsale?.text?.contains("грн") == false) tvBalanceBonusProsale?.text =
            tvBalanceBonusProsale?.text.toString() + ", грн"
        if (tvBalanceNameProsaleOld?.text?.contains("грн") == false) tvBalanceNameProsaleOld?.text =
            tvBalanceNameProsaleOld?.text.toString() + ", грн"
        if (result != null) {
            mBalancesProsale = result
            // Each sum is parsed with doubleFromString and shown with two decimals; for example,
            // "250" shows as "250.00".
            tvBalanceCatalogSumProsale?.text = String.format("%.2f", result.catalog_prosale_balance.doubleFromString())
            tvBalanceBonusSumProsale?.text = String.format("%.2f", result.bonus_prosale_balance.doubleFromString())
            tvBalanceSumProsaleOld?.text = String.format("%.2f", result.old_balance.doubleFromString())
            // A zero or negative old balance hides the old-balance row and its divider. This
            // method only hides them and never shows them again.
            if (result.old_balance.doubleFromString() <= 0) {
                separateV?.gone()
                prosaleBodyOldLl?.gone()
            }
            // Opens the balance screen with mBalances, the plain balance list, not with this
            // prosale result.
            rlBalancesProsale?.setOnClickListener {
                val intent = Intent(activity, BalanceInfoActivity::class.java)
                intent.putExtra("listBalanceModel", mBalances as Serializable?)
                startActivity(intent)
                try {
                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                    activity?.let {
                        FirebaseAnalytics.getInstance(it).logEvent("payment_page_my_money", bundle)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
                }
            }
        } else {
            tvBalanceCatalogSumProsale?.text = "0"
            tvBalanceBonusSumProsale?.text = "0"
            tvBalanceSumProsaleOld?.text = "0"
            separateV?.gone()
            prosaleBodyOldLl?.gone()
            ivBalanceArrowProsale?.gone()
        }
        // In site_only mode the sums just shown are parsed back. If all three are 0, the last
        // entry in mBalances with a positive amount replaces the catalog row and the bonus row is
        // hidden. If no entry is positive, the prosale card is hidden. mBalances stays empty until
        // showBalances has run.
        if (PackageHelper().getPackageType == "site_only") {
            val tvBalanceCatalogSumProsaleI = (tvBalanceCatalogSumProsale?.text?.toString()).doubleFromString()
            val tvBalanceBonusSumProsaleI = (tvBalanceBonusSumProsale?.text?.toString()).doubleFromString()
            val tvBalanceSumProsaleOldI = (tvBalanceSumProsaleOld?.text?.toString()).doubleFromString()
            if (tvBalanceCatalogSumProsaleI == 0.0 && tvBalanceBonusSumProsaleI == 0.0 && tvBalanceSumProsaleOldI == 0.0) {
                var bbmSelected: BalanceModel? = null
                for (i in mBalances) {
                    if (i.amount.doubleFromString() > 0) bbmSelected = i
                }
                if (bbmSelected != null) {
                    bonusLl?.gone()
                    rlBalancesProsale?.visible()
                    tvBalanceCatalogProsale?.text = bbmSelected.title
                    tvBalanceCatalogSumProsale?.text = bbmSelected.amount.doubleFromString().stringDecimal()
                } else {
                    rlBalancesProsale?.gone()
                }
            } else {
                rlBalancesProsale?.visible()
            }
        }
    }

    /**
     * Same pattern as the balance progress: hides the retry view, blinks the placeholder and shows
     * the overlay until hideProgressInvoice.
     */
    override fun showProgressInvoice() {
        llInvoiceError?.gone()
        llInvoicesBodyLoading?.blink()
        llInvoicesLoading?.visible()
    }

    override fun hideProgressInvoice() {
        llInvoicesBodyLoading.clearAllAnimation()
        llInvoicesLoading?.gone()
    }

    override fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long) {
        addLayoutInvoice(invoices)
    }

    /**
     * Rebuilds the invoice preview. An empty list adds one empty-state row; otherwise only the
     * first two invoices get a row each. Any exception stops the build, keeps the rows already
     * added and is only logged.
     */
    private fun addLayoutInvoice(items: ArrayList<InvoiceModel>) {
        try {
            llInvoiceList?.removeAllViewsInLayout()
            llInvoiceList?.removeAllViews()
            val code = languageCodeProvider.getCode()
            if (items.isEmpty()) {
                val itemInvoiceEmptyBinding = ItemInvoiceEmptyBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    llInvoiceList, false
                )
                llInvoiceList?.addView(itemInvoiceEmptyBinding.root)
            } else {
                for (item in items.take(2)) {
                    val itemInvoiceBinding = ItemInvoiceBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        llInvoiceList, false
                    )
                    // The creation date is converted from ISO to short day-month-year using the
                    // app's language code. A null date is passed as an empty string.
                    itemInvoiceBinding.tvInvoiceNumber.text =
                        "${getString(R.string.bill_from_label)} ${
                            dateFormatter.format(
                                item.date_created ?: "",
                                DateFormat.ISO,
                                DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
                                code
                            )
                        }"
                    // Two decimals in the default locale, followed by грн; for example, "1500"
                    // shows as "1500.00 грн".
                    itemInvoiceBinding.tvInvoiceSum.text =
                        "${
                            String.format("%.2f", item.order_info!!.total_with_discount.doubleFromString())
                        } грн"
                    // The first service name becomes the row text. More than two services add "and
                    // more N", where N = size - 1; for example, 5 services show the first name and
                    // a count of 4. With one or two services the extra line is invisible but keeps
                    // its space.
                    if (item.order_info != null && item.order_info!!.services!!.isNotEmpty()) {
                        itemInvoiceBinding.tvInvoiceText.text =
                            item.order_info!!.services!![0].service_name
                        if (item.order_info!!.services!!.size > 2) {
                            itemInvoiceBinding.tvItems.visible()
                            itemInvoiceBinding.tvItems.text =
                                "${getString(R.string.and_more_label)} ${item.order_info!!.services!!.size - 1} ${
                                    getString(R.string.articles_label)
                                }"
                        } else {
                            itemInvoiceBinding.tvItems.invisible()
                        }
                    }
                    // Sizes and labels the row's buttons from primaryPaymentCard as it stands when
                    // the row is built.
                    setButtonPayText(itemInvoiceBinding.tvInvoicePay, itemInvoiceBinding.ibInvoicePayChoice)
                    // Pays this invoice. With a primary card it pays directly by that card's id.
                    // Without one, a missing finance phone opens PaymentPhoneActivity, whose
                    // result pays in onActivityResult, while a known phone pays with card id -1.
                    // Analytics is sent in both cases with the matching card flag.
                    itemInvoiceBinding.tvInvoicePay.setOnClickListener {
                        if (primaryPaymentCard != null) {
                            presenter.makePay(item.invoice_id, primaryPaymentCard!!.id, item)
                            FirebaseAnalyticsHelper.paymentCardStart(
                                itemId = item.invoice_id.toString(),
                                itemName = item.invoice_no,
                                price = item.order_info?.total_with_discount,
                                isCardPresent = true,
                                context = requireContext()
                            )
                        } else {
                            if (mFinancePhone == null) {
                                val intent = Intent(activity, PaymentPhoneActivity::class.java)
                                intent.putExtra("invoice_id", item.invoice_id)
                                activity?.startActivityForResult(intent, PaymentPhoneActivity.REQUEST_CODE)
                                activity?.overridePendingTransition(
                                    R.anim.anim_slide_in_left,
                                    R.anim.anim_slide_out_left
                                )
                            } else {
                                presenter.makePay(item.invoice_id, -1, item)
                            }
                            FirebaseAnalyticsHelper.paymentCardStart(
                                itemId = item.invoice_id.toString(),
                                itemName = item.invoice_no,
                                price = item.order_info?.total_with_discount,
                                isCardPresent = false,
                                context = requireContext()
                            )
                        }
                    }
                    // A tap on the row body opens the invoice details instead of starting payment.
                    itemInvoiceBinding.llInvoice.setOnClickListener {
                        val intent = Intent(activity, PayInvoiceActivity::class.java)
                        intent.putExtra("invoiceModel", item as Parcelable?)
                        intent.putExtra("otherCaseOfPay", false)
                        intent.putExtra("detailsOfPay", true)
                        startActivity(intent)
                    }
                    itemInvoiceBinding.ibInvoicePayChoice.setOnClickListener {
                        openActionDialog(item, paymentCards, null)
                    }
                    // Only an explicit false hides the pay buttons; null leaves them shown.
                    if (item.can_be_paid == false) {
                        itemInvoiceBinding.ibInvoicePayChoice.gone()
                        itemInvoiceBinding.tvInvoicePay.gone()
                    }
                    llInvoiceList?.addView(itemInvoiceBinding.root)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutInvoice >>> " + e.message)
        }
    }

    /**
     * Gives the pay text a width of 0, weight 1 and a height of 40dp, so in a horizontal parent it
     * fills the space the choice button leaves. The margins are 16, 16, 8 and 16dp. It also makes
     * the choice button visible. If either view is null, both are left untouched.
     */
    private fun setButtonPayText(tvInvoicePay: TextView?, ibInvoicePayChoice: ImageButton?) {
        if (tvInvoicePay != null && ibInvoicePayChoice != null) {
            val paramsPayInvoice =
                LinearLayout.LayoutParams(0, 40.dp, 1.0f)
            paramsPayInvoice.setMargins(
                16.dp,
                16.dp,
                8.dp,
                16.dp
            )
            tvInvoicePay.layoutParams = paramsPayInvoice
            ibInvoicePayChoice.visible()
            if (primaryPaymentCard != null) {
                var cardNumber = ""
                // Drops the first 8 characters of the card's bin
                if (primaryPaymentCard!!.bin!!.length > 8) {
                    // For example, a 12-character bin leaves its last 4 characters after the pay
                    // label. A bin of 8 characters or fewer adds nothing after the label.
                    val number =
                        primaryPaymentCard!!.bin!!.removeRange(0, 8)
                    cardNumber = number.toString()
                }
                tvInvoicePay.text = "${getString(R.string.pay_label).uppercase()} $cardNumber"
            } else {
                // Without a primary card, the button asks to pay by card.
                tvInvoicePay.text =
                    getString(R.string.pay_card_label).uppercase()
            }
        }
    }

    /**
     * Only hides the offer retry view; nothing is drawn while offers load.
     */
    override fun showProgressPackage() {
        cvPackageError?.gone()
    }

    override fun hideProgressPackage() {
    }

    /**
     * Replaces the package list with blinking placeholders. There is no explicit hide, because the
     * next layout build or the error callback clears llProSaleItems.
     */
    override fun showProgressTariff() {
        cvProSaleError?.gone()
        addLayoutLoading(llProSaleItems)
    }

    override fun hideProgressTariff() {
    }

    override fun showPackageOffers(result: ArrayList<PackageOfferModel>) {
    }

    /**
     * Keeps the response for openPayActivity, builds the standard or prom list, then relabels the
     * prosale pay buttons for the current primary card.
     */
    override fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?) {
        mTariffPackagesResponse = tariffPackagesResponse
        if (!isProm()) addLayoutTariffPackage(tariffPackagesResponse)
        else addLayoutTariffPackageProm(tariffPackagesResponse)
        setButtonPayText(tvProSalePay, ibProSalePayChoice)
    }

    /**
     * Hides the keyboard and opens PayActivity for a package or custom sum. Without network or a
     * model it returns silently.
     */
    private fun openPayActivity(payModel: Any?) {
        hideKeyboard()
        if (!NetworkUtil.isNetworkAvailable()) return
        if (payModel == null) return

        // A custom sum equal to a package's discounted price is paid as that package
        var mutablePayModel: Any = payModel
        // For example, a package priced 1000 with a discount of 200 matches a custom sum of 800,
        // which is then paid as that package. Matching uses exact double equality, and the last
        // match wins. A missing response throws inside the try, so the custom sum is kept.
        try {
            if (payModel is CustomSumModel) {
                val tmp = payModel.sum.doubleFromString()
                for (tariffPackage in mTariffPackagesResponse!!.result!!.packages!!) {
                    val sumP = tariffPackage.price.doubleFromString() - tariffPackage.discount.doubleFromString()
                    if (sumP == tmp) mutablePayModel = tariffPackage
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "openPayActivity >>> " + e.message)
        }

        // A custom sum opens PayType.Holidays. Everything else opens PayType.ProSale with the
        // package, or with null if the model was neither type.
        val tpm = if (mutablePayModel is TariffPackageModel) mutablePayModel else null
        val cs = if (mutablePayModel is CustomSumModel) mutablePayModel else null
        val intent = PayActivity.newIntent(
            requireContext(),
            if (cs == null) PayType.ProSale(tpm) else PayType.Holidays(cs)
        )
        activity?.startActivityForResult(intent, PAY_SCREEN_REQUEST_CODE)
        activity?.overrideActivityTransitionCompat(
            0, R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, 0
        )
    }

    /**
     * Builds the standard list: every package followed by the custom sum, one tile each. Selection
     * lives in the models' isSelected flags, in selectedView and in presenter.selectedProSale, and
     * the tap handlers update all three. A failed or null response shows the prosale error view. A
     * successful response with neither packages nor a custom sum leaves the list empty.
     */
    private fun addLayoutTariffPackage(tariffPackagesResponse: TariffPackagesResponse?) {
        try {
            llProSaleItems?.removeAllViewsInLayout()
            llProSaleItems?.removeAllViews()
            if (tariffPackagesResponse != null && tariffPackagesResponse.isSuccess()) {
                val packages = tariffPackagesResponse.result!!.packages
                val customSum = tariffPackagesResponse.result!!.custom_sum
                if (packages != null || customSum != null) {
                    val items = arrayListOf<Any>()
                    if (packages != null && packages.isNotEmpty()) items.addAll(packages)
                    if (customSum != null) items.add(customSum)
                    for (item in items) {
                        val itemProsaleBinding = ItemProsaleBinding.inflate(
                            LayoutInflater.from(activity),
                            llProSaleItems, false
                        )
                        if (item is TariffPackageModel) {
                            itemProsaleBinding.llBorder.visible()
                            itemProsaleBinding.llBorderCustom.gone()
                            itemProsaleBinding.tvProSaleTitle.text = item.title
                            // The old price is struck through. With no discount it is hidden and
                            // the tile shows the plain price; otherwise the tile shows price minus
                            // discount, so 1200 and 200 show 1000.
                            itemProsaleBinding.tvProSaleOldSum.paintFlags =
                                itemProsaleBinding.tvProSaleOldSum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            if (item.discount.doubleFromString() == 0.0) {
                                itemProsaleBinding.tvProSaleNewSum.text =
                                    "${item.price.formatPrice()} грн"
                                itemProsaleBinding.tvProSaleOldSum.visibility = View.GONE
                                itemProsaleBinding.tvProSaleOldSum.text = ""
                            } else {
                                val sinItem =
                                    item.price.doubleFromString() - item.discount.doubleFromString()
                                itemProsaleBinding.tvProSaleNewSum.text = sinItem.formatPrice("грн")
                                itemProsaleBinding.tvProSaleOldSum.visibility = View.VISIBLE
                                itemProsaleBinding.tvProSaleOldSum.text = "${item.price.formatPrice()} грн"
                            }
                            // Draws the initial highlight from the model flag, so a selection made
                            // earlier on the same response survives a redraw.
                            if (item.isSelected) {
                                itemProsaleBinding.llBorder.setBackgroundResource(R.drawable.check_border_accent)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_blue_16dp_wrapped)
                            } else {
                                itemProsaleBinding.llBorder.setBackgroundResource(R.drawable.check_border_grey)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_grey_16dp_wrapped)
                            }
                            // A tap on the tile that is already selected does nothing. Otherwise
                            // the previous tile is greyed, this one is highlighted and stored, and
                            // the flags are updated so that only this package is selected and the
                            // custom sum is not.
                            itemProsaleBinding.llBorder.setOnClickListener {
                                val item2 = item as TariffPackageModel
                                if (item2.isSelected) return@setOnClickListener
                                selectedView?.let {
                                    selectedView!!.findViewById<LinearLayout>(R.id.llBorderCustom)
                                        .setBackgroundResource(R.drawable.check_border_grey)
                                    selectedView!!.findViewById<LinearLayout>(R.id.llBorder)
                                        .setBackgroundResource(R.drawable.check_border_grey)
                                    selectedView!!.findViewById<ImageView>(R.id.ivCheck)
                                        .setImageResource(R.drawable.ic_check_circle_grey_16dp_wrapped)
                                }
                                itemProsaleBinding.llBorder.setBackgroundResource(R.drawable.check_border_accent)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_blue_16dp_wrapped)
                                selectedView = itemProsaleBinding.rlProSaleItem
                                presenter.selectedProSale = item
                                tariffPackagesResponse.result!!.packages!!.forEach {
                                    if (it.serviceId != item2.serviceId) {
                                        it.isSelected = false
                                    }
                                }
                                tariffPackagesResponse.result?.custom_sum?.isSelected = false
                                item2.isSelected = true
                            }
                        } else if (item is CustomSumModel) {
                            itemProsaleBinding.llBorder.gone()
                            itemProsaleBinding.llBorderCustom.visible()
                            // Sets the starting custom sum. On isSatu the minimum is raised to at
                            // least 30000: min_sum "45000" stays, while "10000" shows "30000".
                            // Elsewhere min_sum is used as it is.
                            if (isSatu()) {
                                if (customSum != null) {
                                    if (customSum.min_sum.doubleFromString() > 30000) {
                                        itemProsaleBinding.teCustomSum.setText(customSum.min_sum)
                                    } else {
                                        itemProsaleBinding.teCustomSum.setText("30000")
                                    }
                                } else {
                                    itemProsaleBinding.teCustomSum.setText("30000")
                                }
                            } else {
                                itemProsaleBinding.teCustomSum.setText(item.min_sum)
                            }
                            itemProsaleBinding.teCustomSum.isEnabled = true

                            if (item.isSelected) {
                                itemProsaleBinding.llBorderCustom.setBackgroundResource(R.drawable.check_border_accent)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_blue_16dp_wrapped)
                            } else {
                                itemProsaleBinding.llBorderCustom.setBackgroundResource(R.drawable.check_border_grey)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_grey_16dp_wrapped)
                            }

                            // The text watcher receives this item, the fragment and the binding,
                            // so it can react to edits of the sum.
                            itemProsaleBinding.teCustomSum.addTextChangedListener(
                                TariffPackageTextWatcher(
                                    item,
                                    this,
                                    itemProsaleBinding
                                )
                            )
                            // Selecting the custom tile keeps the typed sum if it is at least
                            // min_sum; otherwise it resets the model and the field to min_sum, so
                            // a minimum of 500 and a typed "300" give 500. The response's custom
                            // sum then becomes the selection, and all packages are deselected.
                            itemProsaleBinding.llBorderCustom.setOnClickListener {
                                val itemCustom = item as CustomSumModel
                                if (itemCustom.isSelected) return@setOnClickListener
                                selectedView?.let {
                                    selectedView!!.findViewById<LinearLayout>(R.id.llBorderCustom)
                                        .setBackgroundResource(R.drawable.check_border_grey)
                                    selectedView!!.findViewById<LinearLayout>(R.id.llBorder)
                                        .setBackgroundResource(R.drawable.check_border_grey)
                                    selectedView!!.findViewById<ImageView>(R.id.ivCheck)
                                        .setImageResource(R.drawable.ic_check_circle_grey_16dp_wrapped)
                                }
                                itemProsaleBinding.llBorderCustom.setBackgroundResource(R.drawable.check_border_accent)
                                itemProsaleBinding.ivCheck.setImageResource(R.drawable.ic_check_circle_blue_16dp_wrapped)
                                selectedView = itemProsaleBinding.rlProSaleItem
                                if (itemProsaleBinding.teCustomSum.text.toString().doubleFromString() >= itemCustom.min_sum.doubleFromString()
                                ) {
                                    itemCustom.sum = itemProsaleBinding.teCustomSum.text.toString()
                                } else {
                                    itemCustom.sum = itemCustom.min_sum
                                    itemProsaleBinding.teCustomSum.setText(itemCustom.min_sum)
                                }
                                presenter.selectedProSale = customSum
                                tariffPackagesResponse.result!!.custom_sum!!.isSelected = true
                                tariffPackagesResponse.result?.packages?.forEach {
                                    it.isSelected = false
                                }
                            }
                        }
                        llProSaleItems?.addView(itemProsaleBinding.root)
                    }
                }
            } else {
                showErrorTariffPackages(null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutInvoice >>> " + e.message)
        }
    }

    /**
     * Builds the prom list. Only the custom sum is shown, and it is selected at once, so the pay
     * buttons work without a tap. A successful response without a custom sum leaves the list empty
     * and shows no error.
     */
    private fun addLayoutTariffPackageProm(tariffPackagesResponse: TariffPackagesResponse?) {
        try {
            llProSaleItems?.removeAllViewsInLayout()
            llProSaleItems?.removeAllViews()
            if (tariffPackagesResponse != null && tariffPackagesResponse.isSuccess()) {
                val customSum = tariffPackagesResponse.result!!.custom_sum ?: return

                presenter.selectedProSale = customSum
                tariffPackagesResponse.result?.custom_sum?.isSelected = true
                tariffPackagesResponse.result?.packages?.forEach {
                    it.isSelected = false
                }

                val itemProsaleBinding = ItemProsaleCustomSumPaymentsBinding.inflate(
                    LayoutInflater.from(activity),
                    llProSaleItems, false
                )
                itemProsaleBinding.teCustomSum.setText(customSum.min_sum)
                // post waits until the field is attached and laid out before focusing it and
                // opening the keyboard.
                if (isOpenFromPush) {
                    itemProsaleBinding.teCustomSum.post {
                        itemProsaleBinding.teCustomSum.requestFocus()
                        SystemUtils.showKeyboard(requireContext(), itemProsaleBinding.teCustomSum)
                    }
                }
                itemProsaleBinding.teCustomSum.addTextChangedListener(
                    PromTariffPackageTextWatcher(customSum, this, itemProsaleBinding)
                )
                itemProsaleBinding.teCustomSum.setHelperText(getString(R.string.input_sum_must_be_from) + " " + customSum.min_sum)
                // The start value is set once before the watcher is attached and again after it.
                // This second value raises min_sum to at least 1000: "500" shows "1000", while
                // "2500" stays. The helper text still shows min_sum unraised.
                if (customSum.min_sum.doubleFromString() > 1000) {
                    itemProsaleBinding.teCustomSum.setText(customSum.min_sum)
                } else {
                    itemProsaleBinding.teCustomSum.setText("1000")
                }
                llProSaleItems?.addView(itemProsaleBinding.root)

                // A "-1" invoice id or a non-empty type focuses the field. Nulling invoiceId
                // limits the "-1" case to one time, while a type focuses the field on every
                // rebuild.
                if (invoiceId == "-1" || !type.isNullOrEmpty()) {
                    itemProsaleBinding.teCustomSum.requestFocus()
                    invoiceId = null
                }
            } else {
                showErrorTariffPackages(null)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutInvoice >>> " + e.message)
        }
    }

    private fun addLayoutLoading(container: LinearLayout?) {
        try {
            container?.removeAllViewsInLayout()
            container?.removeAllViews()
            // x runs from 1 to 3, adding three blinking placeholders.
            for (x in 1 until 4) {
                val itemPaymentLoadingBinding = ItemPaymentLoadingBinding.inflate(
                    LayoutInflater.from(activity),
                    llProSaleItems, false
                )
                itemPaymentLoadingBinding.llPaymentBodyLoading.blink()
                container?.addView(itemPaymentLoadingBinding.root)
            }
        } catch (e: Exception) {
            Log.e(TAG, "addLayoutInvoice >>> " + e.message)
        }
    }

    /**
     * Each error callback shows the message in a toast if there is one, then shows its own retry
     * view, whose click calls the load again.
     */
    override fun showErrorBalances(handleError: String?) {
        showError(handleError)
        llBalanceError?.visible()
    }

    override fun showErrorProsaleBalances(handleError: String?) {
        showError(handleError)
        llBalanceErrorProsale?.visible()
    }

    override fun showErrorInvoices(handleError: String?) {
        showError(handleError)
        llInvoiceError?.visible()
    }

    override fun showErrorPackageOffers(handleError: String?) {
        showError(handleError)
        cvPackageError?.visible()
    }

    /**
     * Also clears the package list, removing any loading placeholders along with earlier tiles.
     */
    override fun showErrorTariffPackages(handleError: String?) {
        showError(handleError)
        cvProSaleError?.visible()
        llProSaleItems?.removeAllViews()
        llProSaleItems?.removeAllViewsInLayout()
    }

    /**
     * Handles a payment made without a chosen card. An invoice is paid with card id -1. A package
     * or custom sum pays the presenter's current selection rather than payModel itself. Anything
     * else starts adding a card, marked as repeating when regular payment info is given.
     */
    fun addPaymentCard(payModel: Any?, regularPaymentInfo: RepeatingPaymentDetailsModel?) {
        if (payModel is InvoiceModel) {
            presenter.makePay(payModel.invoice_id, -1, payModel)
        } else if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenter.makeInvoiceAndPay(
                presenter.selectedProSale,
                -1,
                true,
                false,
                type,
                regularPaymentInfo,
            )
        } else {
            val isRepeatingPay = regularPaymentInfo != null
            presenter.addPaymentCard(isRepeatingPay)
        }
    }

    /**
     * Pays a package, custom sum or invoice with the chosen card id; any other model is ignored.
     */
    fun makePayFromDialog(payModel: Any?, paymentCardId: Int) {
        if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenter.makeInvoiceAndPay(payModel, paymentCardId, false, false, type, null)
        } else if (payModel is InvoiceModel) {
            presenter.makePay(payModel.invoice_id, paymentCardId, payModel)
        }
    }

    /**
     * Creates an invoice for a package or custom sum with card id 0 and both flags false; invoices
     * and other models are ignored.
     */
    fun createInvoice(payModel: Any?) {
        if (payModel is CustomSumModel || payModel is TariffPackageModel) {
            presenter.makeInvoiceAndPay(payModel, 0, false, false, type, null)
        }
    }

    /**
     * Handles the invoice the presenter created. When a finance phone must be added,
     * PaymentPhoneActivity opens under REQUEST_CODE_2, and its OK result pays the invoice in
     * onActivityResult. Otherwise the invoice is converted and opened in PayInvoiceActivity as
     * another way of paying. A null invoice or a failed conversion does nothing.
     */
    override fun onOpenPayActivity(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean) {
        if (invoice_info != null) {
            if (isAddFinancePhone) {
                val intent = Intent(activity, PaymentPhoneActivity::class.java)
                intent.putExtra("invoice_id", invoice_info.invoice_id.toLong())
                activity?.startActivityForResult(intent, PaymentPhoneActivity.REQUEST_CODE_2)
                activity?.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            } else {
                val invoiceModel: InvoiceModel? = presenter.convertInvoiceModel(invoice_info)
                if (invoiceModel != null) {
                    val intent = Intent(activity, PayInvoiceActivity::class.java)
                    intent.putExtra("invoiceModel", invoiceModel as Parcelable?)
                    intent.putExtra("invoice_id", invoiceModel.invoice_id.toString())
                    intent.putExtra("otherCaseOfPay", true)
                    startActivity(intent)
                }
            }
        }
    }

    companion object {

        private const val TAG = "PaymentsFragment"

        /**
         * Request code for the PayActivity launches from the packages button and from
         * openPayActivity.
         */
        private const val PAY_SCREEN_REQUEST_CODE = 1001

        private const val EXTRA_INVOICE_ID = "invoice_id"
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_IS_OPEN_FROM_PUSH = "is_open_from_push"

        /**
         * Builds the fragment with its launch arguments. A null invoice id or type is stored as
         * null and read back as null in onCreate.
         */
        @JvmStatic
        fun newInstance(invoiceId: String?, type: String?, isOpenFromPush: Boolean): PaymentsFragment {
            val fragment = PaymentsFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_INVOICE_ID, invoiceId)
            bundle.putString(EXTRA_TYPE, type)
            bundle.putBoolean(EXTRA_IS_OPEN_FROM_PUSH, isOpenFromPush)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opens the invoice details for the given fragment and logs a card-absent payment start.
         */
        private fun addLayoutInvoiceClick(
            paymentsFragment: PaymentsFragment,
            item: InvoiceModel,
            view: View?
        ) {
            val intent = Intent(paymentsFragment.activity, PayInvoiceActivity::class.java)
            intent.putExtra("invoiceModel", item as Parcelable?)
            paymentsFragment.startActivity(intent)
            FirebaseAnalyticsHelper.paymentCardStart(
                itemId = item.invoice_id.toString(),
                itemName = item.invoice_no,
                price = item.order_info?.total_with_discount,
                isCardPresent = false,
                context = paymentsFragment.requireContext()
            )
        }
    }
}
