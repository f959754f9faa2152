/*
 * Registers the settings router in a Koin module as one shared instance, exposed through the
 * SettingsRouter interface.
 */
package com.zenrotia.ui.settings.di

import com.zenrotia.ui.settings.navigation.SettingsRouterImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter

fun Module.applySettingsNavigationDependencies(): Module {
    singleOf(::SettingsRouterImpl) bind SettingsRouter::class
    // Returns the same module so calls can be chained.
    return this
}
