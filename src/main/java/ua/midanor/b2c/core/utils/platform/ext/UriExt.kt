/*
 * Rewrites query parameters on a Uri and reads a file's name and metadata from a Uri. A file: Uri
 * is read directly through java.io.File. Any other scheme is looked up through the ContentResolver
 * cursor. In that case only the first row counts, and cursor failures are swallowed.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import ua.midanor.b2c.core.utils.platform.file.FileMetaData
import java.io.File

fun Uri.removeQueryParameters(vararg keys: String): Uri {
    // clearQuery keeps the scheme, authority, path and fragment, and every kept parameter is then
    // appended again.
    val uriBuilder: Uri.Builder = buildUpon().clearQuery()

    queryParameterNames
        .filter { it !in keys }
        .forEach { key ->
            getQueryParameters(key).forEach { value ->
                uriBuilder.appendQueryParameter(key, value)
            }
        }

    return uriBuilder.build()
}

fun Uri.addQueryParameters(vararg queryParams: Pair<String, String>): Uri {
    val uriBuilder: Uri.Builder = buildUpon()

    for (pair in queryParams) {
        // Appends without replacing, so adding x=2 to "?x=1" yields "x=1&x=2".
        uriBuilder.appendQueryParameter(pair.first, pair.second)
    }

    return uriBuilder.build()
}

fun Uri.getFileName(context: Context): String {
    val contentResolver: ContentResolver = context.contentResolver
    // For a file: Uri the name is the last element of the path and the ContentResolver is not
    // used.
    if ("file".equals(scheme, ignoreCase = true)) return File(path).name

    val cursor = contentResolver.query(this, null, null, null, null)
    try {
        cursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
    } catch (_: Exception) { }

    return pathSegments.last()
}

fun Uri.getFileMetaData(context: Context): FileMetaData? {
    // Returns null when the Uri has no path; otherwise a file: Uri always gives metadata, with a
    // length of 0 for a file that does not exist.
    val uriPath = path ?: return null
    var fileMetaData: FileMetaData? = null

    val contentResolver: ContentResolver = context.contentResolver
    if ("file".equals(scheme, ignoreCase = true)) {
        val file = File(uriPath)
        fileMetaData = FileMetaData(
            displayName = file.name,
            size = file.length(),
            path = file.path
        )
    } else {
        val cursor = contentResolver.query(this, null, null, null, null)
        try {
            cursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val displayName = cursor.getString(displayNameIndex)
                    val size: Long =
                        cursor.runCatching { getLong(sizeIndex) }.getOrNull() ?: -1L
                    val path: String? =
                        cursor.runCatching { getString(getColumnIndexOrThrow("_data")) }
                            .getOrNull()
                    val mimeType: String? =
                        contentResolver.getType(this@getFileMetaData)

                    fileMetaData = FileMetaData(
                        displayName = displayName,
                        size = size,
                        mimeType = mimeType,
                        path = path
                    )
                }
            }
        } catch (_: Exception) {
        }
    }

    return fileMetaData
}

fun Uri.isUrl(): Boolean =
    scheme != null && host != null
