package com.zenrotia.feature.gallery.dependencies

import org.koin.core.module.Module
import org.koin.dsl.binds
import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2c.gallery.delegates.GalleryAnalyticsDelegate
import ua.midanor.b2c.gallery.dependencies.GalleryAndroidDependencies
import ua.midanor.b2c.gallery.di.GalleryDependencies
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlockMapper
import ua.midanor.b2c.gallery.domain.GalleryTokenProvider

fun Module.applyRequiredGalleryDependencies() = this.apply {
    factory<GalleryAnalyticsDelegate> {
        GalleryAnalyticsDelegateImpl()
    }

    factory<GalleryTokenProvider> {
        // Reads the store on each call, so callers always get the current token; a missing token
        // becomes an empty string.
        GalleryTokenProvider {
            val sensitiveDataStore: SensitiveDataStore = get()
            return@GalleryTokenProvider sensitiveDataStore.readAccessToken() ?: ""
        }
    }

    factory<GalleryAdditionalBlockMapper> {
        GalleryAdditionalBlockMapperImpl()
    }

    // Also resolvable as either gallery interface; each lookup builds a fresh instance.
    factory {
        FeatureGalleryDependencies(
            galleryAdditionalBlockMapper = get(),
            galleryAnalyticsDelegate = get(),
            storeFactory = get(),
            galleryTokenProvider = get(),
        )
    } binds arrayOf(GalleryAndroidDependencies::class, GalleryDependencies::class)
}
