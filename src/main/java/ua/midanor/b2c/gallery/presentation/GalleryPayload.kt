/*
 * Describes the three variants of data handed to the gallery screen, each a Parcelable data class
 * sharing the item list, start position, optional extra block and the set-main-photo flag. Every
 * variant serializes itself by hand: writeToParcel puts fields into the parcel in a fixed order,
 * and its CREATOR reads them back in that same order, so the two must change together. FromProduct
 * appends share and favorite data after the shared fields, while EditProduct inserts the main
 * photo position right after initialPosition.
 */
package ua.midanor.b2c.gallery.presentation

import android.os.Parcel
import android.os.Parcelable
import ua.midanor.b2c.gallery.domain.FavoriteDelegate
import ua.midanor.b2c.gallery.domain.GalleryAdditionalBlock
import ua.midanor.b2c.gallery.domain.GalleryItem

/**
 * Data for opening the gallery.
 */
sealed class GalleryPayload : Parcelable {

    abstract val items: List<GalleryItem>
    abstract val initialPosition: Int
    abstract val additionalBlock: GalleryAdditionalBlock?
    abstract val isSetMainPhotoFeatureEnable: Boolean

    /**
     * Base Gallery Payload
     */
    data class Default(
        override val items: List<GalleryItem>,
        override val initialPosition: Int,
        override val additionalBlock: GalleryAdditionalBlock? = null,
        override val isSetMainPhotoFeatureEnable: Boolean = false,
    ) : GalleryPayload() {

        /**
         * Returns 0 because none of the written fields carries special contents such as a file
         * descriptor.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The item count goes first so createFromParcel knows how many items to read back;
            // each item is then written as its own Parcelable.
            dest.writeInt(items.size)
            items.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(initialPosition)
            dest.writeParcelable(additionalBlock, flags)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            dest.writeInt(if (isSetMainPhotoFeatureEnable) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for it when
             * unparceling; the suppressions cover the class-loader readParcelable overload and the
             * list cast below.
             */
            @JvmField @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                // Reads the count, then one item per index, e.g. a count of 3 maps 0, 1, 2 into
                // three readParcelable calls, while a count of 0 yields an empty list.
                override fun createFromParcel(parcel: Parcel): Default = Default(
                    items = (0 until parcel.readInt())
                        .map { parcel.readParcelable<GalleryItem>(Default::class.java.classLoader) } as List<GalleryItem>,
                    initialPosition = parcel.readInt(),
                    additionalBlock = parcel.readParcelable<GalleryAdditionalBlock>(Default::class.java.classLoader),
                    isSetMainPhotoFeatureEnable = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Use this Payload for open Gallery from Product
     */
    data class FromProduct(
        override val items: List<GalleryItem>,
        override val initialPosition: Int,
        override val additionalBlock: GalleryAdditionalBlock?,
        override val isSetMainPhotoFeatureEnable: Boolean = false,
        val shareUrl: String,
        val isFavorite: Boolean,
        val favoriteDelegate: FavoriteDelegate,
    ) : GalleryPayload() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            items.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(initialPosition)
            dest.writeParcelable(additionalBlock, flags)
            dest.writeInt(if (isSetMainPhotoFeatureEnable) 1 else 0)
            // The product fields come after the shared prefix, in the order createFromParcel reads
            // them.
            dest.writeString(shareUrl)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeParcelable(favoriteDelegate, flags)
        }

        companion object {
            @JvmField @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<FromProduct> = object : Parcelable.Creator<FromProduct> {
                // Both shareUrl and favoriteDelegate are forced non-null with !!, so a null read
                // for either throws a NullPointerException instead of building the payload.
                override fun createFromParcel(parcel: Parcel): FromProduct = FromProduct(
                    items = (0 until parcel.readInt())
                        .map { parcel.readParcelable<GalleryItem>(FromProduct::class.java.classLoader) } as List<GalleryItem>,
                    initialPosition = parcel.readInt(),
                    additionalBlock = parcel.readParcelable<GalleryAdditionalBlock>(FromProduct::class.java.classLoader),
                    isSetMainPhotoFeatureEnable = parcel.readInt() != 0,
                    shareUrl = parcel.readString()!!,
                    isFavorite = parcel.readInt() != 0,
                    favoriteDelegate = parcel.readParcelable(FromProduct::class.java.classLoader)!!,
                )

                override fun newArray(size: Int): Array<FromProduct?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other variants, the set-main-photo flag defaults to true here, and
     * productMainPhotoPosition travels alongside the shared fields.
     */
    data class EditProduct(
        override val items: List<GalleryItem>,
        override val initialPosition: Int,
        val productMainPhotoPosition: Int,
        override val additionalBlock: GalleryAdditionalBlock?,
        override val isSetMainPhotoFeatureEnable: Boolean = true,
    ) : GalleryPayload() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            items.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(initialPosition)
            // This extra int sits between initialPosition and additionalBlock; the CREATOR reads
            // it in the same slot, so moving either side misaligns every later field.
            dest.writeInt(productMainPhotoPosition)
            dest.writeParcelable(additionalBlock, flags)
            dest.writeInt(if (isSetMainPhotoFeatureEnable) 1 else 0)
        }

        companion object {
            @JvmField @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<EditProduct> = object : Parcelable.Creator<EditProduct> {
                override fun createFromParcel(parcel: Parcel): EditProduct = EditProduct(
                    items = (0 until parcel.readInt())
                        .map { parcel.readParcelable<GalleryItem>(EditProduct::class.java.classLoader) } as List<GalleryItem>,
                    initialPosition = parcel.readInt(),
                    productMainPhotoPosition = parcel.readInt(),
                    additionalBlock = parcel.readParcelable<GalleryAdditionalBlock>(EditProduct::class.java.classLoader),
                    isSetMainPhotoFeatureEnable = parcel.readInt() != 0,
                )

                override fun newArray(size: Int): Array<EditProduct?> = arrayOfNulls(size)
            }
        }
    }
}
