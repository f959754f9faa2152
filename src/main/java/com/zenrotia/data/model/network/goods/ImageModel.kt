package com.zenrotia.data.model.network.goods

/**
 * Uploaded product image.
 */
class ImageModel(
    var id: Long = 0,
    var url: String? = null
)
