package ua.midanor.b2b.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2b.core_network.providers.SerializersModuleProvider
import ua.midanor.b2b.delivery.data.SerializersModuleProviderImpl

val sharedModule: Module = module {
    // A factory, not a single, so every injection creates a new SerializersModuleProviderImpl.
    factory<SerializersModuleProvider> { SerializersModuleProviderImpl() }
}
