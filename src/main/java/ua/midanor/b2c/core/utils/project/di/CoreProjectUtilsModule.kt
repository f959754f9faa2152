/*
 * Builds the Koin module for project utilities. It runs nativeDependencies on the same module,
 * then registers currency mapping, a phone mask, support and SKK email providers, help and
 * order-tracking URL providers and a currency symbol provider. BuildConfigProvider and
 * Localisation are not defined here, so another loaded module must supply them or resolution fails
 * when a binding is created. Singles are built once per container, while the two factories give a
 * new instance on each request.
 */
package ua.midanor.b2c.core.utils.project.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2c.core.localisation.Localisation
import ua.midanor.b2c.core.utils.project.CurrencyMapper
import ua.midanor.b2c.core.utils.project.CurrencySymbolProvider
import ua.midanor.b2c.core.utils.project.DefaultCurrencySymbolProvider
import ua.midanor.b2c.core.utils.project.HelpPortalUrlProvider
import ua.midanor.b2c.core.utils.project.HelpPortalUrlProviderImpl
import ua.midanor.b2c.core.utils.project.OrderTrackingUrlProvider
import ua.midanor.b2c.core.utils.project.OrderTrackingUrlProviderImpl
import ua.midanor.b2c.core.utils.project.PhoneMask
import ua.midanor.b2c.core.utils.project.PhoneMaskFactory
import ua.midanor.b2c.core.utils.project.SkkEmailProvider
import ua.midanor.b2c.core.utils.project.SkkEmailProviderImpl
import ua.midanor.b2c.core.utils.project.SupportEmailProvider
import ua.midanor.b2c.core.utils.project.SupportEmailProviderImpl
import ua.midanor.b2c.core.utils.project.BuildConfigProvider

public fun coreProjectUtilsModule(): Module =
    module {
        nativeDependencies()
        // CurrencyMapper's constructor argument is resolved by the type Koin infers from its
        // parameter.
        factory {
            CurrencyMapper(
                get(),
            )
        }
        // The binding is registered under whatever type createPhoneMask returns, so lookups must
        // ask for exactly that type.
        single { PhoneMaskFactory.createPhoneMask(get<BuildConfigProvider>()) }
        single<SkkEmailProvider> {
            SkkEmailProviderImpl(
                get<BuildConfigProvider>(),
            )
        }
        single<SupportEmailProvider> {
            SupportEmailProviderImpl(
                get<BuildConfigProvider>(),
            )
        }
        single<HelpPortalUrlProvider> {
            HelpPortalUrlProviderImpl(
                get<BuildConfigProvider>(),
            )
        }
        single<OrderTrackingUrlProvider> {
            OrderTrackingUrlProviderImpl(
                get<BuildConfigProvider>(),
            )
        }
        // This is a factory, so each injection builds a fresh provider from the current
        // Localisation.
        factory<CurrencySymbolProvider> {
            DefaultCurrencySymbolProvider(
                get<BuildConfigProvider>(),
                get<Localisation>(),
            )
        }
    }
