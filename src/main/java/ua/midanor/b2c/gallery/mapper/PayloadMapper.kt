/*
 * Builds the opening gallery screen state from a payload. A FromProduct payload adds the Share and
 * AddToFavorite top-bar actions and carries its favorite flag and share link. An EditProduct
 * payload shows the floating button and carries the main photo index. Any other payload gets
 * neither.
 */
package ua.midanor.b2c.gallery.mapper

import kotlinx.collections.immutable.toImmutableList
import ua.midanor.b2c.gallery.domain.TopBarAction
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.GalleryState

internal fun GalleryPayload.toGalleryState(): GalleryState {
    val actions = mutableListOf<TopBarAction>()

    if (this is GalleryPayload.FromProduct) {
        actions.add(TopBarAction.Share)
        actions.add(TopBarAction.AddToFavorite)
    }
    val isFromEditProduct = this is GalleryPayload.EditProduct
    val fromProduct = this as? GalleryPayload.FromProduct
    val isFavorite = fromProduct?.isFavorite ?: false
    val shareUrl = fromProduct?.shareUrl.orEmpty()
    val editProduct = this as? GalleryPayload.EditProduct
    val productMainPhotoIndex = editProduct?.productMainPhotoPosition
    // When the feature is on, the button is enabled unless the opening page is already the main
    // photo. For example, main index 2 with initialPosition 2 gives false, and initialPosition 0
    // gives true. When the feature is off, the value is false.
    val btnEnable =
        if (isSetMainPhotoFeatureEnable)
            if (productMainPhotoIndex != null) {
                productMainPhotoIndex != initialPosition
            } else {
                true
            }
        else isSetMainPhotoFeatureEnable
    return GalleryState(
        title = "",
        items = items.toImmutableList(),
        selectPosition = initialPosition,
        bottomBlock = additionalBlock,
        isVisibleFloatingButton = isFromEditProduct,
        isVisibleThumbnails = items.size > 1,
        topBarActions = actions.toImmutableList(),
        shareUrl = shareUrl,
        isFavorite = isFavorite,
        productMainPhotoIndex = productMainPhotoIndex,
        isSetMainPhotoBtnEnable = btnEnable,
        isSetMainPhotoFeatureEnable = isSetMainPhotoFeatureEnable
    )
}
