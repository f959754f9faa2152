/*
 * Draws a horizontal strip of gallery thumbnails that follows a selected index.
 * MediaThumbnailsList sends each GalleryItem to ImageThumbnail or VideoThumbnail with a shared
 * modifier that enlarges and recolors the selected entry. It also scrolls the row to that entry
 * whenever selectedIndex changes. A tap only reports its index through onMediaClick, and the
 * caller owns selectedIndex, so the highlight and scroll move only after the caller passes a new
 * value back in.
 */
package ua.midanor.b2c.gallery.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Play
import ua.midanor.b2c.core.design.preview.PreviewContainer
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.gallery.R
import ua.midanor.b2c.gallery.domain.GalleryItem

@Composable
internal fun MediaThumbnailsList(
    modifier: Modifier,
    media: ImmutableList<GalleryItem>,
    selectedIndex: Int,
    onMediaClick: (Int) -> Unit,
) {
    // The remembered list state keeps the scroll position across recompositions and is the handle
    // the selection effect uses to scroll.
    val listState: LazyListState = rememberLazyListState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Keyed on selectedIndex, so the effect runs on first composition and again on each change.
    // For example, a change from 0 to 5 animates item 5 to the start of the visible row.
    LaunchedEffect(key1 = selectedIndex) {
        coroutineScope.launch {
            listState.animateScrollToItem(selectedIndex)
        }
    }
    LazyRow(
        modifier = modifier.background(PromTheme.colors.white),
        state = listState,
        contentPadding = PaddingValues(16.dp, 8.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index here is the item's position in media, the same numbering used by selectedIndex
        // and onMediaClick.
        itemsIndexed(items = media) { index: Int, item: GalleryItem ->
            val selected: Boolean = index == selectedIndex
            // The selected thumbnail gets 80 dp and a 2 dp violet border, and every other
            // thumbnail gets 60 dp and a 1 dp grey border. Clip comes first, so the later
            // background, border and click ripple all stay inside the 8 dp rounded corners.
            val thumbnailModifier: Modifier = Modifier
                .size(if (selected) 80.dp else 60.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(PromTheme.colors.white, RoundedCornerShape(8.dp))
                .border(
                    width = if (selected) 2.dp else 1.dp,
                    color = if (selected) PromTheme.colors.violet.primary else PromTheme.colors.black.shade400,
                    shape = RoundedCornerShape(8.dp),
                )
                .animateContentSize()
                .clickable { onMediaClick(index) }

            // This match is exhaustive over the two item kinds. A video shows its thumbnail image,
            // not its url.
            when (item) {
                is GalleryItem.Image ->
                    ImageThumbnail(modifier = thumbnailModifier, url = item.url)

                is GalleryItem.Video ->
                    VideoThumbnail(modifier = thumbnailModifier, url = item.thumbnail)
            }
        }
    }
}

@Composable
private fun ImageThumbnail(
    modifier: Modifier = Modifier,
    url: String,
) {
    // The same white placeholder shows while the image loads and when loading fails. Crop fills
    // the square box without letterboxing.
    AsyncImage(
        model = url,
        contentDescription = "mediaThumbnail",
        modifier = modifier,
        error = painterResource(R.drawable.ill_default_placeholder_white),
        placeholder = painterResource(R.drawable.ill_default_placeholder_white),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun VideoThumbnail(
    modifier: Modifier = Modifier,
    url: String,
) {
    // The Box stacks the play badge, centered, over the cropped preview image.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = url,
            contentDescription = "mediaThumbnail",
            modifier = Modifier.fillMaxSize(),
            error = painterResource(R.drawable.ill_default_placeholder_white),
            placeholder = painterResource(R.drawable.ill_default_placeholder_white),
            contentScale = ContentScale.Crop,
        )
        // The play badge is decorative, so it has no content description. A 50 dp corner radius on
        // a 32 dp box gives a full circle behind the tinted icon.
        Image(
            imageVector = PromIcons.Default.Play,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .background(PromTheme.colors.black.shade100, RoundedCornerShape(50.dp)),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(PromTheme.colors.black.primary),
        )
    }
}

@ThemedPreviews
@Composable
private fun MediaThumbnailPreview() {
    PreviewContainer {
    }
}
