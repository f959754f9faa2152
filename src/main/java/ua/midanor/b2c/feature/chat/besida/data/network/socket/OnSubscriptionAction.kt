/*
 * Runs a stored suspend action when invoked, taking a frame collector but never using it.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket

import kotlinx.coroutines.flow.FlowCollector

internal class OnSubscriptionAction(
    private val doOnSubscription: suspend () -> Unit
) {
    suspend operator fun invoke(collector: FlowCollector<WebSocketFrame>) {
        doOnSubscription()
    }
}
