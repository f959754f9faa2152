/*
 * Recognises invoice pushes by an integer invoice_id and builds
 * InvoiceDetailsNotificationPushRouteData from a PushMessage map or a Bundle using the same keys.
 */
package com.zenrotia.push.notification

import android.os.Bundle
import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.BaseNotificationPush

class InvoiceDetailsNotificationPush : BaseNotificationPush<InvoiceDetailsNotificationPushRouteData>() {

    /**
     * Only values that parse as Int qualify: "1024" passes, while "abc", "10.5" or "3000000000",
     * which overflows Int, fail.
     */
    override fun canHandle(pushMessage: PushMessage): Boolean = pushMessage.data[INVOICE_ID_KEY]?.toIntOrNull() != null

    /**
     * A missing key or a non-string value makes getString return null, so canHandle is false.
     */
    override fun canHandle(bundle: Bundle): Boolean = bundle.getString(INVOICE_ID_KEY)?.toIntOrNull() != null

    override fun extractRouteData(pushMessage: PushMessage): InvoiceDetailsNotificationPushRouteData {
        // Re-parses the id and asserts non-null, relying on canHandle having accepted the same
        // value.
        val invoiceId = pushMessage.data[INVOICE_ID_KEY]?.toIntOrNull()!!
        val companyId = pushMessage.data["company_id"]
        val esInteractionId = pushMessage.data["es_interaction_id"]
        return InvoiceDetailsNotificationPushRouteData(
            invoiceId = invoiceId,
            companyId = companyId,
            esInteractionId = esInteractionId,
        )
    }

    override fun extractRouteData(bundle: Bundle): InvoiceDetailsNotificationPushRouteData {
        val invoiceId = bundle.getString(INVOICE_ID_KEY)?.toIntOrNull()!!
        val companyId = bundle.getString("company_id")
        val esInteractionId = bundle.getString("es_interaction_id")
        return InvoiceDetailsNotificationPushRouteData(
            invoiceId = invoiceId,
            companyId = companyId,
            esInteractionId = esInteractionId,
        )
    }

    companion object {
        private const val INVOICE_ID_KEY = "invoice_id"
    }
}
