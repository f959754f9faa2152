/*
 * Pairs a string-resource title with the raw text to copy; getTitle must be called during
 * composition.
 */
package ua.midanor.core.compose.composables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class CopyableString(
    @StringRes val titleResId: Int,
    val value: String
) {
    @Composable
    fun getTitle(): String = stringResource(titleResId)

}
