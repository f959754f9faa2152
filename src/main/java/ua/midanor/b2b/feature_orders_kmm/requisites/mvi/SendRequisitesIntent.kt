/*
 * User actions the send-requisites store accepts: editing the message text, picking a template by
 * index, and sending.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

sealed class SendRequisitesIntent {
    data class UpdateMessageText(val template: String) : SendRequisitesIntent()
    data class SelectTemplate(val index: Int) : SendRequisitesIntent()
    data object OnSendClick : SendRequisitesIntent()
}
