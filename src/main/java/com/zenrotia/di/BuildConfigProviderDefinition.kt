/*
 * Koin definition that answers BuildConfigProvider requests with a BuildConfigProviderImpl, which
 * needs no dependencies.
 */
package com.zenrotia.di

import com.zenrotia.di.core.BuildConfigProviderImpl
import org.koin.core.definition.Definition
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

internal val BuildConfigProviderDefinition: Definition<BuildConfigProvider> = {
    BuildConfigProviderImpl()
}
