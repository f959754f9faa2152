package ua.midanor.b2b.feature.kmm.shop.di

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopStoreFactory

/**
 * The shop tab store. ShopStringProvider is added by the app (applyShopNativeDependencies).
 */
val featureShopKmmModule = module {
    factoryOf(::ShopStoreFactory)
}
