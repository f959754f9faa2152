/*
 * Wraps an intent callback as a no-argument click handler that always sends AddClientClick.
 */
package ua.midanor.b2b.feature.clients.list.compose

import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent

internal class ClientsListAddClientAction(
    private val innerInteraction: (ClientsListIntent) -> Unit
) : () -> Unit {
    override fun invoke() = innerInteraction(ClientsListIntent.AddClientClick)
}
