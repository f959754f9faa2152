/*
 * Shows a bottom-sheet image picker: a horizontal row of thumbnails for the given image URIs, plus
 * buttons to take a photo, open the system photo picker, or confirm the current selection.
 * ImagePickerWithThumbnailsDialog owns the selection list and the pending camera URI, builds every
 * callback, and passes them to the stateless ImagePickerWithThumbnailsContent. A thumbnail tap
 * toggles that URI through singleSelect or multipleSelect, depending on the payload's SelectMode,
 * and then scrolls the row toward the tapped item. Gallery results are trimmed to the mode's limit
 * before they reach onImagesSelected. Camera results are forwarded unchanged, and the pending
 * camera URI is then cleared.
 */
package ua.midanor.b2c.component.imagepicker.compose

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.midanor.b2c.component.imagepicker.ImagePickerPayload
import ua.midanor.b2c.component.imagepicker.R
import ua.midanor.b2c.component.imagepicker.SelectMode
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.checkbox.PromCheckboxRounded
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Picture
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.utils.platform.FileUriProvider
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
internal fun ImagePickerWithThumbnailsDialog(
    payload: ImagePickerPayload.Preview,
    images: List<Uri>,
    fileUriProvider: FileUriProvider,
    onImagesSelected: (List<Uri>) -> Unit,
) {
    // Thumbnail selection, kept with remember, so it survives recomposition but starts empty again
    // whenever the dialog re-enters composition.
    val selectedUri: SnapshotStateList<Uri> = remember { mutableStateListOf() }
    // Uri.EMPTY means no camera capture is pending. onTakePhotoClicked sets a real URI just before
    // launching the camera, and onTakenPhoto resets it.
    var takePhotoUri: Uri by remember { mutableStateOf(Uri.EMPTY) }
    val listState: LazyListState = rememberLazyListState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val selectMode: SelectMode = payload.selectMode

    // Caps gallery results at the mode's limit, keeping the leading items. With Multiple(count =
    // 3) and five picked URIs, only the first three are forwarded. With Single, anything past the
    // first is dropped.
    val onPickerSelected: (List<Uri>) -> Unit = remember(payload, onImagesSelected) {
        { list ->
            when (val selectMode: SelectMode = payload.selectMode) {
                SelectMode.Single -> onImagesSelected(if (list.size > 1) list.take(1) else list)
                is SelectMode.Multiple -> onImagesSelected(if (list.size > selectMode.count) list.take(selectMode.count) else list)
            }
        }
    }

    val imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, *> =
        rememberPickImageResult(config = selectMode, onResult = onPickerSelected)

    // Forwards the camera result as it is, then clears takePhotoUri so the next capture starts
    // from the empty marker.
    val onTakenPhoto: (List<Uri>) -> Unit = remember(onImagesSelected) {
        {
            onImagesSelected(it)
            takePhotoUri = Uri.EMPTY
        }
    }

    val takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean> =
        rememberTakePhotoLauncherResult(
            takePhotoUri = takePhotoUri,
            onResult = onTakenPhoto
        )

    // selectedUri is not a key because it is one remembered list object that this callback mutates
    // in place, so the same reference stays valid.
    val onImageSelected: (Uri) -> Unit = remember(payload, images, listState, coroutineScope) {
        { picked ->
            when (val selectMode: SelectMode = payload.selectMode) {
                SelectMode.Single -> {
                    singleSelect(selectedUri, picked)
                }
                is SelectMode.Multiple -> {
                    multipleSelect(selectedUri, picked, selectMode.count)
                }
            }

            // indexOf returns -1 when the picked URI is not in images. In that case no scroll is
            // attempted.
            val indexOf: Int = images.indexOf(picked)
            if (indexOf >= 0) {
                listState.animateScrollAndCentralizeItem(indexOf, coroutineScope)
            }
        }
    }

    // Hands over the selection list object itself, not a snapshot of its contents taken at click
    // time.
    val onAddImageClicked: () -> Unit = remember(onImagesSelected) {
        { onImagesSelected(selectedUri) }
    }
    // Restricts the system picker to images; video is excluded from the request.
    val onOpenGalleryClicked: () -> Unit = remember(imagePicker) {
        {
            imagePicker.launch(
                PickVisualMediaRequest(
                    mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
                )
            )
        }
    }
    // Each tap asks fileUriProvider for a fresh target URI. The URI is stored in state and passed
    // to the same launch call, so the launch and the later reset both refer to one value.
    val onTakePhotoClicked: () -> Unit = remember(fileUriProvider, takePhotoLauncher) {
        {
            takePhotoUri = fileUriProvider.getUriForFile()
            takePhotoLauncher.launch(takePhotoUri)
        }
    }

    ImagePickerWithThumbnailsContent(
        images = images,
        selectedUri = selectedUri,
        listState = listState,
        onImageSelected = onImageSelected,
        onAddImageClicked = onAddImageClicked,
        onOpenGalleryClicked = onOpenGalleryClicked,
        onTakePhotoClicked = onTakePhotoClicked,
    )
}

/**
 * Returns true only when the URI was present and has been removed, which tells both select
 * functions that the tap was a deselect.
 */
private fun removeUriFromSelectedIfContains(
    list: SnapshotStateList<Uri>,
    uri: Uri,
): Boolean {
    return when (list.contains(uri)) {
        true -> list.remove(uri)
        else -> false
    }
}

/**
 * Toggles with at most one item. With [a], tapping b gives [b], and tapping b again gives [].
 */
private fun singleSelect(
    list: SnapshotStateList<Uri>,
    uri: Uri,
) {
    if (removeUriFromSelectedIfContains(list, uri)) return

    list.clear()
    list.add(uri)
}

/**
 * Toggles with a cap. With count = 2 and [a, b], tapping c changes nothing, while tapping a gives
 * [b]. Items are added only below the cap, so the size never passes count through this path.
 */
private fun multipleSelect(
    list: SnapshotStateList<Uri>,
    uri: Uri,
    count: Int,
) {
    if (removeUriFromSelectedIfContains(list, uri)) return

    if (list.size == count) return

    list.add(uri)
}

/**
 * Items are not given keys, so each row slot is identified by its position. Each slot's checked
 * state comes from a linear contains lookup on the selection.
 */
@Composable
private fun PhotoThumbnailList(
    modifier: Modifier,
    state: LazyListState,
    images: List<Uri>,
    selectedUri: List<Uri>,
    onImageSelected: (Uri) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        items(
            items = images,
        ) { image ->
            PhotoThumbnail(image, selectedUri.contains(image), onImageSelected)
        }
    }
}

/**
 * The image and the checkbox both report the same URI to onImageSelected. The checkbox shows only
 * the selected value it is given, so all toggling rules stay in the caller's callback.
 */
@Composable
internal fun PhotoThumbnail(
    image: Uri,
    selected: Boolean,
    onImageSelected: (Uri) -> Unit,
) {
    Box(
        modifier = Modifier
            .size(96.dp)
            .testTag("thumbnailItem"),
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable { onImageSelected(image) },
            contentScale = ContentScale.Crop,
        )
        PromCheckboxRounded(
            checked = selected,
            onCheckedChange = { onImageSelected(image) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 6.dp, end = 6.dp)
                .testTag("thumbnailItemCheckBox"),
        )
    }
}

/**
 * Uses the same 96dp height as the thumbnail row, so switching between an empty and a non-empty
 * list keeps that area the same size.
 */
@Composable
private fun ImagePickerEmptyPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = rememberVectorPainter(PromIcons.Default.Picture),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = PromTheme.colors.black.shade700),
        )
        Text(
            text = stringResource(id = R.string.gallery_empty),
            modifier = Modifier.padding(top = 8.dp),
            color = PromTheme.colors.black.shade700,
            style = PromTheme.typography.bodyMedium,
        )
    }
}

/**
 * Stateless. Everything it shows comes from its parameters, and every action goes back out through
 * the callbacks.
 */
@Composable
internal fun ImagePickerWithThumbnailsContent(
    images: List<Uri>,
    selectedUri: List<Uri>,
    listState: LazyListState,
    onImageSelected: (Uri) -> Unit,
    onAddImageClicked: () -> Unit,
    onOpenGalleryClicked: () -> Unit,
    onTakePhotoClicked: () -> Unit,
) {
    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PromTheme.colors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(8.dp))
            // A small, centered bar with rounded corners, drawn above the thumbnails between two
            // 8dp spacers.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(24.dp)
                    .height(4.dp)
                    .background(
                        PromTheme.colors.black.shade300,
                        RoundedCornerShape(2.dp),
                    ),
            )
            Spacer(Modifier.height(8.dp))
            // An empty images list shows the placeholder. In that case no thumbnails exist, so
            // onImageSelected cannot be triggered.
            if (images.isEmpty()) {
                ImagePickerEmptyPlaceholder()
            } else {
                PhotoThumbnailList(
                    modifier = Modifier.height(96.dp),
                    state = listState,
                    images = images,
                    selectedUri = selectedUri,
                    onImageSelected = onImageSelected,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = PromTheme.colors.white)
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Once at least one image is selected, a single full-width confirm button replaces
                // the camera and gallery buttons. Deselecting everything brings those two buttons
                // back.
                if (selectedUri.isNotEmpty()) {
                    PromButton(
                        onClick = onAddImageClicked,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("addPhotoActionButton"),
                        text = stringResource(id = R.string.add_photo),
                    )
                } else {
                    // Both secondary buttons use weight 1f, so they split the row width left over
                    // after the 8dp spacer.
                    PromButton(
                        onClick = onTakePhotoClicked,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("takePhotoActionButton"),
                        text = stringResource(id = R.string.action_photo),
                        type = ButtonType.SECONDARY,
                    )
                    Spacer(Modifier.width(8.dp))
                    PromButton(
                        onClick = onOpenGalleryClicked,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("openGalleryActionButton"),
                        text = stringResource(id = R.string.action_gallery),
                        type = ButtonType.SECONDARY,
                    )
                }
            }
        }
    }
}

/**
 * Uses the layout information from the moment of the call, read before the coroutine starts, to
 * decide between a relative scroll and a jump to the index.
 */
internal fun LazyListState.animateScrollAndCentralizeItem(
    index: Int,
    scope: CoroutineScope,
) {
    val itemInfo: LazyListItemInfo? =
        this.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    scope.launch {
        // A visible item is scrolled to the viewport center, otherwise the list jumps to it
        itemInfo?.apply {
            // Example: an item with offset 300 and size 96 has its center at 348. With
            // viewportEndOffset 1000, the viewport center is 500, so the list scrolls by 348 − 500
            // = −152 pixels.
            val itemCenter: Int = this.offset + (this.size / 2)
            val viewportCenter: Int = layoutInfo.viewportEndOffset / 2
            this@animateScrollAndCentralizeItem
                .animateScrollBy((itemCenter - viewportCenter).toFloat())
        } ?: run {
            // Used when the item was not visible at call time, so no offset was available. The
            // list scrolls to bring that index to the start instead of centering it.
            this@animateScrollAndCentralizeItem.animateScrollToItem(index)
        }
    }
}

@ThemedPreviews
@Composable
private fun ChatGalleryPreview() {
    LocalizedPreviewContainer {
    }
}
