/*
 * Reports tracking data from a push route input to a callback, then hands the same input, cast to
 * the subclass's data type, to the subclass's handleRoute. Subclasses only implement handleRoute;
 * navigateToRoute is the shared entry that always runs the callback first.
 */
package com.zenrotia.push.notification.routes.base

import com.zenrotia.push.notification.base.NotificationPushResultData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationRoute
import com.zenrotia.ui.main.router.MainRouterProxy

abstract class BaseNotificationPushRoute<Data : NotificationPushRouteData> : NotificationRoute {

    override fun navigateToRoute(
        input: NotificationPushRouteData,
        routerProxy: MainRouterProxy,
        doOnNavigate: (NotificationPushResultData) -> Unit,
    ) {
        val companyId = input.companyId
        val trackingType = input.type
        val esInteractionId = input.esInteractionId
        // The callback runs before handleRoute, so it sees the push's company id, type and
        // interaction id even if handleRoute later throws.
        doOnNavigate.invoke(
            NotificationPushResultData(
                companyId = companyId,
                pushType = trackingType,
                esInteractionId = esInteractionId
            )
        )
        // Precondition: input must be an instance of this route's Data type. The generic cast is
        // unchecked, so a mismatched type is not caught here.
        @Suppress("UNCHECKED_CAST")
        handleRoute((input as Data), routerProxy)
    }

    abstract fun handleRoute(routeData: Data, routerProxy: MainRouterProxy)
}
