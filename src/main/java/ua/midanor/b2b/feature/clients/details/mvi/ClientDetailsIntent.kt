/*
 * Defines the closed set of intents the client details logic accepts, so a `when` over them can be
 * exhaustive; all but two are payload-free data objects.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain

sealed class ClientDetailsIntent {

    data class ReloadClient(val clientId: Long) : ClientDetailsIntent()

    /**
     * Carries a whole client value, unlike ReloadClient, which carries only its id.
     */
    data class ClientChanged(val client: ClientDomain) : ClientDetailsIntent()

    data object OnBackPressed : ClientDetailsIntent()

    data object OrderListClick : ClientDetailsIntent()

    data object EditClick : ClientDetailsIntent()

    data object AddEmailClick : ClientDetailsIntent()

    data object BottomButtonClick : ClientDetailsIntent()

    data object TooltipItemNext : ClientDetailsIntent()

    data object TooltipItemDismiss : ClientDetailsIntent()

    data object NoteClick : ClientDetailsIntent()
}
