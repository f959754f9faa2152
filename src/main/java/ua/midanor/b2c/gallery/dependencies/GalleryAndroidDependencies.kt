/*
 * Android-side dependency set that adds three things to the shared store factory: a token
 * provider, an additional-block mapper, and an analytics delegate that may be null.
 */
package ua.midanor.b2c.gallery.dependencies

import ua.midanor.b2c.gallery.delegates.GalleryAnalyticsDelegate
import ua.midanor.b2c.gallery.di.GalleryDependencies
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlockMapper
import ua.midanor.b2c.gallery.domain.GalleryTokenProvider

interface GalleryAndroidDependencies : GalleryDependencies {
    val tokenProvider: GalleryTokenProvider
    val galleryAdditionalBlockMapper: GalleryAdditionalBlockMapper
    val analyticsDelegate: GalleryAnalyticsDelegate?
}
