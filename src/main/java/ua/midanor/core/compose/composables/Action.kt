/*
 * An id, title and drawable resource, marked @Immutable so Compose treats it as stable.
 */
package ua.midanor.core.compose.composables

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
class Action(val id: String, val title: String, @DrawableRes val image: Int)
