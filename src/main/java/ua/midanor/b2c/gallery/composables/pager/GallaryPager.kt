/*
 * Shows gallery media in a horizontal pager and picks an image or video page for each index. Pages
 * that are not centred are faded and shrunk. Each page's distance from the scroll position, taken
 * from the private PagerState extension below, drives both its alpha and an animated scale. A
 * derived flag tells video pages when they are off centre. The full-screen and preview-mode
 * callbacks are passed unchanged to the page composables.
 */
package ua.midanor.b2c.gallery.composables.pager

import android.view.View
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.util.lerp
import kotlinx.collections.immutable.ImmutableList
import ua.midanor.b2c.gallery.composables.zoom.rememberZoomState
import ua.midanor.b2c.gallery.domain.GalleryItem
import kotlin.math.abs

@Composable
internal fun GalleryPager(
    modifier: Modifier,
    pagerState: PagerState,
    media: ImmutableList<GalleryItem>,
    showFullScreenVideo: (targetView: View) -> Unit,
    closeFullScreenVideo: () -> Unit,
    changePreviewMode: () -> Unit,
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        val currentPageOffset = abs(pagerState.calculateCurrentOffsetForPage(page))
        // The scale targets 1 only when the offset is exactly 0, otherwise 0.75, and animates over
        // 300 ms. During a swipe, every visible page targets 0.75, including the current one.
        val pageScale by animateFloatAsState(
            targetValue = if (currentPageOffset == 0f) 1f else 0.75f,
            animationSpec =
                tween(
                    durationMillis = 300,
                    easing = FastOutLinearInEasing,
                ),
            label = "pageAnimation",
        )

        // derivedStateOf turns the continuous offset into a boolean, so readers recompose only
        // when the page enters or leaves the exactly centred position.
        val isNotCentered by remember {
            derivedStateOf {
                pagerState.calculateCurrentOffsetForPage(page) != 0f
            }
        }

        val pageModifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Alpha fades linearly with distance, clamped to one page. With currentPage 2
                    // and fraction 0.3, page 3 has offset 0.7 and alpha lerp(0.5, 1, 0.3) = 0.65,
                    // while page 2 gets 0.85.
                    alpha =
                        lerp(
                            start = 0.5f,
                            stop = 1f,
                            fraction = 1f - currentPageOffset.coerceIn(0f, 1f),
                        )
                    scaleX = pageScale
                    scaleY = pageScale
                }

        // Media is indexed directly by page, so the pager's page count must not exceed media.size.
        when (val galleryItem = media[page]) {
            is GalleryItem.Image ->
                ImagePage(
                    modifier = pageModifier,
                    url = galleryItem.url,
                    zoomState = rememberZoomState(),
                    changePreviewMode = changePreviewMode,
                )

            is GalleryItem.Video -> {
                val videoId = galleryItem.videoId
                val lifecycleOwner = LocalLifecycleOwner.current
                // isPagerScroll is true whenever this page is not exactly centred.
                VideoPage(
                    modifier = pageModifier,
                    videoId = videoId,
                    lifecycleOwner = lifecycleOwner,
                    isPagerScroll = isNotCentered,
                    showFullScreenVideo = showFullScreenVideo,
                    closeFullScreenVideo = closeFullScreenVideo,
                )
            }
        }
    }
}

// Signed distance, in pages, between the given page and the current scroll position.
private fun PagerState.calculateCurrentOffsetForPage(page: Int): Float = (currentPage - page) + currentPageOffsetFraction
