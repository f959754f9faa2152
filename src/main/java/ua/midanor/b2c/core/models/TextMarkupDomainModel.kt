/*
 * Parcels a list of markup items by writing the count and then each item through writeParcelable.
 * This records each item's own class, so the reader can pick the matching creator for a NewLine or
 * a Text.
 */
package ua.midanor.b2c.core.models

import android.os.Parcel
import android.os.Parcelable

data class TextMarkupDomainModel(
    val items: List<TextMarkupItemDomainModel>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the list size
        dest.writeInt(items.size)

        // Write each item in the list
        items.forEach { item -> dest.writeParcelable(item, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TextMarkupDomainModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TextMarkupDomainModel {
            // Read the list size
            val size = parcel.readInt()
            val items = ArrayList<TextMarkupItemDomainModel?>(size)

            // Read each item and add it to the list
            for (i in 0..<size) {
                // readParcelable reads the recorded class name and finds its CREATOR with this
                // class's loader, so items must be written with writeParcelable rather than
                // inline.
                val item =
                    parcel.readParcelable<TextMarkupItemDomainModel>(TextMarkupDomainModel::class.java.classLoader)
                items.add(item)
            }

            return TextMarkupDomainModel(items as List<TextMarkupItemDomainModel>)
        }

        override fun newArray(size: Int): Array<TextMarkupDomainModel?> {
            return arrayOfNulls(size)
        }
    }
}
