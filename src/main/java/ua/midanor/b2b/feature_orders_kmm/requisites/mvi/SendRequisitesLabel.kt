/*
 * Events the store publishes to request sending the prepared text by SMS to a phone or by email.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

sealed class SendRequisitesLabel {
    data class SendSms(val clientPhone: String, val text: String) : SendRequisitesLabel()
    data class SendEmail(val clientEmail: String, val emailSubject: String, val emailContent: String) : SendRequisitesLabel()
}
