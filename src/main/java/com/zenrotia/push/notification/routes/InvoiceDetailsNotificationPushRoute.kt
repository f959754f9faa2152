/*
 * Opens invoice details for InvoiceDetailsNotificationPushRouteData, the only class canHandle
 * accepts.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.InvoiceDetailsNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class InvoiceDetailsNotificationPushRoute :
    BaseNotificationPushRoute<InvoiceDetailsNotificationPushRouteData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
        routeData is InvoiceDetailsNotificationPushRouteData

    /**
     * invoiceId is forwarded as-is, so the router receives whatever id type the push data defines.
     */
    override fun handleRoute(routeData: InvoiceDetailsNotificationPushRouteData, routerProxy: MainRouterProxy) {
        routerProxy.openInvoiceDetails(routeData.invoiceId)
    }
}
