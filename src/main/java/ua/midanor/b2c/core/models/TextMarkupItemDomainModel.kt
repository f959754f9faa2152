/*
 * Defines the two kinds of item in a markup sequence, a line break and a run of text with an
 * optional option. Each kind writes itself to a Parcel and is restored by its own creator.
 */
package ua.midanor.b2c.core.models

import android.os.Parcel
import android.os.Parcelable

sealed interface TextMarkupItemDomainModel: Parcelable {

    data object NewLine : TextMarkupItemDomainModel {

        // Exposed as a static field so Parcel can find it
        @JvmField
        val CREATOR: Parcelable.Creator<NewLine> = object : Parcelable.Creator<NewLine> {

            override fun createFromParcel(source: Parcel) = NewLine.also {
                // Reads and discards the marker int that writeToParcel wrote, so the parcel
                // position stays aligned for the next item, and returns the singleton unchanged.
                source.readInt()
            }

            override fun newArray(size: Int): Array<out NewLine?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Text(
        val text: String,
        val option: TextOption? = null
    ) : TextMarkupItemDomainModel {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeParcelable(option, flags)
        }

        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                // Reads the fields in write order. The non-null assertion requires that text was
                // written, and the option may come back null.
                return Text(
                    parcel.readString()!!,
                    parcel.readParcelable(Text::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
    }
}
