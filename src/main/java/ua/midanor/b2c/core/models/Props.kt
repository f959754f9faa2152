/*
 * Holds a list of TextMarkup items that can be serialized or passed through a Parcel, and
 * writeToParcel and createFromParcel must write and read the same sequence.
 */
package ua.midanor.b2c.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Props(
    val items: List<TextMarkup>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write the size of the list
        dest.writeInt(items.size)

        // Write each item
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Props> {
        override fun createFromParcel(parcel: Parcel): Props {
            // The count written first bounds the loop. Items carry no class name, so each one is
            // read directly through TextMarkup's creator: for two items the parcel holds 2, then
            // two item bodies.
            val itemsSize = parcel.readInt()
            val items = ArrayList<TextMarkup>(itemsSize)

            for (i in 0..<itemsSize) {
                items.add(TextMarkup.createFromParcel(parcel))
            }

            return Props(items)
        }

        override fun newArray(size: Int): Array<Props?> {
            return arrayOfNulls(size)
        }
    }
}
