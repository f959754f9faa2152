/*
 * Models a stored file's description for kotlinx.serialization; every property has a default, so
 * keys missing from the input decode to empty strings, zero or null.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.komora

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Metadata(
    val uid: String = "",
    val name: String = "",

    /**
     * mime type of file
     */
    val miteType: String = "",
    val size: Long = 0L,
    val hash: String = "",
    val status: String = "",
    val url: String = "",
    @SerialName("thumbnail_url")
    val thumbnailUrl: String? = null,
)
