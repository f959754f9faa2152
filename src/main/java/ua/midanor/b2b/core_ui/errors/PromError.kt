/*
 * Contract for a displayable error: one drawable and two string resource IDs.
 */
package ua.midanor.b2b.core_ui.errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface PromError {
    @get:DrawableRes val iconId: Int
    @get:StringRes val title: Int
    @get:StringRes val description: Int
}
