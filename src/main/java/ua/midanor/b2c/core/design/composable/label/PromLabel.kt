/*
 * Draws a small pill-shaped label: a flat, circle-shaped Card holding a padded Row with an
 * optional leading icon, the text and an optional trailing icon. Colours default to the theme's
 * violet shades and each can be overridden per call, while both icons share one tint. The private
 * previews render the label with several text and background pairings inside PreviewContainer.
 */
package ua.midanor.b2c.core.design.composable.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Only text is required; a null startIcon or endIcon omits that slot, so the Row holds one to
 * three children.
 */
@Composable
fun PromLabel(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = PromTheme.colors.violet.shade500,
    backgroundColor: Color = PromTheme.colors.violet.shade50,
    startIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
    iconTintColor: Color = PromTheme.colors.violet.shade500,
) {
    // CircleShape on a wider-than-tall Card fully rounds the short ends into a pill; a null border
    // and zero elevation keep the label flat.
    Card(
        modifier = modifier.semantics(mergeDescendants = true) {
            // With mergeDescendants the text and icons form one accessibility node, and this line
            // gives that node the label string, while the icons' null contentDescription keeps
            // them silent.
            this.text = AnnotatedString(text)
            // Every label gets the same tag, so a test that looks one up by tag sees several
            // matches when several labels are on screen.
            testTag = "promLabel"
        },
        shape = CircleShape,
        backgroundColor = backgroundColor,
        border = null,
        elevation = 0.dp,
    ) {
        // spacedBy adds 4 dp only between children that are present, so a 16 dp start icon widens
        // the label by 20 dp.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            startIcon?.let {
                Icon(
                    imageVector = startIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconTintColor,
                )
            }
            Text(
                text = text,
                color = textColor,
                style = PromTheme.typography.captionSmall,
            )
            endIcon?.let {
                Icon(
                    imageVector = endIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconTintColor,
                )
            }
        }
    }
}

@ThemedPreviews
@Composable
private fun PromLabelVioletPreview() {
    PreviewContainer {
        // Shows the default violet colours with no icons.
        PromLabel(text = "Demo Pay")
    }
}

@ThemedPreviews
@Composable
private fun PromLabelGreenPreview() {
    PreviewContainer {
        PromLabel(
            text = "New",
            textColor = PromTheme.colors.green.shade500,
            backgroundColor = PromTheme.colors.green.shade50,
        )
    }
}

@ThemedPreviews
@Composable
private fun PromLabelYellowPreview() {
    PreviewContainer {
        PromLabel(
            text = "Hot",
            textColor = PromTheme.colors.yellow.shade900,
            backgroundColor = PromTheme.colors.yellow.shade300,
        )
    }
}

@ThemedPreviews
@Composable
private fun PromLabelYellow2Preview() {
    PreviewContainer {
        PromLabel(
            text = "Hot",
            textColor = PromTheme.colors.yellow.shade900,
            backgroundColor = PromTheme.colors.yellow.shade800,
        )
    }
}

@ThemedPreviews
@Composable
private fun PromLabelOrangePreview() {
    // Reverses the usual pairing: a light orange shade for the text on a dark orange background.
    PreviewContainer {
        PromLabel(
            text = "Hot",
            textColor = PromTheme.colors.orange.shade50,
            backgroundColor = PromTheme.colors.orange.shade800,
        )
    }
}

@ThemedPreviews
@Composable
private fun PromLabelBlackPreview() {
    PreviewContainer {
        PromLabel(
            text = "Hot",
            textColor = PromTheme.colors.white,
            backgroundColor = PromTheme.colors.black.shade900,
        )
    }
}
