/*
 * Immutable snapshot the send-requisites reducer copies from. By default it holds an SMS send with
 * no templates, index 0 and empty texts.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import ua.midanor.b2b.core.settings.domain.models.Requisites
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesType

data class SendRequisitesState(
    val type: SendRequisitesType = SendRequisitesType.SMS,
    val selectedTemplateIndex: Int = 0,
    val currentTemplateName: String = "",
    val currentText: String = "",
    val requisiteTemplates: List<Requisites> = emptyList(),
    val clientEmail: String = "",
)
