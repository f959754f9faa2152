/*
 * Draws a snackbar card over arbitrary screen content and drives its show, hide and timeout
 * through a PromSnackbarState. PromSnackbarHost draws the caller's content first, then layers an
 * animated snackbar anchored to the bottom centre. The snackbar's visibility follows the state's
 * transition state. A keyed LaunchedEffect waits out each duration the state emits and then
 * dismisses a snackbar that is still showing. PromSnackbar is the stateless card: an optional
 * image or countdown, the title and an optional action button that calls back into the state. The
 * previews render three variants inside PromTheme.
 */
package ua.midanor.b2c.core.design.composable.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Because content is drawn first inside the Box, the snackbar is drawn above it and does not take
 * part in the content's layout.
 */
@Composable
fun PromSnackbarHost(
    promSnackbarState: PromSnackbarState,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        content()
        // Neither remember call has a key, so both hold the state objects taken from the
        // promSnackbarState this call site first received.
        val transitionState = remember { promSnackbarState.transitionMutableState }
        // The state's dismiss() and performClick() write this key, which restarts the
        // LaunchedEffect below, cancelling both the running delay and the collection.
        val launchEffectKey by remember { promSnackbarState.launchEffectKeyMutableState }
        // Restarted whenever the key changes; once the emitted duration has passed, a snackbar
        // still shown is dismissed, which hides it and resumes its caller.
        LaunchedEffect(launchEffectKey) {
            // Each emitted duration is awaited in turn; a zero or negative duration makes delay
            // return at once. dismiss() renews the key and emits 0, and the restarted collector
            // then finds the snackbar hidden and does not dismiss again.
            promSnackbarState.durationStateFlow.collect { duration ->
                delay(duration)
                // This reads targetState rather than currentState. targetState turns false as soon
                // as hiding begins, so a snackbar that is already sliding out is not dismissed a
                // second time.
                if (transitionState.targetState) promSnackbarState.dismiss()
            }
        }
        // Both offsets equal the snackbar's full height, so it enters from just below its own
        // resting place and leaves the same way. The 12dp padding keeps it off the Box edges.
        AnimatedVisibility(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.BottomCenter),
            visibleState = transitionState,
            enter = fadeIn() + slideInVertically(
                initialOffsetY = { fullHeight -> fullHeight }
            ),
            exit = fadeOut() + slideOutVertically(
                targetOffsetY = { fullHeight -> fullHeight }
            ),
        ) {
            // A click hides the snackbar, resumes its caller with ActionPerformed and replaces the
            // effect key, which cancels the pending delay so an old timer cannot hide a snackbar
            // shown later.
            PromSnackbar(
                data = promSnackbarState.lastDataSnapshot,
                performClick = promSnackbarState::performClick
            )
        }
    }
}

/**
 * Stateless: it only reads data and forwards clicks to performClick, so all show, hide and timeout
 * logic stays in the host.
 */
@Composable
fun PromSnackbar(
    data: PromSnackbarData,
    performClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(PromTheme.spaces.small),
        color = PromTheme.colors.black.shade900,
        elevation = 4.dp,
    ) {
        // The height is held between 48dp and 96dp. Only end padding is fixed here; the start and
        // vertical padding depend on whether an image is present.
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp, max = 96.dp)
                .fillMaxWidth()
                .padding(end = PromTheme.spaces.small)
                .semantics(mergeDescendants = true) {
                    // Merging descendants under the title means accessibility services announce
                    // the title once for the text part of the card. The action button merges its
                    // own semantics, so it stays a separate node.
                    contentDescription = data.title
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: with no imageUrl, the inner row gets medium top and bottom padding and
            // small start padding. With an image, all three are 0dp, so the 48dp image sits flush
            // against the 48dp minimum height.
            val onlyPlaceholder = data.imageUrl == null
            val verticalPadding = if (onlyPlaceholder) {
                PromTheme.spaces.medium
            } else {
                0.dp
            }
            val padding1 = if (onlyPlaceholder) {
                PromTheme.spaces.small
            } else {
                0.dp
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = padding1,
                        top = verticalPadding,
                        bottom = verticalPadding,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same resource serves as both the loading placeholder and the error image.
                // When placeholderResId is null, neither is supplied.
                data.imageUrl?.let { imageUrl ->
                    AsyncImage(
                        modifier = Modifier.size(48.dp),
                        model = imageUrl,
                        contentDescription = null,
                        placeholder = data.placeholderResId?.let { id ->
                            painterResource(id = id)
                        },
                        error = data.placeholderResId?.let { id ->
                            painterResource(id = id)
                        },
                        contentScale = ContentScale.Crop
                    )
                    // Together with the spacer before the title, this leaves two small gaps
                    // between the image and the text.
                    Spacer(modifier = Modifier.width(PromTheme.spaces.small))
                }
                data.countDown?.let { countDownSeconds ->
                    // The countdown is shown only when there is no image
                    if (data.imageUrl == null) {
                        // Here the gap comes first because the countdown sits to the left of the
                        // title, next to the start padding.
                        Spacer(modifier = Modifier.width(PromTheme.spaces.small))
                        CountdownStateful(
                            countDown = countDownSeconds,
                            color = PromTheme.colors.white,
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
                // Without an image or countdown, the title is offset by the small start padding
                // plus this small spacer.
                Spacer(modifier = Modifier.width(PromTheme.spaces.small))
                // The weight gives the title all width left over after the image, countdown and
                // action button, and longer text is cut with an ellipsis. It allows one line
                // beside an image and two lines otherwise.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("snackbarText"),
                    color = PromTheme.colors.white,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (data.imageUrl != null) 1 else 2,
                    style = PromTheme.typography.bodyMedium,
                )
                // Keeps a gap between the title and the action button, or the card's end padding
                // when there is no button.
                Spacer(modifier = Modifier.width(PromTheme.spaces.small))
            }
            // With a null actionTitle no button is drawn, and nothing in this composable calls
            // performClick.
            data.actionTitle?.let { actionTitle ->
                TextButton(
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        contentDescription = actionTitle
                    },
                    onClick = performClick,
                    content = {
                        Text(text = actionTitle)
                    },
                )
            }
        }
    }
}

/**
 * Shows a title long enough to use the two-line layout that applies when there is no image.
 */
@ThemedPreviews
@Composable
private fun PromSnackbarPreview() {
    PromTheme {
        PromSnackbar(
            data = PromSnackbarData(
                title = "Title of snackbar, could have two line",
                actionTitle = "Action",
                imageUrl = null, countDown = null, placeholderResId = null,
            ),
            performClick = {}
        )
    }
}

/**
 * Shows the same no-image layout with a one-line title.
 */
@ThemedPreviews
@Composable
private fun PromSnackbarWithOneLineAndActionPreview() {
    PromTheme {
        PromSnackbar(
            data = PromSnackbarData(
                title = "Title of snackbar",
                actionTitle = "Action",
                imageUrl = null, countDown = null, placeholderResId = null,
            ),
            performClick = {}
        )
    }
}

/**
 * Shows the image layout with a one-line title limit. With placeholderResId null, the image slot
 * has no placeholder or error painter to draw.
 */
@ThemedPreviews
@Composable
private fun PromSnackbarWithPhotoOneLineAndActionPreview() {
    PromTheme {
        PromSnackbar(
            data = PromSnackbarData(
                title = "Title of snackbar",
                actionTitle = "Action",
                countDown = null, placeholderResId = null,
                imageUrl = "url",
            ),
            performClick = {}
        )
    }
}
