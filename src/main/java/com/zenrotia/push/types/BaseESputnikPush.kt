/*
 * Shows a local notification for a data push and then reports it as delivered. showNotification
 * stores the payload in the notification center, asks the subclass for route data through
 * extractRouteData, and wraps that route data in a MainActivity intent. It then posts the
 * notification and schedules the delivery status worker, in that order. Subclasses decide which
 * messages they accept and how route data is built. They can also override the storing and
 * delivery steps.
 */
package com.zenrotia.push.types

import android.content.Context
import android.content.Intent
import com.zenrotia.R
import com.zenrotia.push.Push
import com.zenrotia.push.PushMessage
import com.zenrotia.push.worker.EsNotificationStatusWorker
import com.zenrotia.push.worker.NotificationStatus
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.utils.helpers.notifications.NotificationHelper
import com.zenrotia.utils.helpers.notifications.NotificationID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import ua.midanor.b2b.core.extensions.logError
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

abstract class BaseESputnikPush<Data : NotificationRouteData>(
    dispatcherProvider: DispatcherProvider,
    private val notificationsRepository: NotificationsRepository,
    private val notificationCenterProcessor: NotificationCenterProcessor,
    private val featureToggle: FeatureToggle,
) : Push<Data> {

    /**
     * Logs any uncaught exception from coroutines started in scope instead of letting it
     * propagate.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.logError()
        }
    }

    /**
     * Runs on the provider's IO dispatcher with the logging handler attached.
     */
    private val scope: CoroutineScope =
        CoroutineScope(dispatcherProvider.io + coroutineExceptionHandler)

    override fun showNotification(context: Context, pushMessage: PushMessage) {
        val notificationHelper = NotificationHelper(context)
        val defaultChannelId = context.getString(R.string.default_notification_channel_id)
        val applicationName = context.getString(R.string.app_name)
        val data = pushMessage.data
        val title = data[ES_TITLE_KEY]
        val content = data[ES_CONTENT_KEY]
        // The payload is saved before route extraction, so it stays stored even if
        // extractRouteData throws on a missing key.
        savePushToDB(data)

        val routeData = extractRouteData(pushMessage.data)

        val resultIntent = MainActivity.createIntentFromDataPushRouteData(
            context,
            routeData
        )

        val notification = notificationHelper.createNotification(
            if (title.isNullOrBlank()) null else title,
            content,
            defaultChannelId,
            R.drawable.ic_stat_onesignal_default,
            R.color.colorPrimary,
            resultIntent
        )

        notificationHelper.showNotification(
            notification,
            NotificationID.generateId(),
            defaultChannelId,
            applicationName
        )

        // Delivery is reported only after the notification has been posted; an exception in an
        // earlier step skips it.
        sendNotificationDelivered(context, pushMessage)
    }

    open fun sendNotificationDelivered(context: Context, pushMessage: PushMessage){
        val data = pushMessage.data
        // Precondition: the payload must contain es_interaction_id, otherwise the !! throws a
        // NullPointerException.
        val esInteractionId = data[ES_INTERACTION_ID_KEY]!!
        EsNotificationStatusWorker.launchForDataPush(
            context,
            esInteractionId,
            NotificationStatus.DELIVERED
        )
    }

    /**
     * Open so subclasses can replace or extend how the raw payload is stored.
     */
    open fun savePushToDB(data: Map<String, String>) {
        notificationCenterProcessor.saveNotificationFromData(data)
    }

    companion object {
        /**
         * Keys looked up in PushMessage.data; subclasses use them to validate and extract route
         * data.
         */
        const val ES_LINK_RAW_KEY = "es_link_raw"
        const val ES_TITLE_KEY = "es_title"
        const val ES_CONTENT_KEY = "es_content"
        const val ES_INTERACTION_ID_KEY = "es_interaction_id"
        const val COMPANY_ID_KEY = "company_id"
    }
}
