/*
 * Maps each JoinResponse to its message history, emitting an empty list when history is null, so
 * each response yields exactly one list downstream.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.models.MessageModel
import ua.midanor.b2c.feature.chat.besida.data.network.response.JoinResponse

internal class JoinHistoryCollector<T>(private val collector: FlowCollector<List<MessageModel>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val messages = (value as JoinResponse).history
        val result = messages ?: emptyList()
        collector.emit(result)
    }
}
