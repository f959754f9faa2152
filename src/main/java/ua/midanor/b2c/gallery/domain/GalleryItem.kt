/*
 * Gallery media entries, either images by URL or videos by id plus thumbnail, made Parcelable by
 * hand. Each CREATOR reads the strings back in the order they were written.
 */
package ua.midanor.b2c.gallery.domain

import android.os.Parcel
import android.os.Parcelable

sealed class GalleryItem : Parcelable {
    data class Image(val url: String) : GalleryItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            /**
             * Throws if the parcel holds a null string here, since url is non-null.
             */
            override fun createFromParcel(parcel: Parcel): Image = Image(parcel.readString()!!)

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    data class Video(val videoId: String, val thumbnail: String) : GalleryItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written after videoId, and createFromParcel reads in that same order, so swapping
            // the writes would swap the two fields.
            parcel.writeString(videoId)
            parcel.writeString(thumbnail)
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video = Video(videoId = parcel.readString()!!, thumbnail = parcel.readString()!!)

            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }
}
