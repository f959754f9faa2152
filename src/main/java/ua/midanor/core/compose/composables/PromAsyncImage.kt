/*
 * Loads a remote image from a URL string with Coil and shows one bundled placeholder drawable both
 * while the request is loading and when it fails, tagging the node for UI tests.
 */
package ua.midanor.core.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import ua.midanor.core_compose.R

@Composable
fun PromAsyncImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.testTag("PromAsyncImage/AsyncImage"),
        placeholder = painterResource(id = R.drawable.ic_no_image_placeholder),
        error = painterResource(id = R.drawable.ic_no_image_placeholder),
    )
}
