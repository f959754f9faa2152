/*
 * Koin definition that creates the splash screen's launch-arguments delegate from the company
 * settings, orders and clients repositories. They are passed by position, so this order must match
 * the delegate's constructor.
 */
package com.zenrotia.di

import com.zenrotia.ui.splash.SplashActivityLaunchArgumentsDelegate
import org.koin.core.definition.Definition
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

internal val SplashActivityLaunchArgumentsDelegateDefinition: Definition<SplashActivityLaunchArgumentsDelegate> =
    {
        SplashActivityLaunchArgumentsDelegate(
            get<CompanySettingsRepository>(),
            get<OrdersRepository>(), get<ClientsRepository>()
        )
    }
