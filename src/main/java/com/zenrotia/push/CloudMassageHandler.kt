/*
 * Routes incoming Firebase messages to the first registered push type that accepts them. A
 * RemoteMessage is flattened into a PushMessage, then supportedPushes is scanned in order, so list
 * order decides the winner when several match. handleMessage uses the match to show a
 * notification, and extractNotificationRoute uses it to build navigation route data.
 */
package com.zenrotia.push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.zenrotia.push.types.EsUrlPush
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.ui.deeplink.base.RouteData
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

class CloudMassageHandler(
    dispatcherProvider: DispatcherProvider,
    notificationsRepository: NotificationsRepository,
    notificationCenterProcessor: NotificationCenterProcessor,
    featureToggle: FeatureToggle,
) {

    /**
     * Built once in init and never changed afterwards; it holds a single EsUrlPush, so only
     * messages that push accepts are shown or routed.
     */
    private val supportedPushes: List<Push<out RouteData>>

    init {
        supportedPushes =
            listOf(
                EsUrlPush(
                    dispatcherProvider,
                    notificationsRepository,
                    notificationCenterProcessor,
                    featureToggle,
                ),
            )
    }

    fun handleMessage(message: RemoteMessage, context: Context) {
        val pushMessage = mapRemoteMessageToPushMessage(message)
        val push = supportedPushes.firstOrNull { push -> push.canHandle(pushMessage) }
        push?.showNotification(context, pushMessage)
    }

    fun extractNotificationRoute(pushMessage: PushMessage): NotificationRouteData? {
        val push = supportedPushes.firstOrNull { push -> push.canHandle(pushMessage) }
        val tamTam = push?.extractRouteData(pushMessage.data)
        // The safe cast yields null both when no push matches and when the matched push returns
        // route data that is not a NotificationRouteData.
        return tamTam as? NotificationRouteData
    }

    private fun mapRemoteMessageToPushMessage(remoteMessage: RemoteMessage): PushMessage =
        PushMessage(
            title = remoteMessage.notification?.title,
            body = remoteMessage.notification?.body,
            data = remoteMessage.data,
        )
}
