/*
 * Matches pushes whose type is merchant_unprocessed_orders and builds
 * MerchantUnprocessedOrdersNotificationPushRouteData from the data of a PushMessage or a Bundle.
 */
package com.zenrotia.push.notification

import android.os.Bundle

import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class MerchantUnprocessedOrdersNotificationPush :
    BaseNotificationPush<MerchantUnprocessedOrdersNotificationPushRouteData>() {

    companion object {
        private const val TYPE_KEY = "type"
        private const val HANDLE_TYPE = "merchant_unprocessed_orders"
    }

    /**
     * HANDLE_TYPE here is the same string MerchantUnprocessedOrders matches on, so when both sit
     * in NotificationCloudMessageHandler's list, the one listed first takes every such message.
     */
    override fun canHandle(pushMessage: PushMessage) =
        pushMessage.data[TYPE_KEY] == HANDLE_TYPE

    override fun canHandle(bundle: Bundle) =
        bundle.getString(TYPE_KEY) == HANDLE_TYPE

    override fun extractRouteData(pushMessage: PushMessage) =
        MerchantUnprocessedOrdersNotificationPushRouteData(
            companyId = pushMessage.data["company_id"],
            esInteractionId = pushMessage.data["es_interaction_id"],
            type = HANDLE_TYPE
        )

    /**
     * Uses the same keys as the PushMessage overload, read with getString so absent keys yield
     * null.
     */
    override fun extractRouteData(bundle: Bundle) =
        MerchantUnprocessedOrdersNotificationPushRouteData(
            companyId = bundle.getString("company_id"),
            esInteractionId = bundle.getString("es_interaction_id"),
            type = HANDLE_TYPE
        )
}
