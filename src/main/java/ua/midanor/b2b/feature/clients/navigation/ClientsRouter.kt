/*
 * Declares navigation from an Activity to order creation or a client's orders list, both keyed by
 * client id.
 */
package ua.midanor.b2b.feature.clients.navigation

import android.app.Activity

interface ClientsRouter {
    fun navigateToCreateOrder(activity: Activity, clientId: Long)
    fun navigateToClientOrdersList(activity: Activity, clientId: Long)
}
