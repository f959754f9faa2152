/*
 * Draws the gallery's top bar: a one-line title, a back button and a row of action icons, with a
 * full-width divider underneath. GalleryAppBar lays out the bar and passes each TopBarAction to
 * AppBarAction, which picks that action's icon and tint. The shared isFavorite flag decides both
 * which heart is drawn and whether it is tinted violet. Clicks go back out through navigateBack
 * and onActionClick, so the caller holds all the state.
 */
package ua.midanor.b2c.gallery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Heart
import ua.midanor.b2c.core.design.icon.default_.HeartFill
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.gallery.composables.icon.Connections
import ua.midanor.b2c.gallery.composables.icon.Download
import ua.midanor.b2c.gallery.composables.icon.GalleryIcon
import ua.midanor.b2c.gallery.domain.TopBarAction

/**
 * Actions are drawn in list order, and an empty list leaves the action slot empty. A title longer
 * than one line is cut off with an ellipsis.
 */
@Composable
fun GalleryAppBar(
    modifier: Modifier = Modifier,
    title: String,
    isFavorite: Boolean,
    navigateBack: () -> Unit,
    onActionClick: (TopBarAction) -> Unit,
    actions: ImmutableList<TopBarAction>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(
                    onClick = navigateBack,
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
            actions = {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    // Each icon inherits the high content alpha provided just above, and
                    // AppBarAction reads it to build its default tint.
                    actions.forEach {
                        AppBarAction(
                            action = it,
                            isFavorite = isFavorite,
                            onClick = onActionClick,
                        )
                    }
                }
            },
            backgroundColor = PromTheme.colors.white,
            elevation = 0.dp,
        )
        // The bar's elevation is zero, so it casts no shadow, and this divider is the only line
        // between the bar and the content below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.shade100,
        )
    }
}

@Composable
private fun AppBarAction(
    action: TopBarAction,
    isFavorite: Boolean,
    onClick: (TopBarAction) -> Unit,
) {
    // This when has no else branch, so it must cover every TopBarAction; adding a new action
    // without a branch here stops the code from compiling.
    val actionImage: ImageVector = when (action) {
        TopBarAction.Download -> GalleryIcon.Download
        // isFavorite changes only this action: true shows the filled heart, false shows the
        // outline.
        TopBarAction.AddToFavorite -> if (isFavorite) PromIcons.Default.HeartFill else PromIcons.Default.Heart
        TopBarAction.Share -> GalleryIcon.Connections
    }
    IconButton(
        onClick = { onClick(action) },
    ) {
        // Only the favorited heart turns violet. With isFavorite = true, Download still uses the
        // surrounding content color at the high alpha set in GalleryAppBar.
        val tint = when {
            isFavorite && action == TopBarAction.AddToFavorite -> PromTheme.colors.violet.primary
            else -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
        Icon(
            imageVector = actionImage,
            contentDescription = null,
            tint = tint,
        )
    }
}

@ThemedPreviews
@Composable
private fun GalleryAppBarPreview(
) = PreviewContainer {
    // The preview shows the favorited state, so the heart is drawn filled and violet next to the
    // Download icon.
    GalleryAppBar(
        title = "Black Leather Wallet",
        isFavorite = true,
        navigateBack = {},
        actions = persistentListOf(TopBarAction.AddToFavorite, TopBarAction.Download),
        onActionClick = {},
    )
}
