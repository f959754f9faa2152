package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain
import ua.midanor.b2c.feature.chat.common.data.mapper.toDomain

@Suppress( "UNCHECKED_CAST" )
class ErrorResponseToDomainCollector<T>(private val unsafeFlow : FlowCollector<ErrorBesidaDomain?>) : FlowCollector<T> {
    /**
     * A value of any other type throws ClassCastException at the cast instead of being emitted.
     */
    override suspend fun emit(value : T) {
        // A null upstream value is emitted as null, meaning no error.
        unsafeFlow.emit( (value as ErrorResponse?)?.toDomain())
    }
}
