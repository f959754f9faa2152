/*
 * A serializable pair of integer width and height for an image.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.komora

import kotlinx.serialization.Serializable

@Serializable
data class ImageSize(
    val width: Int,
    val height: Int,
)
