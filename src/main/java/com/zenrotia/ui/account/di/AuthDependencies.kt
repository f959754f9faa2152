/*
 * Extends a Koin module with the auth router binding and returns that same module, so setup calls
 * chain.
 */
package com.zenrotia.ui.account.di

import com.zenrotia.ui.account.navigation.AuthRouterImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import ua.midanor.b2b.feature_authorization_kmm.navigation.AuthRouter

fun Module.applyAuthDependencies() = apply {
    factory { AuthRouterImpl() } bind AuthRouter::class
}
