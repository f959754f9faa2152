/*
 * Appends the app version name and the platform name as headers to every request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.core.utils.platform.SysInfo
import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.provider.ApplicationDataProvider

class StandaloneApplicationDataInterceptor(
    private val applicationDataProvider: ApplicationDataProvider,
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        val headersToAppend = mapOf(
            "X-App-Version" to listOf(applicationDataProvider.extra.versionName),
            "X-App-Device" to listOf(SysInfo.platformName)
        )
        // Each appended header carries a single value, merged into a copy of the request's
        // headers.
        return request.copy(headers = request.headers.copy() + headersToAppend)
    }
}
