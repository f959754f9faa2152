package com.zenrotia.ui.goods.pictures

import android.net.Uri

/**
 * Represents product image. Two possible variants -
 * local and remote (already uploaded to backend).
 */
sealed class ProductImage {

    /**
     * Drives the progress and error overlays in PictureViewAdapter.
     */
    enum class State {
        LOADING, UPLOADED, FAILED_TO_UPLOAD
    }

    abstract val state: State
    abstract val url: String

    /**
     * Local keeps its Uri alongside url. Remote carries the backend id.
     */
    data class Local(
        override val url: String,
        override val state: State,
        val uri: Uri
    ) : ProductImage()

    data class Remote(
        val id: Long,
        override val url: String,
        override val state: State
    ) : ProductImage()

}
