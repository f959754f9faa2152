/*
 * Recognises balance and credit-limit alert pushes by their type value and turns them into
 * BalancesNotificationPushRouteData. The same check and extraction run on either a PushMessage
 * data map or an Android Bundle, reading identical keys.
 */
package com.zenrotia.push.notification

import android.os.Bundle
import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class BalancesNotificationPush : BaseNotificationPush<BalancesNotificationPushRouteData>() {

    override fun canHandle(pushMessage: PushMessage): Boolean = pushMessage.data[TYPE_KEY]?.let { typeData ->
        handledTypes.contains(typeData)
    } ?: false

    override fun canHandle(bundle: Bundle): Boolean = bundle.getString(TYPE_KEY)?.let { typeData ->
        handledTypes.contains(typeData)
    } ?: false

    override fun extractRouteData(pushMessage: PushMessage): BalancesNotificationPushRouteData {
        val companyId = pushMessage.data["company_id"]
        val esInteractionId = pushMessage.data["es_interaction_id"]
        // The non-null assertion assumes canHandle returned true first; a message without a type
        // throws here.
        val type = pushMessage.data[TYPE_KEY]!!
        return BalancesNotificationPushRouteData(
            companyId = companyId,
            esInteractionId = esInteractionId,
            type = type,
        )
    }

    override fun extractRouteData(bundle: Bundle): BalancesNotificationPushRouteData {
        val companyId = bundle.getString("company_id")
        val esInteractionId = bundle.getString("es_interaction_id")
        val type = bundle.getString(TYPE_KEY)!!
        return BalancesNotificationPushRouteData(
            companyId = companyId,
            esInteractionId = esInteractionId,
            type = type,
        )
    }

    companion object {
        private const val TYPE_KEY = "type"
    }

    /**
     * Matching is exact and case-sensitive: a type such as "low_credit_days_sms_notification" is
     * accepted, while any other or missing type makes canHandle return false.
     */
    private val handledTypes = listOf(
        "no_balance_sms_notification",
        "out_of_credit_limit_sms_notification",
        "out_of_credit_days_sms_notification",
        "low_credit_limit_sms_notification",
        "low_credit_days_sms_notification",
    )
}
