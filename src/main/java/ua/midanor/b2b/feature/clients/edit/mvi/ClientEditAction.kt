/*
 * Startup actions that the store's bootstrapper feeds to the executor.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

internal sealed class ClientEditAction {
    data class Init(val payload: ClientsBasePayload.ClientEditPayload) : ClientEditAction()
}
