/*
 * Builds a Notification from push data and saves it in the background. processData requires a
 * title, content and a numeric company id. It adds ids parsed from the link by a matching handler,
 * then keeps only notifications that the save rule accepts. saveNotificationFromData runs
 * processData and hands the result to the repository on an IO scope.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.date.DateTimeUtils
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.models.Notification

class NotificationCenterProcessorImpl(
    private val handlers: List<NotificationDeepLinkHandler>,
    private val notificationsRepository: NotificationsRepository,
    private val featureToggle: FeatureToggle,
    dispatcherProvider: DispatcherProvider
) : NotificationCenterProcessor {

    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    override fun processData(data: Map<String, String>): Notification? {
        val esLinkRaw = data[NotificationCenterConstants.ES_LINK_RAW_KEY]
        val esTitle = data[NotificationCenterConstants.ES_TITLE_KEY] ?: return null
        val esContent = data[NotificationCenterConstants.ES_CONTENT_KEY] ?: return null
        // A company id that is not a valid Long, such as "abc", drops the notification just like a
        // missing one.
        val companyId = data[NotificationCenterConstants.COMPANY_ID_KEY]?.toLongOrNull() ?: return null

        val extractedData = esLinkRaw?.let { link ->
            handlers
                .lastOrNull { it.canHandle(link) }
                ?.extract(link)
                .orEmpty()
        }.orEmpty()

        // Extracted keys override keys of the same name from the push, so a parsed order_id
        // replaces one sent in the data.
        val mergedData = data + extractedData
        val canBeSaved = canBeSavedToDB(mergedData)

        return if (canBeSaved) {
            Notification(
                title = esTitle,
                message = esContent,
                pushData = mergedData,
                companyId = companyId,
                date = DateTimeUtils.getCurrentTimeStamp()
            )
        } else {
            null
        }
    }

    override fun saveNotificationFromData(data: Map<String, String>) {
        val notification = processData(data) ?: return
        // The call returns before the save finishes.
        coroutineScope.launch {
            notificationsRepository.saveNotification(notification)
        }
    }

    private fun canBeSavedToDB(data: Map<String, String>): Boolean {
        // Chat notifications are kept only while the feature flag is on. Any other notification
        // needs an order id, either from the push itself or parsed from an order link.
        return if (data.containsKey(NotificationCenterConstants.ROOM_ID_KEY)) {
            featureToggle.isEnabled(FeatureFlag.MultiplatformChatPushesIsSaveable)
        } else {
            data.containsKey(NotificationCenterConstants.ORDER_ID_KEY)
        }
    }
}
