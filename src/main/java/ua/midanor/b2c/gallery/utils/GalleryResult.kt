/*
 * Outcome of a gallery operation, with no payload, either success or failure.
 */
package ua.midanor.b2c.gallery.utils

sealed class GalleryResult {

    data object Success : GalleryResult()

    data object Failure : GalleryResult()
}
