/*
 * Names the discount store's full type, fixing its intent, state and label types.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.mvi

import com.arkivanov.mvikotlin.core.store.Store

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
interface OrderDiscountStore : Store<OrderDiscountIntent, OrderDiscountState, OrderDiscountLabel>
