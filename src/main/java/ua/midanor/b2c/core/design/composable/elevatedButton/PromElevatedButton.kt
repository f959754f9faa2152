/*
 * Builds a fixed-size round white button with a constant 2 dp shadow on top of the Material
 * FloatingActionButton. The icon overload wraps its ImageVector in PromElevatedButtonIcon and
 * passes that as content to the content overload, which does all the drawing. The preview shows
 * the icon form inside PromTheme so the theme colors resolve.
 */
package ua.midanor.b2c.core.design.composable.elevatedButton

import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Call
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PromElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageVector: ImageVector
) {
    // The trailing lambda makes this call resolve to the content overload rather than recursing
    // into this one.
    PromElevatedButton(
        onClick = onClick,
        modifier = modifier
    ) {
        PromElevatedButtonIcon(imageVector = imageVector)
    }
}

@Composable
fun PromElevatedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // All four elevation states are 2 dp, so pressing, hovering or focusing never changes the
    // shadow; the 40 dp size is chained after the caller's modifier.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
        backgroundColor = PromTheme.colors.white,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            hoveredElevation = 2.dp,
            focusedElevation = 2.dp,
        ),
    ) {
        content()
    }
}

@Composable
fun PromElevatedButtonIcon(
    imageVector: ImageVector,
    modifier: Modifier = Modifier
) {
    // A null contentDescription leaves the icon without a label for accessibility services.
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier.size(24.dp)
    )
}

@Preview
@Composable
fun PromElevatedButtonPreview() {
    PromTheme {
        PromElevatedButton(onClick = {}, imageVector = PromIcons.Default.Call)
    }
}
