/*
 * Declares a composable contract for drawing a bottom app bar.
 */
package ua.midanor.b2c.ui.compose.widget.bottomAppBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface BottomAppBarComposeUiProvider {
    @Composable
    fun View(modifier: Modifier)
}
