/*
 * Drives the send-requisites screen. Init stores the payload and builds the template list, and for
 * email it loads the client's address in the background. Intents edit the text, pick a template by
 * index, or send. Sending first reports analytics and then publishes an SMS or email label built
 * from the current state. Init must run before any intent, because sending and analytics both read
 * the payload.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.Requisites
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesStringProvider
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesType

class SendRequisitesExecutor(
    private val companySettingsRepository: CompanySettingsRepository,
    private val clientsRepository: ClientsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val stringProvider: SendRequisitesStringProvider,
    private val analyticsDelegate: OrderSendRequisitesAnalyticsDelegate,
) : CoroutineExecutor<SendRequisitesIntent, SendRequisitesAction, SendRequisitesState, SendRequisitesMessage, SendRequisitesLabel>() {
    private enum class AnalyticsTemplatesCodes {
        OTHER, PAYMENT, DELIVERY,
    }

    /**
     * Set only by Init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var payload: SendRequisitesPayload

    override fun executeAction(action: SendRequisitesAction) {
        when (action) {
            is SendRequisitesAction.Init -> {
                // Assigned before the templates are built, because the default templates read
                // orderSum and declarationId from it.
                payload = action.payload
                getRequisiteTemplates()
                dispatch(SendRequisitesMessage.Initial(payload.type, getRequisiteTemplates()))

                if (payload.type == SendRequisitesType.EMAIL) {
                    loadClientEmail(payload.clientId)
                }
            }
        }
    }

    override fun executeIntent(intent: SendRequisitesIntent): Unit = when (intent) {
        is SendRequisitesIntent.UpdateMessageText -> {
            dispatch(SendRequisitesMessage.UpdateMessageText(intent.template))
        }
        is SendRequisitesIntent.SelectTemplate -> {
            // An index outside requisiteTemplates throws IndexOutOfBoundsException. A null name or
            // description becomes an empty string.
            val name = state().requisiteTemplates[intent.index].name.orEmpty()
            val description = state().requisiteTemplates[intent.index].description.orEmpty()
            dispatch(SendRequisitesMessage.SelectTemplate(intent.index, name, description))
        }
        SendRequisitesIntent.OnSendClick -> {
            // Analytics runs before the label is published, so both read the same state.
            sendAnalyticsEvent()
            onSendClick(state())
        }
    }

    private fun onSendClick(state: SendRequisitesState) {
        if (state.type == SendRequisitesType.SMS) {
            // SMS takes the phone number from the payload. Email takes the address loaded into
            // state, which stays empty if the lookup never succeeded.
            publish(SendRequisitesLabel.SendSms(payload.clientPhone, state.currentText))
        } else {
            publish(SendRequisitesLabel.SendEmail(state.clientEmail, state.currentTemplateName, state.currentText))
        }
    }

    /**
     * Uses the company's SMS templates, or defaults built from the payload when there are none or
     * the settings are null. The custom entry is then appended, so the list always has at least
     * one item.
     */
    private fun getRequisiteTemplates(): List<Requisites> {
        val companySettings = companySettingsRepository.companySettings()
        var requisiteTemplates: List<Requisites> = companySettings?.smsTemplates.orEmpty()

        if (requisiteTemplates.isEmpty()) {
            requisiteTemplates = getDefaultRequisiteTemplates()
        }

        // An empty custom template is always offered last
        return requisiteTemplates + listOf(
            Requisites(
                name = stringProvider.customTemplateName,
                description = "",
                template = null
            )
        )
    }

    private fun getDefaultRequisiteTemplates(): List<Requisites> {
        val templatesList = mutableListOf<Requisites>()
        // The payment template is added only when orderSum, converted with doubleFromString, is
        // above 0.0, so a zero sum gives no payment entry.
        if (payload.orderSum.doubleFromString() > 0.0) {
            val companyName = companySettingsRepository.companySettings()?.companyName.orEmpty()
            val templateText =
                stringProvider.getRequisitesForPayText(companyName, payload.orderSum)

            templatesList.add(
                Requisites(
                    name = stringProvider.requisitesForPayLabel,
                    description = templateText,
                    template = null
                )
            )
        }

        // The waybill template needs a declaration id. If both checks fail, the list is empty and
        // only the custom entry remains.
        if (payload.declarationId.isNotEmpty()) {
            val companyName = companySettingsRepository.companySettings()?.companyName.orEmpty()
            val templateText =
                stringProvider.getRequisitesWaybillText(payload.declarationId, companyName)

            templatesList.add(
                Requisites(
                    name = stringProvider.requisitesWaybillLabel,
                    description = templateText,
                    template = null
                )
            )
        }

        return templatesList
    }

    private fun loadClientEmail(clientId: Long) {
        // Zero is the payload's default clientId and is treated as no client, so nothing is
        // fetched and clientEmail keeps its value.
        if (clientId == 0L) return
        // The fetch runs on the io dispatcher and the dispatch switches back to main. A failed
        // result is ignored, and a client without an email gives an empty string.
        scope.launch(dispatcherProvider.io) {
            val response = clientsRepository.fetchClient(clientId = clientId)
            if (response is Either.Success) {
                val client = response.value
                withContext(dispatcherProvider.main) {
                    dispatch(SendRequisitesMessage.UpdateClientEmail(client.email.orEmpty()))
                }
            }
        }
    }

    /**
     * An event is sent only when orderId converts to a Long. The template is classified by
     * comparing the current name with the two default labels, so a company template with the same
     * name is counted the same way. For example, a name equal to requisitesWaybillLabel gives
     * "delivery", and any other name gives "other".
     */
    private fun sendAnalyticsEvent() {
        (payload.orderId).toLongOrNull()?.let { orderId ->
            val templateCode = when (state().currentTemplateName) {
                stringProvider.requisitesForPayLabel -> AnalyticsTemplatesCodes.PAYMENT.name.lowercase()
                stringProvider.requisitesWaybillLabel -> AnalyticsTemplatesCodes.DELIVERY.name.lowercase()
                else -> AnalyticsTemplatesCodes.OTHER.name.lowercase()
            }
            if (state().type == SendRequisitesType.SMS) {
                analyticsDelegate.sendSmsFinishEvent(orderId, templateCode)
            } else {
                analyticsDelegate.sendEmailFinishEvent(orderId, templateCode)
            }
        }
    }
}
