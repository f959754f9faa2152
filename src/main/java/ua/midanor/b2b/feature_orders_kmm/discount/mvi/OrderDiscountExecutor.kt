/*
 * Drives the order discount screen: it takes the order payload from the Init action, turns each
 * user intent into state messages, and sends the chosen discount to the remote data source. The
 * discount field and the final price field are kept in step, so editing either one recomputes the
 * other from the order's price without discount in payload. Each edit is checked against the
 * current discount type, which sets the accept button and the field error. Applying a discount
 * reports analytics, turns loading on around the network call, and publishes either a success
 * label or an error label.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountFinishEvent
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.details.analytics.OrderDetailsAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountStringProvider
import ua.midanor.b2b.feature_orders_kmm.discount.model.DiscountType
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.discount.model.SetOrderDiscountResult
import ua.midanor.b2b.feature_orders_kmm.mapper.formatPriceTotals
import ua.midanor.b2b.feature_orders_kmm.source.OrdersRemoteDataSource

internal class OrderDiscountExecutor(
    private val remoteDataSource: OrdersRemoteDataSource,
    private val analytics: OrderDetailsAnalyticsDelegate,
    private val stringProvider: OrderDiscountStringProvider,
    private val buildConfigProvider: BuildConfigProvider,
) : CoroutineExecutor<
        OrderDiscountIntent,
        OrderDiscountAction,
        OrderDiscountState,
        OrderDiscountMessage,
        OrderDiscountLabel>() {
    /**
     * Only the Init action sets this, and every intent handler reads it, so Init must run before
     * any intent or the access throws.
     */
    private lateinit var payload: OrderDiscountPayload

    override fun executeAction(action: OrderDiscountAction) {
        super.executeAction(action)
        when (action) {
            is OrderDiscountAction.Init -> {
                payload = action.payload
                // With no current discount the form starts empty, and the accept flag and derived
                // price use the discount type already in state.
                val initialDiscount = payload.currentDiscount ?: DEFAULT_VALUE
                dispatch(
                    message = OrderDiscountMessage.SetInitialValues(
                        discount = initialDiscount,
                        isAcceptButtonEnabled = isDiscountCorrect(state().discountType, initialDiscount),
                        orderPriceWithDiscount = calculateOrderPriceWithDiscount(initialDiscount, state().discountType)
                    )
                )
            }
        }
    }

    override fun executeIntent(intent: OrderDiscountIntent) {
        super.executeIntent(intent)
        when (intent) {
            OrderDiscountIntent.ClearDiscount -> {
                updateDiscount(DEFAULT_VALUE)
            }

            is OrderDiscountIntent.UpdatePrice -> {
                // Input longer than MAX_FIELD_LENGTH is dropped, so the field keeps its previous
                // value.
                if (intent.price.length > MAX_FIELD_LENGTH) return
                updatePrice(intent.price)
            }

            OrderDiscountIntent.ClearPrice -> {
                // Sets the discount to the whole price without discount. With SUM the derived
                // price is then exactly zero, which shows as empty, and accept is disabled because
                // less than MIN_ORDER_PRICE would remain.
                updateDiscount(payload.orderPriceWithoutDiscount ?: DEFAULT_VALUE)
            }

            is OrderDiscountIntent.UpdateDiscount -> {
                if (intent.discount.length > MAX_FIELD_LENGTH) return
                // A minus sign is refused as text here, before any parsing takes place.
                if (intent.discount.contains("-")) return
                updateDiscount(intent.discount)
            }

            is OrderDiscountIntent.ChangeDiscountType -> {
                val discountType = intent.type
                // A type switch resets the discount to empty and the price to the full price, so
                // validity is judged for the empty value under the new type.
                val isDiscountCorrect = isDiscountCorrect(intent.type, DEFAULT_VALUE)
                val updatedPrice = payload.orderPriceWithoutDiscount ?: DEFAULT_VALUE
                // Only the SUM type lets the user edit the final price directly.
                val isSumDiscount = intent.type == DiscountType.SUM
                dispatch(
                    message = OrderDiscountMessage.UpdateDiscountType(
                        discountType = discountType,
                        isAcceptButtonEnabled = isDiscountCorrect,
                        discount = DEFAULT_VALUE,
                        orderPriceWithDiscount = updatedPrice,
                        isPriceFieldEnabled = isSumDiscount
                    )
                )
            }

            OrderDiscountIntent.ApplyDiscount -> {
                // Applies the values that state holds at this moment.
                val state = state()
                applyDiscount(state.discountType, state.discount)
            }
        }
    }

    /**
     * Handles discount-field edits and clears by deriving the final price from the discount. An
     * invalid value still goes into state, but with the type's error text and accept disabled.
     */
    private fun updateDiscount(discountStr: String) {
        val isDiscountCorrect = isDiscountCorrect(state().discountType, discountStr)
        val errorDescription = if (!isDiscountCorrect) {
            getDiscountFieldError(state().discountType)
        } else {
            DEFAULT_VALUE
        }
        dispatch(
            OrderDiscountMessage.UpdateDiscount(
                discount = discountStr,
                isAcceptButtonEnabled = isDiscountCorrect,
                orderPriceWithDiscount = calculateOrderPriceWithDiscount(discountStr, state().discountType),
                discountError = errorDescription
            )
        )
    }

    private fun updatePrice(priceStr: String) {
        val price = payload.orderPriceWithoutDiscount.doubleFromString()
        // Works the other way from updateDiscount: the discount is the base minus the typed price,
        // so a base of 1000 and a typed 850 give 150. The typed text is stored as the price
        // unchanged.
        val discountDouble = price - priceStr.doubleFromString()
        val discountStr = discountDouble.stringDecimal()
        val isDiscountCorrect = isDiscountCorrect(state().discountType, discountStr)
        val errorDescription = if (!isDiscountCorrect) {
            getDiscountFieldError(state().discountType)
        } else {
            DEFAULT_VALUE
        }
        dispatch(
            OrderDiscountMessage.UpdateDiscount(
                discount = discountStr,
                isAcceptButtonEnabled = isDiscountCorrect,
                orderPriceWithDiscount = priceStr,
                discountError = errorDescription
            )
        )
    }

    private fun calculateOrderPriceWithDiscount(discountStr: String, discountType: DiscountType): String {
        val discountPrice = payload.orderPriceWithoutDiscount.doubleFromString() - getDiscountFromString(discountStr, discountType)
        // A base of 1000 with PERCENT 10 gives 1000 - 100 = 900. An exact zero result is shown as
        // an empty field.
        return if (discountPrice == .0) DEFAULT_VALUE else discountPrice.stringDecimal()
    }

    private fun getDiscountFromString(discountStr: String, discountType: DiscountType): Double {
        val price = payload.orderPriceWithoutDiscount.doubleFromString()
        val priceWithoutDiscount = discountStr.doubleFromString()
        // Turns the entered value into an absolute amount. PERCENT takes that share of the price
        // without discount, so 15 on 1000 gives 150, while SUM uses the value as it is.
        val discount = when (discountType) {
            DiscountType.PERCENT -> {
                price * priceWithoutDiscount / 100
            }

            DiscountType.SUM -> {
                priceWithoutDiscount
            }
        }
        // Discounts of at most one cent are treated as no discount
        val roundedDiscount = if (discount in 0.0..0.01) {
            0.0
        } else {
            discount
        }
        return roundedDiscount
    }

    private fun isDiscountCorrect(discountType: DiscountType, discount: String): Boolean {
        // The sign is kept, so a negative discount is rejected.
        val discountDouble = discount.doubleFromString()
        return when (discountType) {
            DiscountType.PERCENT -> {
                // The bounds are inclusive and match MAX_PERCENT_DISCOUNT, so 98 passes and 98.5
                // does not.
                discountDouble in 0.0..98.0
            }

            DiscountType.SUM -> {
                // At least MIN_ORDER_PRICE must remain: with a price of 100, a discount of 99
                // passes and 99.5 fails.
                discountDouble >= 0.0 &&
                    (payload.orderPriceWithoutDiscount.doubleFromString() - discountDouble) >= 1.0
            }
        }
    }

    private fun getDiscountFieldError(discountType: DiscountType): String = stringProvider.getDiscountFieldError(
        when (discountType) {
            DiscountType.PERCENT -> MAX_PERCENT_DISCOUNT_STR
            DiscountType.SUM -> {
                // Shows the largest allowed sum, which is the price minus MIN_ORDER_PRICE (249 for
                // a price of 250), followed by the currency symbol. A price at or below the
                // minimum shows the minimum itself.
                val price = if (payload.orderPriceWithoutDiscount.doubleFromString() > MIN_ORDER_PRICE) {
                    payload.orderPriceWithoutDiscount.doubleFromString() - MIN_ORDER_PRICE
                } else {
                    MIN_ORDER_PRICE
                }
                price.stringDecimal() + " ${buildConfigProvider.currencySymbol}"
            }
        }
    )

    private fun applyDiscount(
        discountType: DiscountType,
        discountStr: String
    ) {
        // Analytics is sent before the request, so it records each apply attempt whatever the
        // outcome.
        analytics.sendAddDiscountFinishEvent(
            orderId = payload.orderId,
            discountType = if (discountType == DiscountType.PERCENT) {
                OrderDetailsAddDiscountFinishEvent.DiscountType.PERCENT
            } else {
                OrderDetailsAddDiscountFinishEvent.DiscountType.VALUE
            }
        )
        // Loading is turned on at once and turned off at the end of the coroutine, after either
        // result branch.
        dispatch(OrderDiscountMessage.UpdateLoading(true))
        scope.launch {
            // The server receives an absolute amount: a percent is converted first, and amounts in
            // the one-cent band are sent as zero.
            val setDiscountResult = getDiscountFromString(discountStr, discountType)
            when (val result = remoteDataSource.setDiscount(
                cartId = payload.cartId,
                discount = setDiscountResult
            )) {
                is Either.Success -> {
                    val response = result.value
                    // A successful call can still carry error text, which is shown in place of the
                    // success label.
                    if (!response.error.isNullOrEmpty()) {
                        publish(OrderDiscountLabel.ShowError(response.error))
                    } else {
                        val discountPriceWithModifiers: CharSequence =
                            formatPriceTotals(response.priceTotalsWithModifiers) ?: ""
                        val discountPriceWithModifiersAndOffers: CharSequence =
                            formatPriceTotals(response.priceTotalsWithAppliedOffers) ?: ""
                        val result = SetOrderDiscountResult(
                            discount = setDiscountResult,
                            totalPriceWithDiscount = discountPriceWithModifiersAndOffers.ifEmpty { discountPriceWithModifiers }.toString()
                        )
                        publish(OrderDiscountLabel.ApplyDiscountSuccess(result = result))
                    }
                }

                is Either.Failure -> {
                    // Falls back to the provider's generic apply error when the failure has no
                    // message.
                    publish(OrderDiscountLabel.ShowError(result.error.message ?: stringProvider.getApplyDiscountError()))
                }
            }
            dispatch(OrderDiscountMessage.UpdateLoading(false))
        }
    }
}
