/*
 * Hosts a payment flow in one fragment container. onCreate picks the first screen from a PayType
 * intent extra, and bill-creation, bill-detail, web-payment and paid-bill screens are then swapped
 * into the container. Each screen fragment is cached in a nullable field, built on first use and
 * reused with fresh arguments after that. PayViewModel's state flow drives the progress bar, opens
 * PayInvoiceActivity when an invoice arrives, and shows errors as toasts. A back-stack listener
 * sets the toolbar title from the visible fragment's tag, and a shared payment-success flag makes
 * back press close the activity.
 */
package com.zenrotia.ui.payWay.container

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.databinding.ActivityPayPackageBinding
import com.zenrotia.ui.payWay.CreateBillFragmentNew
import com.zenrotia.ui.payWay.DoneOfflineBillFragment
import com.zenrotia.ui.payWay.FootTheBillFragment
import com.zenrotia.ui.payWay.IInvoice
import com.zenrotia.ui.payWay.ListOfPackagesNewFragment
import com.zenrotia.ui.payWay.WebViewFragment
import com.zenrotia.ui.payWay.models.ProSalePackageModel
import com.zenrotia.ui.payWay.new_tariff_packages.ITariff
import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2Fragment
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.utils.PaymentSuccessObserver
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.isSatu
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.replaceFragment
import ua.midanor.b2b.feature_prime_package_kmm.IBuyListener
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageFragment

class PayActivity :
    BaseBindingActivity<ActivityPayPackageBinding>(ActivityPayPackageBinding::inflate), IInvoice, ProgressView {

    private val viewModel: PayViewModel by viewModel()
    private val paymentSuccessObserver: PaymentSuccessObserver by inject()

    /**
     * Kept in sync with PaymentSuccessObserver's flow from onCreate; once true, onBackPressed
     * finishes at once instead of popping fragments.
     */
    private var isPaymentSuccess: Boolean = false
    /**
     * Cached fragment instances; SuccessPackages forwards its packages only to newTariffFragment,
     * and only when that field is set and implements ITariff.
     */
    private var newTariffFragment: NewTariffPackagesV2Fragment? = null
    private var oldTariffFragment: ListOfPackagesNewFragment? = null
    private var primePackageFragment: PrimePackageFragment? = null
    private var createBillFragment: CreateBillFragmentNew? = null
    private var footTheBillFragment: FootTheBillFragment? = null
    private var webViewFragment: WebViewFragment? = null
    private var doneOfflineBillFragment: DoneOfflineBillFragment? = null

    /**
     * Goes through send, which hides the keyboard and asks the view model for an invoice; the
     * result comes back as a SuccessInvoice state handled in setObservers.
     */
    override fun showInvoice(packageId: Int) {
        send(packageId)
    }

    /**
     * The type passed to newInstance is read only when the fragment is first built; later calls
     * reuse the instance and just replace its arguments. A null bundle gives type 0.
     */
    fun showCreateBillScreen(bundle: Bundle?) {
        if (createBillFragment == null) {
            val type = bundle?.getInt(EXTRA_TYPE) ?: 0
            createBillFragment = CreateBillFragmentNew.newInstance(type)
        }
        // Replaces whatever arguments newInstance set, so the bundle given here is what the
        // fragment sees; a null bundle leaves it with null arguments.
        createBillFragment?.arguments = bundle
        replaceFragment(
            R.id.fragment_container,
            createBillFragment!!,
            CreateBillFragmentNew.TAG,
            true
        )
    }

    fun showDetailBillScreen(bundle: Bundle?) {
        if (footTheBillFragment == null) {
            // Built through its no-argument constructor by reflection, with arguments attached
            // right after.
            footTheBillFragment = FootTheBillFragment::class.java.newInstance()
        }
        footTheBillFragment?.arguments = bundle
        replaceFragment(
            R.id.fragment_container,
            footTheBillFragment!!,
            FootTheBillFragment.TAG,
            true
        )
    }

    /**
     * The annotation lists the reflective exceptions newInstance can throw for Java callers;
     * Kotlin callers are not forced to catch them.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun showPayBillScreen(bundle: Bundle?) {
        if (webViewFragment == null) {
            webViewFragment = WebViewFragment::class.java.newInstance()
        }
        webViewFragment?.arguments = bundle
        replaceFragment(
            R.id.fragment_container,
            webViewFragment!!,
            WebViewFragment.TAG
        )
    }

    fun showPaidBillScreen(bundle: Bundle?) {
        if (doneOfflineBillFragment == null) {
            doneOfflineBillFragment = DoneOfflineBillFragment::class.java.newInstance()
        }
        doneOfflineBillFragment?.arguments = bundle
        replaceFragment(
            R.id.fragment_container,
            doneOfflineBillFragment!!,
            DoneOfflineBillFragment.TAG
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to PayType.Packages; from TIRAMISU on, the typed overload is
        // used and older versions take the deprecated one.
        val type =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(EXTRA_TYPE, PayType::class.java)
            else
                @Suppress("DEPRECATION") intent.getParcelableExtra<PayType>(
                    EXTRA_TYPE
                )) ?: PayType.Packages
        binding.progressBarCircular.setBackgroundColor(getCompatColor(R.color.white))
        setListeners()
        setObservers()
        // Collected in lifecycleScope without lifecycle gating, so the flag is updated even while
        // the activity is stopped.
        paymentSuccessObserver.observe().onEach { isPaymentSuccess = it }.launchIn(lifecycleScope)

        // Branch order matters: when prime packages are enabled, every type except BuyTariff lands
        // here. For example, a ProSale entry with prime enabled shows the prime screen, and its
        // data is ignored.
        if (viewModel.isPrimePackageEnable() && type !is PayType.BuyTariff) {
            initPrimePackageFragment()
            binding.toolbarTitle.text = getString(R.string.prime_package_toolbar_title)
        }
        //старые тарифы
        else if (type == PayType.Packages) {
            binding.toolbarTitle.text = getString(R.string.prime_package_toolbar_title)
            initOldTariffPackagesFragment()
            viewModel.fetchPackages()
        }
        //pro sale акшен
        else if (type is PayType.ProSale) {
            // If data is null the bundle stays empty, and showCreateBillScreen then reads type 0
            // from it.
            val bundle = Bundle().apply {
                type.data?.let {
                    // serviceId is a Long; toInt keeps only its low 32 bits, so values outside the
                    // Int range change.
                    val packageModel = com.zenrotia.ui.payWay.models.ProSalePackageModel().apply {
                        discount = it.discount
                        period = it.period
                        price = it.price
                        service_id = it.serviceId.toInt()
                        title = it.title
                    }
                    // The model is passed as JSON under the class-name key, and the receiving
                    // fragment has to read that same key.
                    putString(ProSalePackageModel::class.java.name, Gson().toJson(packageModel))
                    putInt(EXTRA_TYPE, 1)
                }
            }
            showCreateBillScreen(bundle)
        }
        //holidays акшен
        else if (type is PayType.Holidays) {
            val bundle = Bundle().apply {
                type.data?.let {
                    val customSumModel = CustomSumModel(
                        min_sum = it.min_sum,
                        period = it.period,
                        service_id = it.service_id,
                        sum = it.sum
                    )
                    putString(
                        CustomSumModel::class.java.name,
                        Gson().toJson(customSumModel)
                    )
                    // 2 marks the holiday case here, against 1 for pro sale and 0 when data is
                    // missing.
                    putInt(EXTRA_TYPE, 2)
                }
            }
            showCreateBillScreen(bundle)
        } else if (type is PayType.BuyTariff) {
            // No fragment is shown for BuyTariff; the invoice is requested directly, and the Idle
            // branch in setObservers later finishes the activity.
            send(type.serviceId.toInt())
        }
    }

    private fun setListeners() {
        binding.imBackArrow.setOnClickListener { onBackPressed() }
        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        supportFragmentManager.addOnBackStackChangedListener {
            // The title follows the tag of the first visible fragment; tags not matched here, such
            // as the prime or tariff list screens, leave the title unchanged.
            val name = supportFragmentManager.fragments.firstOrNull { it.isVisible }?.tag
            if (name == CreateBillFragmentNew.TAG) {
                binding.toolbarTitle.setText(R.string.add_credit_title)
            } else if (name == FootTheBillFragment.TAG) {
                binding.toolbarTitle.setText(R.string.create_bill_title)
            } else if (name == WebViewFragment.TAG || name == DoneOfflineBillFragment.TAG) {
                binding.toolbarTitle.setText(R.string.pay_bill_title)
            }
        }
    }

    private fun setObservers() {
        // Every state except Loading hides the spinner, so an Error also clears it.
        viewModel.state.onEach { state ->
            if (state !is PayScreenState.Loading) hideProgress()
            when (state) {
                is PayScreenState.SuccessInvoice -> {
                    // These extra keys must match what PayInvoiceActivity reads; detailsOfPay is
                    // the inverse of isSatu().
                    val intent = Intent(this, PayInvoiceActivity::class.java).apply {
                        putExtra("invoiceModel", state.invoice)
                        putExtra("invoice_id", state.invoice.invoice_id.toString())
                        putExtra("otherCaseOfPay", false)
                        putExtra("detailsOfPay", !isSatu())
                    }
                    this.startActivity(intent)
                    // Tells the view model the invoice was handled; if that brings the state to
                    // Idle, a BuyTariff entry finishes here while the invoice screen opens.
                    viewModel.onIdle()
                }

                is PayScreenState.SuccessPackages -> {
                    (newTariffFragment as? ITariff)?.tariffLoad(state.packages)
                    viewModel.onIdle()
                }

                is PayScreenState.Error -> {
                    // A null message falls back to the generic string resource; the error state is
                    // not cleared here.
                    state.message?.let { toast("$it") } ?: run {
                        toast(R.string.something_wrong)
                    }
                }

                PayScreenState.Loading -> showProgress()
                PayScreenState.Idle -> {
                    // The extra is read again here because only entries opened as BuyTariff close
                    // on Idle; the other types keep their screens.
                    val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra(EXTRA_TYPE, PayType::class.java)
                    else
                        @Suppress("DEPRECATION") intent.getParcelableExtra<PayType>(EXTRA_TYPE)

                    if (type is PayType.BuyTariff) {
                        finish()
                    }
                }
            }
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    override fun showProgress() {
        binding.progressBarCircular.isVisible = true
    }

    override fun hideProgress() {
        binding.progressBarCircular.isVisible = false
    }

    private fun initNewTariffPackagesFragment() {
        if (newTariffFragment == null)
            newTariffFragment = NewTariffPackagesV2Fragment.newInstance()

        newTariffFragment?.also {
            replaceFragment(
                R.id.fragment_container,
                it,
                NewTariffPackagesV2Fragment.TAG
            )
        }
    }

    private fun initOldTariffPackagesFragment() {
        if (oldTariffFragment == null) {
            oldTariffFragment = ListOfPackagesNewFragment.newInstance(0)
        }
        oldTariffFragment?.also {
            replaceFragment(
                R.id.fragment_container,
                it,
                ListOfPackagesNewFragment.TAG
            )
        }
    }

    private fun initPrimePackageFragment() {
        if (primePackageFragment == null) {
            primePackageFragment = PrimePackageFragment.newInstance(buyPackageListener)
        }
        primePackageFragment?.also {
            replaceFragment(
                R.id.fragment_container,
                it,
                PrimePackageFragment.TAG
            )
        }
    }

    /**
     * This property is set during construction, before onCreate runs, so initPrimePackageFragment
     * always receives a non-null listener.
     */
    private val buyPackageListener = object : IBuyListener {
        override fun buiPrimePackage(id: Int) {
            showInvoice(id)
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        if (isPaymentSuccess) {
            finish()
            return
        }
        // With more than one back-stack entry, the top screen is popped; otherwise the activity
        // closes with a slide-out-to-the-right animation.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
            super.onBackPressed()
        }
    }

    /**
     * Exceptions thrown synchronously by viewModel.send are only logged, so the user gets no toast
     * for them.
     */
    private fun send(serviceId: Int) {
        try {
            hideKeyboard()
            viewModel.send(serviceId)
        } catch (e: Exception) {
            Log.e(TAG, "button_create_bill >>>" + e.message)
        }
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val TAG = "PayActivity"

        /**
         * Puts the PayType under EXTRA_TYPE; an intent built without it opens as Packages.
         */
        fun newIntent(context: Context, type: PayType): Intent {
            return Intent(context, PayActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            }
        }
    }

    /**
     * Parcelable so it can travel as an intent extra; each subtype picks one branch in onCreate,
     * and the nullable data of ProSale and Holidays leaves their bundles empty when absent.
     */
    sealed class PayType : Parcelable {

        @Parcelize
        data object Packages : PayType()

        @Parcelize
        data class ProSale(val data: TariffPackageModel?) : PayType()

        @Parcelize
        data class Holidays(val data: CustomSumModel?) : PayType()

        @Parcelize
        data class BuyTariff(val serviceId: Long) : PayType()
    }

}
