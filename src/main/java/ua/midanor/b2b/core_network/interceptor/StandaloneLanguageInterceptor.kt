/*
 * Interceptor that adds an X-LANGUAGE header to every prepared request, using the code the
 * provider returns at that moment.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_network.models.StandaloneRequest

class StandaloneLanguageInterceptor(
    private val languageCodeProvider: LanguageCodeProvider
) : StandaloneInterceptor {

    /**
     * Unlike the authorization interceptor, this never returns the input request as it is.
     */
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest =
        request.copy(
            headers = request.headers.copy().apply {
                add("X-LANGUAGE", languageCodeProvider.getCode())
            }
        )

}
