/*
 * Sends the client's cid as a Cookie header on every request. The cookie is built as a Ktor Cookie
 * and rendered by renderCookieHeader rather than concatenated by hand.
 */
package ua.midanor.b2c.library.network.common.interceptor

import io.ktor.http.Cookie
import io.ktor.http.HttpHeaders
import io.ktor.http.renderCookieHeader

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.CidProvider

class StandaloneSendCidInterceptor(
    private val cidProvider: CidProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // Unlike the token interceptors, this one has no early return, so the header is added even
        // when the cid's string form is unusual.
        return request.copy(headers = request.headers.copy().apply {
            val cookie = Cookie(
                name = CID,
                value = cidProvider.cid.toString()
            )

            // renderCookieHeader turns the Cookie into header text using Ktor's encoding for the
            // value.
            add(HttpHeaders.Cookie, renderCookieHeader(cookie))
        })
    }

    private companion object {
        @Deprecated(message = "Use UUID instead")
        const val CID = "cid"
    }
}
