/*
 * Koin definition binding TariffRouter to a TariffRouterImpl that is created without dependencies.
 */
package com.zenrotia.di

import com.zenrotia.ui.router.TariffRouterImpl
import org.koin.core.definition.Definition
import ua.midanor.b2b.feature_tariffs_kmm.di.TariffRouter

internal val TariffRouterDefinition: Definition<TariffRouter> = {
    TariffRouterImpl()
}
