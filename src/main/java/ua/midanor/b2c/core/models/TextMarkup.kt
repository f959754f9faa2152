/*
 * Pairs optional text with an optional markup type and writes both into a Parcel as the text, then
 * a presence flag, then the enum name only when a type is present.
 */
package ua.midanor.b2c.core.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TextMarkup(
    val text: String? = null,
    val type: TextMarkupType? = TextMarkupType.NONE
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(type?.let { 1 } ?: 0)
        type?.let {
            dest.writeString(it.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextMarkup> {
        override fun createFromParcel(parcel: Parcel): TextMarkup {
            return TextMarkup(
                parcel.readString(),
                type = if (parcel.readInt() == 0) null else TextMarkupType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TextMarkup?> {
            return arrayOfNulls(size)
        }
    }
}
