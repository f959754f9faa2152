/*
 * Sends chat pushes to the matching chat room. canHandle claims only
 * ChatDetailsNotificationPushRouteData instances.
 */
package com.zenrotia.push.notification.routes

import com.zenrotia.push.notification.ChatDetailsNotificationPushRouteData
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import com.zenrotia.ui.main.router.MainRouterProxy

class ChatDetailsNotificationPushRoute :
    BaseNotificationPushRoute<ChatDetailsNotificationPushRouteData>() {

    override fun canHandle(routeData: NotificationPushRouteData): Boolean =
        routeData is ChatDetailsNotificationPushRouteData

    /**
     * roomId is the only field used from the push, and it goes to the router unchanged.
     */
    override fun handleRoute(routeData: ChatDetailsNotificationPushRouteData, routerProxy: MainRouterProxy) {
        routerProxy.openChatDetails(routeData.roomId)
    }
}
