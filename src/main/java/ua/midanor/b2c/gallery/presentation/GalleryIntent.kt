/*
 * User events the gallery executor handles: closing, setting the main photo page, switching the
 * shown item, and tapping a top-bar action.
 */
package ua.midanor.b2c.gallery.presentation

import ua.midanor.b2c.gallery.domain.TopBarAction

sealed class GalleryIntent {
    data object CloseScreenClicked : GalleryIntent()
    data class SetMainPhotoClicked(val pageIndex: Int) : GalleryIntent()
    data class MediaChanged(val index: Int) : GalleryIntent()
    data class TopBarActionClicked(val action: TopBarAction) : GalleryIntent()
}
