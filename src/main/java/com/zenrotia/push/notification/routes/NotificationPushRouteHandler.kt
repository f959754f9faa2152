/*
 * Dispatches route data to the first registered NotificationRoute whose canHandle accepts it. List
 * order decides priority when two routes claim the same data.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.base.NotificationPushResultData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class NotificationPushRouteHandler(
    private val routeHandlers: List<NotificationRoute>
) {

    fun handleRoute(
        routeData: NotificationPushRouteData,
        routerProxy: MainRouterProxy,
        doOnNavigate: (resultData: NotificationPushResultData) -> Unit
    ) {
        // With no matching route the call returns without navigating, and doOnNavigate is never
        // invoked from here.
        val route = routeHandlers.find { it.canHandle(routeData) } ?: return
        route.navigateToRoute(routeData, routerProxy, doOnNavigate)
    }
}
