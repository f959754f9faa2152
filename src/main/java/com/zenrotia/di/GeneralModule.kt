/*
 * Registers a fixed set of general-purpose definitions into whichever Koin module the caller
 * passes in, mixing per-lookup factories with shared singletons.
 */
package com.zenrotia.di

import org.koin.core.module.Module

internal object GeneralModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory(definition = StatUrlProviderDefinition)
            factory(definition = BuildConfigProviderDefinition)
            factory(definition = NetworkConnectionProviderDefinition)
            factory(definition = StoreFactoryDefinition)
            // Single definitions give one shared instance per Koin container, while the factory
            // ones above and below create a new instance on every lookup.
            single(definition = ChatAuthStatusDefinition)
            single(definition = SplashActivityLaunchArgumentsDelegateDefinition)
            single(definition = ChatUnreadCounterProxyDefinition)
            factory(definition = LogOutServiceDefinition)
            factory(definition = TariffRouterDefinition)
        }
    }
}
