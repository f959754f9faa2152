package ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers

import android.content.ContentResolver
import android.net.Uri

/**
 * A picked image: its content uri and the resolver that can open it.
 */
class ImageUri(
    val uri: Uri,
    val contentResolver: ContentResolver,
)

/**
 * Reads the whole image; an image that cannot be opened gives an empty array.
 */
fun ImageUri.toByteArray(): ByteArray =
    contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
