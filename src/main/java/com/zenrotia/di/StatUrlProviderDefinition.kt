/*
 * Koin definition supplying StatUrlProvider as a StatUrlProviderImpl built without any injected
 * dependencies.
 */
package com.zenrotia.di

import com.zenrotia.di.core.StatUrlProviderImpl
import org.koin.core.definition.Definition
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

internal val StatUrlProviderDefinition: Definition<StatUrlProvider> = {
    StatUrlProviderImpl()
}
