/*
 * Wraps a Uri with its ContentResolver as an ImageUri, and reads such an ImageUri fully into
 * memory as bytes.
 */
package ua.midanor.b2c.core.utils.platform.file

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException

@Throws(FileNotFoundException::class)
fun ImageUri.toByteArray(): ByteArray {
    // Reads the whole stream into one array. A null stream becomes IllegalStateException, while a
    // FileNotFoundException from openInputStream passes through.
    return (uri.let {
        contentResolver.openInputStream(it)?.use { stream ->
            stream.readBytes()
        }
    } ?: throw IllegalStateException("Couldn't open inputStream $uri"))
}

fun Uri.toImageFile(contentResolver: ContentResolver) = this.let {
    ImageUri(it, contentResolver)
}
