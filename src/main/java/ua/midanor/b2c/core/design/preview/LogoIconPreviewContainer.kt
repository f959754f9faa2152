/*
 * Shows an ImageVector at 144 dp with no theme or surface around it. Image with ContentScale.Fit
 * keeps the vector's own colors and scales it to fit the box without cropping.
 */
package ua.midanor.b2c.core.design.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
internal fun LogoIconPreviewContainer(icon: ImageVector) {
    Image(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(144.dp),
        contentScale = ContentScale.Fit,
    )
}
