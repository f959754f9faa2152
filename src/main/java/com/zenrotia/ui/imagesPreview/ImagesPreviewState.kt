/*
 * Holds the image list and the index of the page currently shown.
 */
package com.zenrotia.ui.imagesPreview

data class ImagesPreviewState(
    val images: List<String>,
    val selectedIndex: Int
)
