/*
 * Queries the MediaStore external images collection for the newest images by date added and
 * returns a content URI for each one, up to MAX_COUNT. On Android Q and later, the limit and sort
 * go in a query-args Bundle. Older versions put them into the raw sortOrder string instead. Both
 * paths read rows through one shared loop.
 */
package ua.midanor.b2c.component.imagepicker.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf

/**
 * Helper for fetching the most recently added images, at most [MAX_COUNT] of them.
 */
class ImageLoader(
    private val context: Context,
) {
    /**
     * Returns an empty list when the query yields a null cursor. Otherwise it returns URIs in
     * cursor order, newest first, so 20 rows become 20 URIs.
     */
    fun loadImageThumbnails(): List<Uri> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val sortDirection =
            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
        val cursor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.contentResolver.query(
                    collection,
                    projection,
                    bundleOf(
                        ContentResolver.QUERY_ARG_LIMIT to MAX_COUNT,
                        ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(MediaStore.Images.Media.DATE_ADDED),
                        ContentResolver.QUERY_ARG_SORT_DIRECTION to sortDirection,
                    ),
                    null,
                )
            } else {
                // The pre-Q path projects only _ID, and the limit and ordering come from sortOrder
                // appended as SQL.
                context.contentResolver.query(
                    collection,
                    arrayOf(MediaStore.Images.Media._ID),
                    null,
                    null,
                    sortOrder,
                )
            }
        // use closes the cursor even if reading throws, and orEmpty turns a null cursor into an
        // empty list.
        return cursor
            ?.use {
                val images = mutableListOf<Uri>()
                // This throws if _ID is absent, and both projections include it.
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (cursor.moveToNext()) {
                    val imageId = cursor.getLong(idIndex)
                    // Appends the row id to the collection URI to form each image's own content
                    // URI.
                    val contentUri =
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageId,
                        )
                    images.add(contentUri)
                }
                images
            }.orEmpty()
    }

    private companion object {
        const val MAX_COUNT = 20
        /**
         * DATE_ADDED is projected here although the loop reads only _ID.
         */
        val projection =
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATE_ADDED,
            )
        /**
         * Expands to DATE_ADDED DESC LIMIT 20.
         */
        const val sortOrder = "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC LIMIT $MAX_COUNT"
    }
}
