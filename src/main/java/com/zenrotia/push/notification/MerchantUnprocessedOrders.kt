/*
 * Matches pushes whose type entry is merchant_unprocessed_orders and builds
 * OrdersListNotificationPushRouteData for them from a PushMessage data map or a Bundle.
 */
package com.zenrotia.push.notification

import android.os.Bundle

import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class MerchantUnprocessedOrders : BaseNotificationPush<OrdersListNotificationPushRouteData>() {

    companion object {
        private const val TYPE_KEY = "type"
        private const val HANDLE_TYPE = "merchant_unprocessed_orders"
    }

    /**
     * The comparison is exact and case-sensitive, and a missing type key gives null, which never
     * equals HANDLE_TYPE.
     */
    override fun canHandle(pushMessage: PushMessage) =
        pushMessage.data[TYPE_KEY] == HANDLE_TYPE

    override fun canHandle(bundle: Bundle) =
        bundle.getString(TYPE_KEY) == HANDLE_TYPE

    /**
     * The stored type is HANDLE_TYPE itself, so downstream routing sees the same value that
     * matched.
     */
    override fun extractRouteData(pushMessage: PushMessage) =
        OrdersListNotificationPushRouteData(
            companyId = pushMessage.data["company_id"],
            esInteractionId = pushMessage.data["es_interaction_id"],
            type = HANDLE_TYPE
        )

    override fun extractRouteData(bundle: Bundle) =
        OrdersListNotificationPushRouteData(
            companyId = bundle.getString("company_id"),
            esInteractionId = bundle.getString("es_interaction_id"),
            type = HANDLE_TYPE
        )
}
