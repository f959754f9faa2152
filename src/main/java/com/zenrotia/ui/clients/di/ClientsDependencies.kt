/*
 * Registers Koin singletons binding the clients launcher and router interfaces to this app's
 * implementations.
 */
package com.zenrotia.ui.clients.di

import org.koin.core.module.Module
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature.clients.navigation.ClientsRouter
import com.zenrotia.ui.clients.navigation.ClientsLauncherImpl
import com.zenrotia.ui.clients.navigation.ClientsRouterImpl

/**
 * Returns the same module so calls can be chained.
 */
fun Module.applyClientNavigationDependencies(): Module {
    single<ClientsLauncher> { ClientsLauncherImpl() }
    single<ClientsRouter> { ClientsRouterImpl() }
    return this
}
