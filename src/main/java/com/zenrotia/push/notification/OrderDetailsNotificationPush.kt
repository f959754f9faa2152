/*
 * Handles any push whose order_id parses as an Int, with no type check, and builds
 * OrderDetailsNotificationPushRouteDataData from it.
 */
package com.zenrotia.push.notification

import android.os.Bundle

import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class OrderDetailsNotificationPush : BaseNotificationPush<OrderDetailsNotificationPushRouteDataData>() {

    companion object {
        private const val ORDER_ID_KEY = "order_id"
    }

    /**
     * "42" is accepted, while a missing key, "abc" or "3000000000" (past the Int range) gives null
     * from toIntOrNull and is rejected.
     */
    override fun canHandle(pushMessage: PushMessage) =
        pushMessage.data[ORDER_ID_KEY]?.toIntOrNull() != null

    override fun canHandle(bundle: Bundle) =
        bundle.getString(ORDER_ID_KEY)?.toIntOrNull() != null

    /**
     * The !! and toInt only succeed after canHandle has returned true for the same data.
     */
    override fun extractRouteData(pushMessage: PushMessage) =
        OrderDetailsNotificationPushRouteDataData(
            orderId = pushMessage.data[ORDER_ID_KEY]!!.toInt(),
            companyId = pushMessage.data["company_id"],
            esInteractionId = pushMessage.data["es_interaction_id"]
        )

    override fun extractRouteData(bundle: Bundle) =
        OrderDetailsNotificationPushRouteDataData(
            orderId = bundle.getString(ORDER_ID_KEY)!!.toInt(),
            companyId = bundle.getString("company_id"),
            esInteractionId = bundle.getString("es_interaction_id")
        )
}
