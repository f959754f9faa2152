/*
 * Draws a flat, clickable white card with a square remote image above a centred caption, and a
 * themed preview of it. The image loads asynchronously from imageUrl and shows the same grey
 * placeholder while loading and on failure. The caption text is also the image's content
 * description. Test tags on the image and the caption let UI tests find each part separately.
 */
package ua.midanor.b2c.ui.compose.widget.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R

/**
 * The opt-in is needed because the Material Card overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    text: String,
    onClick: () -> Unit
) {
    // With zero elevation the card casts no shadow. Because onClick is set on the card, the image
    // and caption together form one tap target.
    Card(
        modifier = modifier,
        elevation = 0.dp,
        backgroundColor = PromTheme.colors.white,
        onClick = onClick
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth with aspectRatio(1f) makes the image a square whose side equals the
            // card width; a 120 dp card gives a 120 by 120 dp image.
            AsyncImage(
                modifier = Modifier
                    .testTag("categoryCardIcon")
                    .fillMaxWidth()
                    .aspectRatio(1f),
                model = imageUrl,
                placeholder = painterResource(id = R.drawable.ill_default_placeholder_grey),
                error = painterResource(id = R.drawable.ill_default_placeholder_grey),
                contentDescription = text
            )

            // Setting minLines and maxLines both to 3 gives every caption a height of three lines.
            // Cards in one row then line up whether the name is short or long, and longer names
            // end with an ellipsis.
            Text(
                modifier = Modifier
                    .testTag("categoryCardName")
                    .padding(8.dp),
                text = text,
                color = PromTheme.colors.black.shade900,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3,
                style = PromTheme.typography.bodyMedium
            )
        }
    }
}

@ThemedPreviews
@Composable
private fun CategoryCardPreview() {
    // The preview puts a 120 dp wide card with a long name in a full-width LazyRow, so the square
    // image and the three-line cut can be checked.
    LocalizedPreviewContainer {
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            item {
                CategoryCard(
                    modifier = Modifier
                        .width(120.dp),
                    imageUrl = "https://www.google.com/#q=metus",
                    text = "Досить довга назва категорії",
                    onClick = {}
                )
            }
        }
    }
}
