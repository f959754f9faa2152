/*
 * Accepts pushes that carry a raw link, title, content, interaction id and company id, and turns
 * them into NotificationRouteHandler.Data for the base class's notification flow. canHandle
 * requires all five values to be non-empty. That check is what keeps the !! lookups in
 * extractRouteData, and the base class's interaction-id lookup, from throwing.
 */
package com.zenrotia.push.types

import com.zenrotia.push.PushMessage
import com.zenrotia.ui.deeplink.handlers.NotificationRouteHandler
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

class EsUrlPush(
    dispatcherProvider: DispatcherProvider,
    notificationsRepository: NotificationsRepository,
    notificationCenterProcessor: NotificationCenterProcessor,
    featureToggle: FeatureToggle,
) : BaseESputnikPush<NotificationRouteHandler.Data>(
    dispatcherProvider,
    notificationsRepository,
    notificationCenterProcessor,
    featureToggle,
) {

    override fun canHandle(message: PushMessage): Boolean {
        val data = message.data
        // A key that is missing or maps to "" rejects the message. For example, company_id = ""
        // makes this return false, even if the other four keys are set.
        return data[ES_LINK_RAW_KEY].isNullOrEmpty().not() &&
                data[ES_TITLE_KEY].isNullOrEmpty().not() &&
                data[ES_CONTENT_KEY].isNullOrEmpty().not() &&
                data[ES_INTERACTION_ID_KEY].isNullOrEmpty().not() &&
                data[COMPANY_ID_KEY].isNullOrEmpty().not()
    }

    override fun extractRouteData(input: Map<String, String>): NotificationRouteHandler.Data {
        // Only the link, interaction id and company id go into the route data; title and content
        // are used just for display by the base class.
        return NotificationRouteHandler.Data(
            linkRow = input[ES_LINK_RAW_KEY]!!,
            interactionId = input[ES_INTERACTION_ID_KEY]!!,
            companyId = input[COMPANY_ID_KEY]!!
        )
    }
}
