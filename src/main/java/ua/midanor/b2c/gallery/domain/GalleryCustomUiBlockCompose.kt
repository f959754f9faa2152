package ua.midanor.b2c.gallery.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Contract for a Compose-ready custom UI block that can be rendered inside Gallery screen.
 */
@Stable
interface GalleryCustomUiBlockCompose {

    /**
     * Renders block content inside Gallery.
     */
    @Composable
    fun View(modifier: Modifier)
}
