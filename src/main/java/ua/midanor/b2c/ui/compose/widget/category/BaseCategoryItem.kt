/*
 * Lays out a category tile 100dp wide. Its top is a white circle holding caller-supplied image
 * content, centered. The name sits below it, centered, on up to two lines. The whole column is
 * clipped to the theme's medium shape and made clickable, so a tap on the image or the name calls
 * onClick.
 */
package ua.midanor.b2c.ui.compose.widget.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun BaseCategoryItem(
    name: String,
    image: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable, so the press indication is drawn inside the rounded shape.
    Column(
        modifier = modifier
            .width(100.dp)
            .clip(PromTheme.shapes.m)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the 100dp column width, fillMaxWidth plus aspectRatio(1f) gives a 100 by 100 dp
        // circle.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(CircleShape)
                .background(PromTheme.colors.white),
            contentAlignment = Alignment.Center,
        ) {
            image()
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Setting minLines equal to maxLines reserves two lines even for short names, so tiles in
        // a row stay the same height. Names longer than two lines end with an ellipsis.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("categoryItemName"),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
        )
    }
}
