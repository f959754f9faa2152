/*
 * Analytics hooks for gallery opening, media download and media share events.
 */
package ua.midanor.b2c.gallery.delegates

interface GalleryAnalyticsDelegate {
    fun openGallery()
    fun downloadMediaItem()
    fun shareMediaItem()
}
