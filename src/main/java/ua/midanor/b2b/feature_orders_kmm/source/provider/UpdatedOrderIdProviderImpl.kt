/*
 * Relays updated order ids through one shared flow: notify emits into it and observe returns that
 * same flow.
 */
package ua.midanor.b2b.feature_orders_kmm.source.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class UpdatedOrderIdProviderImpl : UpdatedOrderIdProvider {
    /**
     * A replay of one means new observers immediately receive the latest id.
     */
    private val flow = MutableSharedFlow<Long>(1)

    override suspend fun notify(orderId: Long) {
        flow.emit(orderId)
    }

    override fun observe(): Flow<Long> = flow
}
