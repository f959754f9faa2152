/*
 * Recognises custom pushes whose type is "custom_with_url" and which carry a non-empty
 * redirect_url, and packs them into CustomWithUrlNotificationPushRouteData. Parsing is repeated
 * for PushMessage maps and Bundles with the same keys.
 */
package com.zenrotia.push.notification

import android.os.Bundle
import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class CustomWithUrlNotificationPush : BaseNotificationPush<CustomWithUrlNotificationPushRouteData>() {
    override fun canHandle(pushMessage: PushMessage): Boolean {
        val redirectUrl = pushMessage.data[REDIRECT_URL_KEY]
        val type = pushMessage.data[TYPE_KEY]
        // Both conditions must hold: type "custom_with_url" with redirect_url "" is rejected, as
        // is a URL paired with any other type.
        return type == HANDLE_TYPE && !redirectUrl.isNullOrEmpty()
    }

    override fun canHandle(bundle: Bundle): Boolean {
        val redirectUrl = bundle.getString(REDIRECT_URL_KEY)
        val type = bundle.getString(TYPE_KEY)
        return type == HANDLE_TYPE && !redirectUrl.isNullOrEmpty()
    }

    override fun extractRouteData(pushMessage: PushMessage): CustomWithUrlNotificationPushRouteData {
        // Relies on canHandle having confirmed a non-empty redirect_url; the other three fields
        // stay null when their keys are absent.
        val redirectUrl = pushMessage.data[REDIRECT_URL_KEY]!!
        val serviceId = pushMessage.data[SERVICE_ID_KEY]
        val companyId = pushMessage.data["company_id"]
        val esInteractionId = pushMessage.data["es_interaction_id"]
        // type is filled from the constant, not the map, because canHandle has already proven the
        // two equal.
        return CustomWithUrlNotificationPushRouteData(
            serviceId = serviceId,
            redirectUrl = redirectUrl,
            companyId = companyId,
            esInteractionId = esInteractionId,
            type = HANDLE_TYPE,
        )
    }

    override fun extractRouteData(bundle: Bundle): CustomWithUrlNotificationPushRouteData {
        val redirectUrl = bundle.getString(REDIRECT_URL_KEY)!!
        val serviceId = bundle.getString(SERVICE_ID_KEY)
        val companyId = bundle.getString("company_id")
        val esInteractionId = bundle.getString("es_interaction_id")
        return CustomWithUrlNotificationPushRouteData(
            serviceId = serviceId,
            redirectUrl = redirectUrl,
            companyId = companyId,
            esInteractionId = esInteractionId,
            type = HANDLE_TYPE,
        )
    }

    companion object {

        private const val REDIRECT_URL_KEY = "redirect_url"

        private const val TYPE_KEY = "type"
        private const val SERVICE_ID_KEY = "service_id"
        private const val HANDLE_TYPE = "custom_with_url"
    }
}
