/*
 * Shows a category tile that reuses BaseCategoryItem, with the localized view_all string as its
 * label and a 40 dp violet More icon in place of an image, forwarding the click handler and
 * modifier unchanged.
 */
package ua.midanor.b2c.ui.compose.widget.category

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.More
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.R

/**
 * Because onClick is the last parameter, callers can pass it as a trailing lambda.
 */
@Composable
fun SeeAllCategoriesItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // No test tag is added, so the caller's modifier reaches BaseCategoryItem unchanged. The icon
    // has no content description because the label already names the action.
    BaseCategoryItem(
        name = stringResource(id = R.string.view_all),
        image = {
            Icon(
                imageVector = PromIcons.Default.More,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = PromTheme.colors.violet.shade500
            )
        },
        onClick = onClick,
        modifier = modifier
    )
}

@ThemedPreviews
@Composable
private fun SeeAllCategoriesItemPreview() {
    // Only onClick is supplied, so the modifier keeps its default.
    SeeAllCategoriesItem(onClick = {})
}
