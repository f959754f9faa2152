/*
 * Builds each new SendRequisitesState by copying the current one with only the fields a message
 * sets, so every other field keeps its value. The when covers all four message kinds and has no
 * else branch.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class SendRequisitesReducer : Reducer<SendRequisitesState, SendRequisitesMessage> {
    /**
     * Initial takes the template name and text from the first template, or empty strings when the
     * list is empty. It leaves selectedTemplateIndex as it was. SelectTemplate replaces the index,
     * name and text together.
     */
    override fun SendRequisitesState.reduce(
        msg: SendRequisitesMessage,
    ): SendRequisitesState = when (msg) {
        is SendRequisitesMessage.UpdateMessageText -> copy(
            currentText = msg.currentText
        )

        is SendRequisitesMessage.Initial -> copy(
            type = msg.type,
            currentTemplateName = msg.requisiteTemplates.firstOrNull()?.name ?: "",
            currentText = msg.requisiteTemplates.firstOrNull()?.description ?: "",
            requisiteTemplates = msg.requisiteTemplates
        )

        is SendRequisitesMessage.SelectTemplate -> copy(
            selectedTemplateIndex = msg.index,
            currentTemplateName = msg.templateName,
            currentText = msg.templateContent
        )

        is SendRequisitesMessage.UpdateClientEmail -> copy(
            clientEmail = msg.email
        )
    }
}
