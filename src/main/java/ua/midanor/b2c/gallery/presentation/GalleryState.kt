/*
 * Immutable snapshot of the gallery screen that GalleryStore publishes as its state, holding the
 * items, current position, top bar actions and the flags for optional controls.
 */
package ua.midanor.b2c.gallery.presentation

import kotlinx.collections.immutable.ImmutableList
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlock
import ua.midanor.b2c.gallery.domain.GalleryItem
import ua.midanor.b2c.gallery.domain.TopBarAction

/**
 * Lists are ImmutableList, so two states with equal content compare equal and cannot be changed
 * after they are published.
 */
data class GalleryState(
    val title: String,
    val items: ImmutableList<GalleryItem>,
    val selectPosition: Int,
    val bottomBlock: GalleryAdditionalBlock?,
    val isVisibleFloatingButton: Boolean,
    val isVisibleThumbnails: Boolean,
    val topBarActions: ImmutableList<TopBarAction>,
    val shareUrl: String,
    val isFavorite: Boolean,
    val productMainPhotoIndex: Int?,
    val isSetMainPhotoBtnEnable: Boolean,
    internal val isSetMainPhotoFeatureEnable: Boolean,
)
