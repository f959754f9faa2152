/*
 * Builds the NetworkClient used for Komora calls by handing NetworkClientFactory a base URL
 * source, three request interceptors and a serializers module, all taken from the Koin scope. The
 * base URL goes through BesidaUrlProvider on each read, so the client is not tied to the value
 * present when it was built.
 */
package com.zenrotia.feature.chat.dependencies

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.NetworkClientFactory
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.interceptor.StandaloneAuthorizationInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneLanguageInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneUserAgentInterceptor
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.SerializersModuleProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider

internal object KomoraNetworkClientDefinition : (Scope, ParametersHolder) -> NetworkClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkClient {
        // Unlike the base URL, the authorization, language and user agent providers and the
        // serializers module are resolved right away, so any missing binding fails this call.
        return NetworkClientFactory.create(
            urlProvider = object : BaseUrlProvider {
                // Resolved on every access so the current base URL is always used
                override val url: String
                    get() = scope.get<BesidaUrlProvider>().komoraBaseUrl
            },
            interceptors = listOf<StandaloneInterceptor>(
                StandaloneAuthorizationInterceptor(scope.get<AuthorizationTokenProvider>()),
                StandaloneLanguageInterceptor(scope.get<LanguageCodeProvider>()),
                StandaloneUserAgentInterceptor(scope.get<UserAgentProvider>())
            ),
            serializersModuleProvider = scope.get<SerializersModuleProvider>()
        )
    }
}
