/*
 * Replaces the scheme-and-host prefix of a request URL through a transformer. GraphQL mutations
 * pass through a second transformer after the first. The path and query after the prefix are kept
 * exactly.
 */
package ua.midanor.b2c.library.network.common.interceptor

import ua.midanor.b2c.library.network.common.model.StandaloneRequest
import ua.midanor.b2c.library.network.common.model.isGraphqlMutation
import ua.midanor.b2c.library.network.common.provider.BaseUrlTransformer

class StandaloneUrlTransformerInterceptor(
    private val baseUrlTransformer: BaseUrlTransformer,
    private val graphqlMutationUrlTransformer: BaseUrlTransformer
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // The regex lazily matches up to the first character that is not a slash or colon and that
        // is followed by a slash, a question mark or the end of the string. For scheme, then ://,
        // then host:port/path, it stops at the last port digit. A URL with no match is returned
        // unchanged.
        val baseUrl = BASE_URL_REGEX.toRegex().find(request.url)?.value ?: return request
        // The relative part starts right after the matched prefix, including its leading slash or
        // question mark.
        val relativeUrl = request.url.substring(baseUrl.length, request.url.length)
        val actualBaseUrl = baseUrlTransformer.transform(baseUrl).let {
            if (request.isGraphqlMutation) {
                // The mutation transformer receives the already transformed base, not the raw one.
                graphqlMutationUrlTransformer.transform(it)
            } else {
                it
            }
        }

        return request.copy(url = "$actualBaseUrl$relativeUrl")
    }

    private companion object {
        @Deprecated(message = "Use protocolWithAuthority instead")
        const val BASE_URL_REGEX = "^.+?[^\\/:](?=[?\\/]|\$)"
    }
}
