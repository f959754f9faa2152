/*
 * Adds the shop string provider binding to a Koin module.
 */
package com.zenrotia.ui.shop.di

import org.koin.core.module.Module
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopStringProvider
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopStringProviderImpl

fun Module.applyShopNativeDependencies() = apply {
    // Koin single: one shared instance, with its constructor argument resolved by get().
    single<ShopStringProvider> {
        ShopStringProviderImpl(get())
    }
}
