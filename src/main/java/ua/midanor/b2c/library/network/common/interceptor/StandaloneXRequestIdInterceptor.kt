/*
 * Stamps each request with a freshly generated UUID in an x-request-id header.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.core.utils.platform.randomUUID
import ua.midanor.b2c.library.network.common.model.StandaloneRequest

/**
 * Интерцепитор, который добавляет уникальный идентификатор запроса (x-request-id)
 */
public class StandaloneXRequestIdInterceptor : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request.copy(headers = request.headers.copy().apply {
            // A new UUID is made on every call, so a request that passes through prepareRequest
            // again gets a different id.
            add("x-request-id", randomUUID())
        })
    }
}
