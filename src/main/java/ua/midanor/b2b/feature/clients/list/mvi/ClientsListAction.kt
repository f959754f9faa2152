/*
 * Actions the clients list accepts, and Init is the only one.
 */
package ua.midanor.b2b.feature.clients.list.mvi

sealed class ClientsListAction {
    data object Init : ClientsListAction()
}
