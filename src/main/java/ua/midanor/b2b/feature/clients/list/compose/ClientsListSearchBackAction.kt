/*
 * Click handler that forwards the OnBackPressed intent directly to the clients list view model
 * rather than through an intent callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel

internal class ClientsListSearchBackAction(
    private val viewModel: ClientsListViewModel
) : () -> Unit {
    override fun invoke() = viewModel.obtainEvent(ClientsListIntent.OnBackPressed)
}
