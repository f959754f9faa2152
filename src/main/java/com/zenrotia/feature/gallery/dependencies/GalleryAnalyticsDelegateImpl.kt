/*
 * Implements the gallery's open, download and share analytics callbacks with empty bodies, so each
 * call does nothing.
 */
package com.zenrotia.feature.gallery.dependencies

import ua.midanor.b2c.gallery.delegates.GalleryAnalyticsDelegate

internal class GalleryAnalyticsDelegateImpl : GalleryAnalyticsDelegate {
    override fun openGallery() {}
    override fun downloadMediaItem() {}
    override fun shareMediaItem() {}
}
