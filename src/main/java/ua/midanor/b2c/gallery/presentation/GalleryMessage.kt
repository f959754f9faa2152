/*
 * Defines the closed set of gallery messages; every variant is a data class carrying exactly one
 * value, which is a title, an index, a flag or an action list.
 */
package ua.midanor.b2c.gallery.presentation

import kotlinx.collections.immutable.ImmutableList
import ua.midanor.b2c.gallery.domain.TopBarAction

sealed class GalleryMessage {
    data class ChangeTopBarTitle(val title: String) : GalleryMessage()

    data class ChangeMainPhoto(val index: Int) : GalleryMessage()

    data class ChangeSelectedIndex(val index: Int) : GalleryMessage()

    data class ChangeFavorite(val isFavorite: Boolean) : GalleryMessage()

    /**
     * The list is typed as kotlinx ImmutableList rather than List, so the actions it holds cannot
     * be changed through this message.
     */
    data class ChangeActions(val actions: ImmutableList<TopBarAction>) :
        GalleryMessage()

    data class EnableSetMainPhotoBtn(val isEnable: Boolean) : GalleryMessage()

    data class ChangeThumbnailsVisibility(val isVisible: Boolean) : GalleryMessage()
}
