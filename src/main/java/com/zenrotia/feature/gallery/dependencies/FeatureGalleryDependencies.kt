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
 * Hands the gallery module the instances supplied at construction. Each getter returns the same
 * object every time and creates nothing.
 */
internal class FeatureGalleryDependencies(
    private val galleryAdditionalBlockMapper: GalleryAdditionalBlockMapper,
    private val analyticsDelegate: GalleryAnalyticsDelegate,
    private val storeFactory: StoreFactory,
    private val tokenProvider: GalleryTokenProvider
) : GalleryAndroidDependencies {
    override fun getGalleryAdditionalBlockMapper(): GalleryAdditionalBlockMapper = galleryAdditionalBlockMapper

    override fun getAnalyticsDelegate(): GalleryAnalyticsDelegate = analyticsDelegate

    override fun getStoreFactory(): StoreFactory = storeFactory

    override fun getTokenProvider(): GalleryTokenProvider = tokenProvider
}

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
