/*
 * Click handler that sends the Reload intent through the supplied intent callback each time it is
 * invoked.
 */
package ua.midanor.b2b.feature.clients.list.compose

import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent

internal class ClientsListReloadAction(
    private val innerInteraction: (ClientsListIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        innerInteraction(ClientsListIntent.Reload)
    }
}
