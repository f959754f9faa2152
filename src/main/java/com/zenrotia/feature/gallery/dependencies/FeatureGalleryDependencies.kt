/*
 * Registers in a Koin module what the gallery feature needs: an analytics delegate, a token
 * provider, an additional-block mapper, and an aggregate that gathers them with a StoreFactory.
 * All are factories, so each lookup builds new instances. Resolving the aggregate fails unless
 * StoreFactory is defined elsewhere in the same graph.
 */
package com.zenrotia.feature.gallery.dependencies

import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2c.gallery.delegates.GalleryAnalyticsDelegate
import ua.midanor.b2c.gallery.dependencies.GalleryAndroidDependencies
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlockMapper
import ua.midanor.b2c.gallery.domain.GalleryTokenProvider
import org.koin.core.module.Module
import org.koin.dsl.binds
import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2c.gallery.di.GalleryDependencies

/**
 * Plain holder that hands the resolved collaborators to the gallery as its dependency contract.
 */
internal class FeatureGalleryDependencies(
    override val galleryAdditionalBlockMapper: GalleryAdditionalBlockMapper,
    override val analyticsDelegate: GalleryAnalyticsDelegate,
    override val storeFactory: StoreFactory,
    override val tokenProvider: GalleryTokenProvider
) : GalleryAndroidDependencies

/**
 * Returns the same module through apply, so the call can be chained inside a module definition.
 */
fun Module.applyRequiredGalleryDependencies() = this.apply {
    factory<GalleryAnalyticsDelegate> {
        GalleryAnalyticsDelegateImpl()
    }

    factory<GalleryTokenProvider> {
        // The store is resolved once per factory call. The getter reads it on every access, so a
        // token saved later is picked up, and null becomes an empty string.
        val sensitiveDataStore: SensitiveDataStore = get()
        object : GalleryTokenProvider {
            override val token: String
                get() = sensitiveDataStore.readAccessToken() ?: ""
        }
    }

    factory<GalleryAdditionalBlockMapper> {
        GalleryAdditionalBlockMapperImpl()
    }

    factory {
        FeatureGalleryDependencies(
            galleryAdditionalBlockMapper = get(),
            analyticsDelegate = get(),
            storeFactory = get(),
            tokenProvider = get(),
        )
    } binds arrayOf(GalleryAndroidDependencies::class, GalleryDependencies::class)
}
