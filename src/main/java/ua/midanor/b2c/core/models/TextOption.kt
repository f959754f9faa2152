package ua.midanor.b2c.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Styling of a text item of a marked-up text. */
sealed interface TextOption : Parcelable {

    @Parcelize
    data object Bold : TextOption
}
