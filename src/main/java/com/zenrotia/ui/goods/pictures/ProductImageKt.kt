@file:JvmName("ProductImageKt")

package com.zenrotia.ui.goods.pictures

/**
 * Remote image URLs carry 100x100 or 200x200 size markers.
 * For better display quality they are changed to 640x640.
 */
fun ProductImage.updateRemoteImageQuality(): ProductImage {
    return when(this) {
        is ProductImage.Local -> {
            // Local images are returned unchanged; only remote URLs are rewritten.
            this
        }

        is ProductImage.Remote -> {
            this.copy(url = this.url.updateRemoteUrlQuality())
        }
    }
}

/**
 * Plain text replacement of every occurrence. For example, "w200_h200" becomes "w640_h640". URLs
 * without a marker come back unchanged.
 */
fun String.updateRemoteUrlQuality(): String {
    return this
        .replace("w100_h100", "w640_h640")
        .replace("w200_h200", "w640_h640")
}
