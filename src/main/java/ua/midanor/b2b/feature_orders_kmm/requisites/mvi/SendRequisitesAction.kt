/*
 * Start-up action carrying the payload that the executor stores and builds its state from.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload

sealed class SendRequisitesAction {
    data class Init(val payload: SendRequisitesPayload) : SendRequisitesAction()
}
