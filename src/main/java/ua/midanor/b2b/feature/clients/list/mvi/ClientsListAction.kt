package ua.midanor.b2b.feature.clients.list.mvi

/**
 * Init is the only action this list screen defines.
 */
internal sealed class ClientsListAction {
    data object Init : ClientsListAction()
}
