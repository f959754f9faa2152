/*
 * Drives the pay screen by publishing PayScreenState values through one StateFlow that the UI
 * collects. fetchPackages builds a package store, subscribes to its states through Reaktive and
 * then asks it to fetch the list. send posts a create-invoice request through RxJava and maps the
 * reply into an InvoiceModel. Each request path emits Loading once it starts and ends in a success
 * state or Error, and onIdle resets to Idle. The two Rx libraries keep separate disposables, and
 * onCleared releases both.
 */
package com.zenrotia.ui.payWay.container

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.utils.NetworkUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.packages.list.InteractActions
import ua.midanor.b2b.packages.list.PackagesListAction
import ua.midanor.b2b.packages.list.PackagesListModel

class PayViewModel(
    private val companySettingsRepository: CompanySettingsRepository,
    private val apiService: ApiInterface
) : ViewModel() {

    /**
     * Holds the RxJava subscriptions made by send, so they can be released together in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reaktive subscription to the current package store; it is replaced on every fetchPackages
     * call and disposed in onCleared.
     */
    private var packagesDisposable: Disposable? = null

    /**
     * Starts at Idle. StateFlow skips a value equal to the current one, so emitting the Idle or
     * Loading object while already in it reaches no collector. The class states have no equals, so
     * each new instance is delivered.
     */
    private val _state = MutableStateFlow<PayScreenState>(PayScreenState.Idle)
    val state: StateFlow<PayScreenState> = _state.asStateFlow()

    fun fetchPackages() {
        // tryEmit on a MutableStateFlow never suspends and always sets the value.
        _state.tryEmit(PayScreenState.Loading)
        // A new store is built on every call, so nothing from an earlier store's results is
        // reused.
        val packagesListStore = PackagesListModel("https://my.marketplace.example").store
        // The previous subscription is disposed first, so only the newest store's states reach
        // _state even if an older fetch is still running.
        packagesDisposable?.dispose()
        packagesDisposable = packagesListStore.states()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe {
                // Only states with the PACKAGES_LIST action reach the screen; other store states
                // are ignored. A failed fetch becomes Error, and a null list an empty one.
                if (it.action == InteractActions.PACKAGES_LIST) {
                    _state.tryEmit(
                        it.error?.let { error -> PayScreenState.Error(error.message) } ?: PayScreenState.SuccessPackages(
                            it.packagesViewModels?.toList() ?: emptyList()
                        )
                    )
                }
            }
        // The fetch is requested only after the subscription above is in place.
        packagesListStore.acceptAction(PackagesListAction.FetchList)
    }

    fun send(serviceId: Int) {
        try {
            // Without a network the call returns before emitting Loading, leaving the state
            // unchanged and sending no request.
            if (!NetworkUtil.isNetworkAvailable()) return
            _state.tryEmit(PayScreenState.Loading)
            val data = HashMap<String, Any>()
            data["service_id"] = serviceId
            // period_id is always sent as 0; only the service id varies.
            data["period_id"] = 0
            compositeDisposable.add(
                apiService.setCreateInvoice(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (result.status == "success" && result.result.invoice_info != null) {
                            // This branch runs only when status is "success" and invoice_info is
                            // non-null; any other reply becomes an Error with no message.
                            val invoiceInfo = result.result.invoice_info
                            // The network invoice is copied field by field into the screen's
                            // InvoiceModel, with invoice_id widened to Long.
                            val invoiceResult = InvoiceModel()

                            //region InvoiceModel
                            invoiceResult.invoice_id = invoiceInfo.invoice_id.toLong()
                            invoiceResult.can_be_paid = invoiceInfo.isCan_be_paid
                            invoiceResult.date_created = invoiceInfo.date_created
                            invoiceResult.date_expired = invoiceInfo.date_expired
                            invoiceResult.email_recipient = invoiceInfo.email_recipient
                            invoiceResult.invoice_no = invoiceInfo.invoice_no

                            //region OrderInfoModel
                            val orderInfoResult = OrderInfoModel()
                            orderInfoResult.discount = invoiceInfo.order_info.discount
                            orderInfoResult.total_with_discount =
                                invoiceInfo.order_info.total_with_discount
                            orderInfoResult.total_without_vat =
                                invoiceInfo.order_info.total_without_vat
                            orderInfoResult.vat_amount = invoiceInfo.order_info.vat_amount

                            //region ServiceModel
                            orderInfoResult.services = ArrayList()
                            // services was just set to a new empty list, so a null service list in
                            // the reply leaves it empty rather than null. Each service keeps its
                            // name, price, undiscounted price and bonus, in the reply's order.
                            invoiceInfo.order_info.services?.forEach { item ->
                                orderInfoResult.services!!.add(
                                    ServiceModel(
                                        item.service_name,
                                        item.service_price,
                                        item.service_price_without_discount,
                                        item.service_bonus
                                    )
                                )
                            }
                            //endregion

                            //region OrderInfoModel
                            invoiceResult.order_info = orderInfoResult
                            //endregion
                            //endregion
                            _state.tryEmit(PayScreenState.SuccessInvoice(invoiceResult))
                        } else {
                            _state.tryEmit(PayScreenState.Error())
                        }
                    }, { error ->
                        _state.tryEmit(PayScreenState.Error(error.message))
                    })
            )
        } catch (ex: Exception) {
            // Only exceptions thrown while setting up the request land here. They are logged and
            // no state is emitted; failures in the stream itself go to the error callback above
            // instead.
            val TAG = PayViewModel::class.simpleName
            Log.e(TAG, "button_create_bill >>>" + ex.message)
        }
    }

    fun isPrimePackageEnable(): Boolean {
        // Null company settings yield false.
        return companySettingsRepository.companySettings()?.companyShouldSeeUnlimitedPackageLanding
            ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every RxJava subscription from send. The Reaktive package subscription is
        // a different type, so it is disposed separately below.
        compositeDisposable.clear()
        packagesDisposable?.dispose()
        packagesDisposable = null
    }

    fun onIdle() {
        // Returns the screen to Idle after a result is handled; calling it while already Idle
        // emits nothing new.
        _state.tryEmit(PayScreenState.Idle)
    }
}
