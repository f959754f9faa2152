/*
 * Presents a flow of nullable error responses as a flow of nullable domain errors by handing the
 * source an ErrorResponseToDomainCollector wrapped around the downstream collector.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.data.network.response.ErrorResponse
import ua.midanor.b2c.feature.chat.besida.domain.model.errors.ErrorBesidaDomain

@Suppress( "UNCHECKED_CAST" )
class ErrorResponseToDomainFlow(private val unsafeTransform : Flow<ErrorResponse?>) : Flow<ErrorBesidaDomain?> {
    /**
     * Each collect call collects the source again; no values are cached between collections.
     */
    override suspend fun collect(collector : FlowCollector<ErrorBesidaDomain?>) = unsafeTransform.collect(ErrorResponseToDomainCollector<ErrorResponse?>( collector)
    )
}
