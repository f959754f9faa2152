/*
 * Renders one gallery page as an image loaded from a URL that the user can zoom. The caller owns
 * the ZoomState and decides what a tap does through changePreviewMode.
 */
package ua.midanor.b2c.gallery.composables.pager

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ua.midanor.b2c.gallery.R
import ua.midanor.b2c.gallery.composables.zoom.ZoomState
import ua.midanor.b2c.gallery.composables.zoom.zoomable

@Composable
internal fun ImagePage(
    modifier: Modifier,
    url: String,
    zoomState: ZoomState,
    changePreviewMode: () -> Unit
) {
    // fillMaxHeight comes after the caller's modifier, so zoom and tap gestures cover the full
    // page height, not just the loaded picture.
    val zoomModifier = modifier
        .then(Modifier.fillMaxHeight())
        .zoomable(
            zoomState = zoomState,
            onTap = { changePreviewMode() }
        )

    val context = LocalContext.current

    // With crossfade on, the loaded image fades in over the placeholder instead of replacing it
    // abruptly.
    val request = ImageRequest.Builder(context)
        .crossfade(true)
        .data(url)
        .build()

    val placeholder = painterResource(R.drawable.ill_default_placeholder_white)
    // The same white drawable shows both while loading and when the load fails.
    val error = painterResource(id = R.drawable.ill_default_placeholder_white)

    AsyncImage(
        model = request,
        modifier = zoomModifier,
        contentDescription = "pagerImage",
        placeholder = placeholder,
        error = error
    )
}
