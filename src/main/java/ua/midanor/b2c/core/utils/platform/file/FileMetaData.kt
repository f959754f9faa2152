/*
 * Holds a file's name, size, MIME type and path; unknown fields default to null or 0.
 */
package ua.midanor.b2c.core.utils.platform.file

data class FileMetaData(
    val displayName: String? = null,
    val size: Long = 0,
    val mimeType: String? = null,
    val path: String? = null
)
