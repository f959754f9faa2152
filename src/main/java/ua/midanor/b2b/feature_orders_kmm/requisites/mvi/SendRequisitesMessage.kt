/*
 * State changes for the reducer to apply: loading the send type and requisite templates, applying
 * a selected template's name and content, replacing the message text, and setting the client
 * email.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import ua.midanor.b2b.core.settings.domain.models.Requisites
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesType

sealed class SendRequisitesMessage {
    data class Initial(val type: SendRequisitesType, val requisiteTemplates: List<Requisites>) : SendRequisitesMessage()
    data class SelectTemplate(val index: Int, val templateName: String, val templateContent: String) : SendRequisitesMessage()
    data class UpdateMessageText(val currentText: String) : SendRequisitesMessage()
    data class UpdateClientEmail(val email: String) : SendRequisitesMessage()
}
