package ua.midanor.b2b.core_network.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ua.midanor.b2b.core_network.BASE_NETWORK_CLIENT
import ua.midanor.b2b.core_network.BASE_URL_PROVIDER
import ua.midanor.b2b.core_network.FIREBASE_NETWORK_CLIENT
import ua.midanor.b2b.core_network.HAN_SOLO_NETWORK_CLIENT
import ua.midanor.b2b.core_network.HAN_SOLO_URL_PROVIDER
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.NetworkClientFactory
import ua.midanor.b2b.core_network.interceptor.StandaloneAuthorizationInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneLanguageInterceptor

/**
 * The Ktor clients of the KMM features. Each is a single, built on first use from the url
 * providers, token and language providers of the app graph.
 */
val newNetworkModule = module {
    // The account API: signs every request with the user's token and language.
    single<NetworkClient>(named(BASE_NETWORK_CLIENT)) {
        NetworkClientFactory.create(
            urlProvider = get(named(BASE_URL_PROVIDER)),
            interceptors = listOf(
                StandaloneAuthorizationInterceptor(get()),
                StandaloneLanguageInterceptor(get()),
            ),
            serializersModuleProvider = get()
        )
    }
    // The delivery service host: no user token goes there.
    single<NetworkClient>(named(HAN_SOLO_NETWORK_CLIENT)) {
        NetworkClientFactory.create(
            urlProvider = get(named(HAN_SOLO_URL_PROVIDER)),
            interceptors = listOf(
                StandaloneLanguageInterceptor(get()),
            ),
            serializersModuleProvider = get()
        )
    }
    // Push token registration: the caller sets the company token itself, so no authorization
    // interceptor replaces it.
    single<NetworkClient>(named(FIREBASE_NETWORK_CLIENT)) {
        NetworkClientFactory.create(
            urlProvider = get(named(BASE_URL_PROVIDER)),
            interceptors = listOf(
                StandaloneLanguageInterceptor(get()),
            ),
            serializersModuleProvider = get()
        )
    }
}
