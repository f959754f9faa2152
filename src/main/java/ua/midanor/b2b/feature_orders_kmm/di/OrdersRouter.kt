/*
 * Declares navigation from an Activity to the order details, packages and payments screens,
 * leaving how each one is opened to implementations.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import android.app.Activity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

interface OrdersRouter {
    fun openDetails(activity: Activity, payload: OrderDetailsPayload)
    fun openPackages(activity: Activity)
    fun openPayments(activity: Activity)
}
