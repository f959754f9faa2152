/*
 * Loads the payment options for one order and turns screen events into one-shot actions.
 * obtainEvent is the entry point. Init starts a request through api, and its result is filtered
 * and marked before it is stored in state. OptionClicked emits an action that carries orderId. Any
 * failure in the request coroutine goes to coroutineExceptionHandler, which clears the loading
 * flag and emits a no-network or message action. state keeps the latest screen data, while action
 * delivers transient events.
 */
package com.zenrotia.ui.orders.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OrderPaymentViewModel(
    private val api: ApiInterface,
    private val optionId: Long,
    private val orderId: Long
) : ViewModel() {
    private val _state = MutableStateFlow(OrderPaymentsViewState())
    val state = _state.asStateFlow()

    /**
     * Buffers one action beyond active collectors. With DROP_OLDEST, tryEmit always succeeds, and
     * a newer action replaces an older one not yet consumed.
     */
    private val _action = MutableSharedFlow<OrderPaymentsAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val action: SharedFlow<OrderPaymentsAction> = _action.asSharedFlow()

    fun obtainEvent(event: OrderPaymentsEvent) {
        when (event) {
            is OrderPaymentsEvent.OptionClicked ->
                _action.tryEmit(
                    OrderPaymentsAction.ChangePaymentOptionAndSendAnalytics(
                        option = event.option,
                        orderId = orderId
                    )
                )
            OrderPaymentsEvent.Init -> {
                getPaymentOptions()
            }
        }
    }

    private fun getPaymentOptions() {
        viewModelScope.launch(coroutineExceptionHandler) {
            _state.value = _state.value.copy(isLoading = true)
            val value = api.getPaymentOptions()
            if (value.isSuccess) {
                // Pay-later and pay-in-parts options are not offered on this screen
                value.options.removeAll { it.type == PaymentType.PAY_LATER.code || it.type == PaymentType.PAY_IN_PARTS.code }
                // Marks the option whose id equals optionId as checked. If no id matches, nothing
                // is checked. If several options share that id, all of them are checked.
                value.options.filter { it.id == optionId }.forEach {
                    it.isChecked = true
                }
                _state.value = _state.value.copy(isLoading = false, paymentOptions = value.options)
            } else {
                // Throws IllegalStateException, so an unsuccessful response takes the same path
                // through coroutineExceptionHandler as a thrown network error, and isLoading is
                // reset there.
                error("Payment options request was not successful")
            }
        }
    }

    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // emit suspends, so the handler starts a new coroutine in viewModelScope to update
                // state and send the action.
                viewModelScope.launch {
                    _state.value = _state.value.copy(isLoading = false)
                    if (exception is NoNetworkException) {
                        _action.emit(OrderPaymentsAction.NoNetworkError)
                    } else {
                        val model = NetworkErrorHandler().errorHandler(exception)
                        _action.emit(OrderPaymentsAction.Error(model.message))
                    }
                }
            }
        }

    enum class PaymentType(val code: String) {
        PAY_LATER("evopay_later"),
        CASH("cash"),
        COD("cod"),
        NON_CASH("non_cash"),
        PAY_IN_PARTS("rpay_parts")
    }
}
