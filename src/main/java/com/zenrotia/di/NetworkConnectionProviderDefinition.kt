/*
 * Koin definition building NetworkConnectionProviderImpl around the Android Context resolved from
 * the container, so a Context must be registered.
 */
package com.zenrotia.di

import android.content.Context
import org.koin.core.definition.Definition
import ua.midanor.b2b.core.utils.network.NetworkConnectionProvider
import ua.midanor.b2b.core.utils.network.NetworkConnectionProviderImpl

internal val NetworkConnectionProviderDefinition: Definition<NetworkConnectionProvider> = {
    NetworkConnectionProviderImpl(get<Context>())
}
