/*
 * Routes balance pushes to the payments tab. canHandle claims only
 * BalancesNotificationPushRouteData instances.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.BalancesNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class BalancesNotificationPushRoute :
    BaseNotificationPushRoute<BalancesNotificationPushRouteData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
        routeData is BalancesNotificationPushRouteData

    /**
     * routeData is not read: every balance push opens the same payments tab, whatever its fields
     * hold.
     */
    override fun handleRoute(routeData: BalancesNotificationPushRouteData, routerProxy: MainRouterProxy) {
        routerProxy.openPaymentsTab()
    }
}
