/*
 * Click handler that passes the OpenSearch intent straight to the clients list view model on every
 * invocation.
 */
package ua.midanor.b2b.feature.clients.list.compose

import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel

internal class ClientsListOpenSearchAction(
    private val viewModel: ClientsListViewModel
) : () -> Unit {
    override fun invoke() = viewModel.obtainEvent(ClientsListIntent.OpenSearch)
}
