/*
 * One route serves two push kinds: irreducible-balance data and unpaid-debt data both open the
 * payments tab. Its type parameter is the base NotificationPushRouteData, so handleRoute accepts
 * either class without a cast.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.MerchantIrreducibleBalanceNotificationPushRouteData
import com.zenrotia.push.notification.MerchantUnpaidDebtNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class MerchantIrreducibleBalanceNotificationRoute : BaseNotificationPushRoute<NotificationPushRouteData>() {

    /**
     * Only these two classes are claimed. Any other route data fails this check and is offered to
     * later routes in the handler's list.
     */
    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
            routeData is MerchantIrreducibleBalanceNotificationPushRouteData ||
                    routeData is MerchantUnpaidDebtNotificationPushRouteData

    override fun handleRoute(
            routeData: NotificationPushRouteData,
            routerProxy: MainRouterProxy
    ) {
        routerProxy.openPaymentsTab()
    }
}
