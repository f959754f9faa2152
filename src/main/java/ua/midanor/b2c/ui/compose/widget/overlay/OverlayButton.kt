/*
 * Draws a full-width clickable row that shows an icon and a title in the same colour. The two
 * overloads differ only in whether the icon comes as a Painter or an ImageVector. The outer Box
 * takes the click, and the caller's modifier goes to the inner Row.
 */
package ua.midanor.b2c.ui.compose.widget.overlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun OverlayButton(
    title: String,
    icon: Painter,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click area is built from a fresh Modifier, not the parameter, so the caller's modifier
    // does not change where taps register across the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifiers come before the 12.dp vertical padding, so any padding or size
        // they set applies outside it.
        Row(
            modifier = modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null description the icon is not announced on its own, and the title Text
            // beside it carries the label.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = color,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = title,
                color = color,
                style = PromTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Same layout as the Painter overload, so any change to padding, spacing or style must be made in
 * both.
 */
@Composable
fun OverlayButton(
    title: String,
    imageVector: ImageVector,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                tint = color,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = title,
                color = color,
                style = PromTheme.typography.bodyMedium,
            )
        }
    }
}
