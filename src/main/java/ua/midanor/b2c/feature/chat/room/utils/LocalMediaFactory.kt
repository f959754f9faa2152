/*
 * Builds a SendContext.LocalMedia for an image Uri. It pairs an ImageUri wrapper over the content
 * resolver with the file name and the pixel size read from the stream header. Returns null when
 * either the activity or the Uri is null.
 */
package ua.midanor.b2c.feature.chat.room.utils

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2c.core.utils.platform.ext.getFileName
import ua.midanor.b2c.feature.chat.besida.data.network.komora.ImageSize
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

class LocalMediaFactory(private val activity: AppCompatActivity?) {

    fun createFromUri(uri: Uri?): SendContext.LocalMedia? {
        val activity = activity ?: return null
        val uri = uri ?: return null
        val data = ImageUri(uri, activity.contentResolver)
        // Only read the image bounds, the bitmap itself is not decoded
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // If the stream cannot be opened, nothing is decoded, so the size below is not measured
        // from the image.
        activity.contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
        val imageHeight: Int = options.outHeight
        val imageWidth: Int = options.outWidth

        return SendContext.LocalMedia(
            file = data,
            filename = uri.getFileName(activity),
            size = ImageSize(width = imageWidth, height = imageHeight),
        )
    }
}
