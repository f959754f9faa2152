/*
 * Matches pushes whose type entry is merchant_unpaid_debt and turns the data of a matching
 * PushMessage or Bundle into MerchantUnpaidDebtNotificationPushRouteData.
 * NotificationCloudMessageHandler calls canHandle before extractRouteData on the same source.
 */
package com.zenrotia.push.notification

import android.os.Bundle

import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class MerchantUnpaidDebtNotificationPush :
    BaseNotificationPush<MerchantUnpaidDebtNotificationPushRouteData>() {

    companion object {
        private const val TYPE_KEY = "type"
        private const val HANDLE_TYPE = "merchant_unpaid_debt"
    }

    override fun canHandle(pushMessage: PushMessage) =
        pushMessage.data[TYPE_KEY] == HANDLE_TYPE

    override fun canHandle(bundle: Bundle) =
        bundle.getString(TYPE_KEY) == HANDLE_TYPE

    override fun extractRouteData(pushMessage: PushMessage) =
        MerchantUnpaidDebtNotificationPushRouteData(
            companyId = pushMessage.data["company_id"],
            esInteractionId = pushMessage.data["es_interaction_id"],
            type = HANDLE_TYPE
        )

    /**
     * Bundle.getString gives null for an absent key or a non-String value, so such ids become null
     * fields.
     */
    override fun extractRouteData(bundle: Bundle) =
        MerchantUnpaidDebtNotificationPushRouteData(
            companyId = bundle.getString("company_id"),
            esInteractionId = bundle.getString("es_interaction_id"),
            type = HANDLE_TYPE
        )
}
