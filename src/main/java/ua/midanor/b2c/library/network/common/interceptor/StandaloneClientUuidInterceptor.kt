/*
 * Adds an X-Client-UUID header carrying the device id to every request, applied to a copy of the
 * request's headers.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.DeviceDataProvider

class StandaloneClientUuidInterceptor(
    private val deviceDataProvider: DeviceDataProvider
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        val headers = request.headers.copy()
        headers.add("X-Client-UUID", deviceDataProvider.extra.id)
        return request.copy(headers = headers)
    }
}
