package ua.midanor.b2c.core.utils.platform.file

import android.content.ContentResolver
import android.net.Uri

/**
 * A picked image file: its content uri and the resolver that opens it.
 */
class ImageUri(
    val uri: Uri,
    val contentResolver: ContentResolver,
)
