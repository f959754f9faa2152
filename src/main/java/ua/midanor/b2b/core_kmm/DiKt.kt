/*
 * Registers core bindings in a Koin module, where every factory builds a new instance on each
 * request. PhoneMaskProviderImpl takes its buildConfigProvider from get(), so another loaded
 * module must supply that binding.
 */
@file:JvmName("DiKt")

package ua.midanor.b2b.core_kmm

import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.DateFormatterImpl
import org.koin.dsl.module

import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProviderImpl

val coreKmmModule = module {
    factory<DispatcherProvider> {
        DefaultDispatcherProvider()
    }

    factory<DateFormatter> {
        DateFormatterImpl()
    }

    factory<PhoneMaskProvider> {
        PhoneMaskProviderImpl(
            buildConfigProvider = get()
        )
    }
}
