package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain

class ListenErrorsMapCollector(
    private val collector: FlowCollector<ErrorBesidaDomain>
) : FlowCollector<ErrorResponse> {
    override suspend fun emit(value: ErrorResponse) {
        // An exception thrown by the mapping propagates up to the collecting coroutine and ends
        // that collection.
        collector.emit(value.toDomain())
    }
}
