/*
 * Chooses whether the picker returns one image or up to a given number of images.
 */
package ua.midanor.b2c.component.imagepicker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class SelectMode : Parcelable {

    @Parcelize
    public data class Multiple(public val count: Int) : SelectMode() {
        init {
            // A count of zero or less throws IllegalArgumentException when the object is built.
            require(count > 0) { "Count must be higher than 1" }
        }
    }

    @Parcelize
    public data object Single : SelectMode()
}
