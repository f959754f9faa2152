/*
 * Opens order details for OrderDetailsNotificationPushRouteDataData, the only class canHandle
 * accepts.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.OrderDetailsNotificationPushRouteDataData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class OrderDetailsNotificationPushRoute : BaseNotificationPushRoute<OrderDetailsNotificationPushRouteDataData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
        routeData is OrderDetailsNotificationPushRouteDataData

    override fun handleRoute(routeData: OrderDetailsNotificationPushRouteDataData, routerProxy: MainRouterProxy) {
        // orderId is an Int in the push data but the router takes a Long. toLong widens it without
        // loss; for example 42 becomes 42L.
        routerProxy.openOrderDetails(routeData.orderId.toLong())
    }
}
