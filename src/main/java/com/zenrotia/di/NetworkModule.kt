/*
 * Registers network dependencies in a Koin module. The URL, language code and user agent providers
 * are rebuilt on each request, while the network and executor services are singletons shared by
 * consumers such as OrdersInteractor.
 */
package com.zenrotia.di

import com.zenrotia.di.network.LanguageCodeProviderImpl
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind

internal object NetworkModule : (Module) -> Unit {

    /**
     * Koin resolves definitions lazily at lookup time, so the order of declarations here says
     * nothing about dependencies.
     */
    override fun invoke(module: Module): Unit = with(module) {
        // NetworkModule url providers
        factory<BaseUrlProvider> { baseUrlProviderDefinition(this, it) }
        // With or without this qualifier, BaseUrlProvider resolves through the same definition.
        factory<BaseUrlProvider>(named("baseUrlProvider")) { baseUrlProviderDefinition(this, it) }
        // Only a lookup by this name reaches the separate hansolo definition.
        factory<BaseUrlProvider>(named("hanSoloUrlProvider")) { hansoloUrlProviderDefinition(this, it) }

        // NetworkModule provide LanguageCodeProviderImpl
        factoryOf(::LanguageCodeProviderImpl) bind LanguageCodeProvider::class

        // Provide UserAgentProvider
        factory<UserAgentProvider> { userAgentProviderDefinition(this, it) }

        // Provide NetworkService
        single<NetworkServiceImplKoin> { networkServiceDefinition(this, it) }

        // Provide ExecutorService
        single<ExecutorService> { executorServiceDefinition(this, it) }
    }
}
