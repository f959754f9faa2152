/*
 * Publishes updated order ids and exposes them for observation as a flow.
 */
package ua.midanor.b2b.feature_orders_kmm.source.provider

import kotlinx.coroutines.flow.Flow

interface UpdatedOrderIdProvider {
    suspend fun notify(orderId: Long)
    fun observe(): Flow<Long>
}
