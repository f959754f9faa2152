/*
 * Sends the user from the clients feature into order screens: a new order for a client, and that
 * client's list of orders. Each method builds the intent from the client id and starts it right
 * away on the given activity.
 */
package com.zenrotia.ui.clients.navigation

import android.app.Activity
import ua.midanor.b2b.feature.clients.navigation.ClientsRouter
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.ClientOrdersActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload

class ClientsRouterImpl : ClientsRouter {
    override fun navigateToCreateOrder(activity: Activity, clientId: Long) {
        val payload = OrderDetailsPayload.CreateFromClient(clientId)
        val intent = OrderDetailsActivity.newIntent(activity, payload)
        activity.startActivity(intent)
    }

    override fun navigateToClientOrdersList(activity: Activity, clientId: Long) {
        val intent = ClientOrdersActivity.clientsOrdersListIntent(activity, clientId)
        activity.startActivity(intent)
    }
}
