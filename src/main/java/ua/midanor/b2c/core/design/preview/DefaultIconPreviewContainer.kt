/*
 * Renders one ImageVector for previews. Inside the themed PreviewContainer, a top-aligned column
 * centers the icon at 144 dp above a caption with the vector's name in the theme's bodyLarge
 * style.
 */
package ua.midanor.b2c.core.design.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
internal fun DefaultIconPreviewContainer(icon: ImageVector) {
    PreviewContainer {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Material Icon tints the vector with the current content color, so the vector's own
            // colors are not shown. LogoIconPreviewContainer uses Image instead and keeps them.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(144.dp)
            )

            Text(
                text = icon.name,
                modifier = Modifier.padding(4.dp),
                textAlign = TextAlign.Center,
                style = PromTheme.typography.bodyLarge
            )
        }
    }
}
