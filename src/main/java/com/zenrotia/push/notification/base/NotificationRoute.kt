/*
 * A route claims route data through canHandle. NotificationPushRouteHandler then calls
 * navigateToRoute only on the first claiming route and passes the doOnNavigate callback along.
 */
package com.zenrotia.push.notification.base

import com.zenrotia.ui.main.router.MainRouterProxy

interface NotificationRoute {
    fun canHandle(routeData: NotificationPushRouteData): Boolean

    fun navigateToRoute(
        input: NotificationPushRouteData,
        routerProxy: MainRouterProxy,
        doOnNavigate: (resultData: NotificationPushResultData) -> Unit
    )
}
