/*
 * Routes order-list actions to other screens: order details, the packages or tariffs purchase
 * screen, and the payments tab. Only openPackages depends on the injected BuildConfigProvider.
 * openPayments switches a tab in the hosting activity instead of starting a new one.
 */
package com.zenrotia.ui.router

import android.app.Activity

import com.zenrotia.ui.main.OpenTabListener
import com.zenrotia.ui.payWay.container.PayActivity

import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.di.OrdersRouter
import ua.midanor.b2b.feature_tariffs_kmm.TariffsActivity

class OrdersRouterImpl(private val buildConfigProvider: BuildConfigProvider) : OrdersRouter {
    override fun openDetails(activity: Activity, payload: OrderDetailsPayload) {
        activity.startActivity(
            OrderDetailsActivity.newIntent(
                activity,
                payload
            )
        )
    }

    override fun openPackages(activity: Activity) {
        // When isSatu is true, PayActivity opens in Packages mode; otherwise the tariffs screen
        // opens.
        val initIntent = if (buildConfigProvider.isSatu) {
            PayActivity.newIntent(activity, PayActivity.PayType.Packages)
        } else {
            TariffsActivity.newIntent(activity)
        }
        activity.startActivity(initIntent)
    }

    override fun openPayments(activity: Activity) {
        // If the activity does not implement OpenTabListener, the cast yields null and the call
        // does nothing.
        val tabAdapter = activity as? OpenTabListener
        tabAdapter?.openPayments()
    }
}
