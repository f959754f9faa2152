/*
 * Defines the two picker modes as a sealed, Parcelable payload, so it can go into fragment
 * arguments. Each variant carries only a SelectMode, which defaults to Single, and writes it as a
 * nested Parcelable. Each variant's CREATOR reads it back with its own class loader.
 */
package ua.midanor.b2c.component.imagepicker

import android.os.Parcel
import android.os.Parcelable

sealed class ImagePickerPayload : Parcelable {
    /**
     * Selects the plain picker dialog in ImagePickerOverlayFragment.
     */
    class Default(val selectMode: SelectMode = SelectMode.Single) : ImagePickerPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The only field written, so createFromParcel must read exactly one Parcelable back.
            dest.writeParcelable(selectMode, flags)
        }

        companion object CREATOR : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // The non-null assertion throws if the parcel holds null where the SelectMode
                // should be.
                return Default(parcel.readParcelable<SelectMode>(Default::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Selects the thumbnail dialog, which also receives images loaded by ImageLoader.
     */
    class Preview(val selectMode: SelectMode = SelectMode.Single) : ImagePickerPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(selectMode, flags)
        }

        companion object CREATOR : Parcelable.Creator<Preview> {
            override fun createFromParcel(parcel: Parcel): Preview {
                return Preview(parcel.readParcelable<SelectMode>(Preview::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Preview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
