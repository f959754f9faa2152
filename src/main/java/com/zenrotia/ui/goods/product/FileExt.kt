/*
 * Extension helpers that copy the content behind a Uri into the app's private files directory.
 * getFile gets a name from getFileName and rejects names that resolve outside filesDir. It then
 * creates the target file and streams the Uri's bytes into it with copyInputStreamToFile, which
 * closes both streams.
 */
package com.zenrotia.ui.goods.product

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import java.io.File
import java.io.InputStream

fun Context.getFile(uri: Uri?): File? {
    if (uri == null) return null
    return getFileName(uri)?.let { fileName ->
        val filePath = this.filesDir.toString() + File.separator + fileName
        val baseDir = this.filesDir.canonicalPath + File.separator
        // Comparing canonical paths catches names like "../x" that resolve outside filesDir; such
        // Uris give null.
        if (!File(filePath).canonicalPath.startsWith(baseDir)) return null
        File(filePath).apply {
            if (!exists())
            //in case the file does not exist yet
                createNewFile()
        }.also { newFile ->
            with(contentResolver.openInputStream(uri)) {
                // With no stream the file is returned untouched, empty if newly created; otherwise
                // its contents are overwritten.
                if (this != null) {
                    newFile.copyInputStreamToFile(this)
                }
            }
        }
    }
}

fun File.mimeType(): String? {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension)
}

fun Context.getFileName(uri: Uri?): String? {
    if (uri == null) return null
    var result: String? = null
    if (uri.scheme == "file") {
        result = uri.lastPathSegment
    } else {
        // For schemes other than file, the display name comes from the first row of the provider
        // query; if there is no row, the result is null.
        contentResolver.query(uri, null, null, null, null, null).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
    }
    return result
}

fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        this.outputStream().use { out ->
            input.copyTo(out)
        }
    }
}
