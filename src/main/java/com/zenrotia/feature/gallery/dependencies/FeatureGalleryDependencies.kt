package com.zenrotia.feature.gallery.dependencies

import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2c.gallery.delegates.GalleryAnalyticsDelegate
import ua.midanor.b2c.gallery.dependencies.GalleryAndroidDependencies
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlockMapper
import ua.midanor.b2c.gallery.domain.GalleryTokenProvider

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
