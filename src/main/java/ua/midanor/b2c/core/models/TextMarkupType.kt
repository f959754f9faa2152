package ua.midanor.b2c.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How one item of a marked-up text is shown: plain, bold, or a line break. */
@Serializable
enum class TextMarkupType {
    @SerialName("bold")
    BOLD,

    @SerialName("new_line")
    NEW_LINE,

    @SerialName("none")
    NONE,
}
