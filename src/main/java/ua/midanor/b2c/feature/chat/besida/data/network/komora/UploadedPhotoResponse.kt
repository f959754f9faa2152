package ua.midanor.b2c.feature.chat.besida.data.network.komora

import kotlinx.serialization.Serializable

/**
 * Komora upload answer: one metadata entry per stored file.
 */
@Serializable
data class UploadedPhotoResponse(
    val metadata: List<Metadata> = emptyList(),
)
