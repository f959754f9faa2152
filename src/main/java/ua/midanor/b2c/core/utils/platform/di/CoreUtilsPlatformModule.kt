/*
 * Builds the Koin module that holds this layer's platform bindings by delegating to
 * nativeDependencies.
 */
package ua.midanor.b2c.core.utils.platform.di

import org.koin.core.module.Module
import org.koin.dsl.module

public fun coreUtilsPlatformModule(): Module =
    module {
        // Native specific dependencies
        nativeDependencies()
    }

