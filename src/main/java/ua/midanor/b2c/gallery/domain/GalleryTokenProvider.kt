/*
 * Exposes a token string, handed to the image downloader through its provider.
 */
package ua.midanor.b2c.gallery.domain

interface GalleryTokenProvider {
    val token: String
}
