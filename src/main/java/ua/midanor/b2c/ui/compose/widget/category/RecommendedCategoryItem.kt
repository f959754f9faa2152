/*
 * Shows a recommended category tile by passing BaseCategoryItem the category name, the click
 * handler and an image slot in which Coil's AsyncImage loads imageUrl, cropped to fill the slot.
 * Test tags on the card and the image let UI tests find both.
 */
package ua.midanor.b2c.ui.compose.widget.category

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.ui.compose.R

@Composable
fun RecommendedCategoryItem(
    name: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same grey placeholder is shown while the image loads and when it fails to load. The card
    // tag is chained after the caller's modifier, so it is added to whatever the caller passed.
    BaseCategoryItem(
        name = name,
        image = {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("categoryItemImage"),
                placeholder = painterResource(id = R.drawable.ill_default_placeholder_grey),
                error = painterResource(id = R.drawable.ill_default_placeholder_grey),
                contentScale = ContentScale.Crop
            )
        },
        onClick = onClick,
        modifier = modifier
            .testTag("categoryItemCard")
    )
}

@ThemedPreviews
@Composable
private fun RecommendedCategoryItemPreview() {
    // The long, repeated name previews how the tile lays out an overlong label.
    RecommendedCategoryItem(
        name = "Home Decor Home DecorHome Decor",
        imageUrl = "https://www.google.com/#q=metus",
        onClick = { }
    )
}
