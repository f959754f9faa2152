/*
 * Adds the device's advertising ID as a request header whenever the provider has one. A null ID
 * leaves the request as it came in.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.GoogleAdvertisingIdProvider

class StandaloneGoogleAdvertisingIdInterceptor(
    private val googleAdvertisingIdProvider: GoogleAdvertisingIdProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // A null ADID returns the incoming request unchanged, so no header is sent with an empty
        // value.
        val googleAdvertisingId = googleAdvertisingIdProvider.ADID ?: return request
        // The header is added to request.headers.copy(), not to the incoming headers object.
        return request.copy(headers = request.headers.copy().apply {
            add("X-Client-GPSADID", googleAdvertisingId)
        })
    }
}
