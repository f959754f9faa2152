package ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

private const val JPEG_QUALITY = 80

/**
 * Re-encodes an image as JPEG before upload. Bytes that do not decode as an image are sent as
 * they are.
 */
class ImageCompressor {
    fun compressImage(image: ImageUri): ByteArray {
        val bytes = image.toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return bytes
        return ByteArrayOutputStream().use { output ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
            bitmap.recycle()
            output.toByteArray()
        }
    }
}
