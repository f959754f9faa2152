/*
 * Tags every request with the project's current language code in an X-LANGUAGE header. The
 * language is read on each call, so a locale change applies to the next request.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.core.utils.project.ProjectLocaleProvider
import ua.midanor.b2c.library.network.common.model.StandaloneRequest

class StandaloneLanguageInterceptor(
    private val projectLocaleProvider: ProjectLocaleProvider
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest =
        request.copy(headers = request.headers.copy().apply {
            // No null check is made here. The language code is added as it is.
            add("X-LANGUAGE", projectLocaleProvider.language.code)
        })
}
