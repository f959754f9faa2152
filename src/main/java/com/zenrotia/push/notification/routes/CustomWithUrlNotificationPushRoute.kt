/*
 * Handles pushes that carry a link. canHandle claims only CustomWithUrlNotificationPushRouteData,
 * and handling opens a web view.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.CustomWithUrlNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class CustomWithUrlNotificationPushRoute :
    BaseNotificationPushRoute<CustomWithUrlNotificationPushRouteData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
        routeData is CustomWithUrlNotificationPushRouteData

    /**
     * serviceId and redirectUrl come straight from the push data and are passed in that order to
     * openWebView.
     */
    override fun handleRoute(routeData: CustomWithUrlNotificationPushRouteData, routerProxy: MainRouterProxy) {
        routerProxy.openWebView(routeData.serviceId, routeData.redirectUrl)
    }
}
