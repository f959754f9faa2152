/*
 * Sends unprocessed-orders pushes to the order list. canHandle claims only
 * MerchantUnprocessedOrdersNotificationPushRouteData.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.MerchantUnprocessedOrdersNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class MerchantUnprocessedOrdersNotificationPushRoute : BaseNotificationPushRoute<MerchantUnprocessedOrdersNotificationPushRouteData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
            routeData is MerchantUnprocessedOrdersNotificationPushRouteData

    /**
     * No field of routeData is read: every such push opens the same list, whatever its company or
     * interaction id.
     */
    override fun handleRoute(
            routeData: MerchantUnprocessedOrdersNotificationPushRouteData,
            routerProxy: MainRouterProxy
    ) {
        routerProxy.openOrderList()
    }
}
