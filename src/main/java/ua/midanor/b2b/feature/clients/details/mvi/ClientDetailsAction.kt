/*
 * Declares the single startup action, which carries the payload the screen opened with.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

internal sealed class ClientDetailsAction {
    data class Init(val payload: ClientsBasePayload.ClientDetailsPayload) : ClientDetailsAction()
}
