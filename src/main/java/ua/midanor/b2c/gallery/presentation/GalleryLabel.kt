/*
 * Defines a closed set of gallery labels: the two object variants carry no data, while Share,
 * DownloadPhoto and SetMainPhotoResult carry URL strings.
 */
package ua.midanor.b2c.gallery.presentation

sealed class GalleryLabel {
    data object OpenGallery : GalleryLabel()

    data object CloseGallery : GalleryLabel()

    data class Share(val shareUrl: String) : GalleryLabel()

    data class DownloadPhoto(val url: String, val imageName: String) : GalleryLabel()

    data class SetMainPhotoResult(val url: String) : GalleryLabel()
}
