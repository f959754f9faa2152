/*
 * Bundles an image's size, file name and ImageUri; equality and hashing compare the image's bytes
 * from toByteArray, not the ImageUri object.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.komora

import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.ImageUri
import ua.midanor.b2c.feature.chat.besida.data.network.komora.helpers.toByteArray

data class PhotoRequest(
    val size: ImageSize,
    val fileName: String,
    val imageFile: ImageUri,
) {
    /**
     * Wraps width and height into an ImageSize.
     */
    constructor(width: Int, height: Int, fileName: String, imageFile: ImageUri) :
            this(ImageSize(width, height), fileName, imageFile)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoRequest) return false

        if (size != other.size) return false
        if (fileName != other.fileName) return false
        // Each comparison converts both images with toByteArray.
        if (!imageFile.toByteArray().contentEquals(other.imageFile.toByteArray())) return false

        return true
    }

    /**
     * Hashes the same three values that equals compares, so equal requests get equal hashes.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + imageFile.toByteArray().contentHashCode()
        return result
    }
}
