/*
 * Shows a sheet offering two ways to get images, camera or gallery, and hands the resulting URIs
 * to the caller. ImagePickerDialog creates the two activity-result launchers and wraps each in a
 * remembered click callback. ImagePickerContent draws a handle bar and one Action row per
 * ImagePickerAction entry, routing each click through a when over the action. The camera path
 * shares the mutable takePhotoUri state: it is set from the provider just before launch and reset
 * to Uri.EMPTY once a result comes back.
 */
package ua.midanor.b2c.component.imagepicker.compose

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.component.imagepicker.ImagePickerPayload
import ua.midanor.b2c.component.imagepicker.models.ImagePickerAction
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.utils.platform.FileUriProvider
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun ImagePickerDialog(
    payload: ImagePickerPayload.Default,
    fileUriProvider: FileUriProvider,
    onImagesSelected: (List<Uri>) -> Unit,
) {
    // The selection mode from the payload goes to the gallery launcher, and results go straight to
    // onImagesSelected with no extra handling.
    val launcher =
        rememberPickImageResult(
            config = payload.selectMode,
            onResult = onImagesSelected,
        )
    // Holds Uri.EMPTY except between a camera launch and its result. It is read here and passed
    // into rememberTakePhotoLauncherResult, so each change triggers recomposition with the new
    // value.
    var takePhotoUri by remember { mutableStateOf<Uri>(Uri.EMPTY) }
    val takePhotoLauncher =
        rememberTakePhotoLauncherResult(
            takePhotoUri = takePhotoUri,
            onResult = { images ->
                onImagesSelected.invoke(images)
                takePhotoUri = Uri.EMPTY
            },
        )
    // Keyed on the provider and the launcher so the lambda never calls a stale launcher. The fresh
    // URI is stored in state first and then passed to launch, so the state and the launch argument
    // match.
    val onTakePhotoClicked =
        remember(fileUriProvider, takePhotoLauncher) {
            {
                takePhotoUri = fileUriProvider.getUriForFile()
                takePhotoLauncher.launch(takePhotoUri)
            }
        }

    // ImageOnly limits the picker request to images, so the picker is not asked for video.
    val onOpenGalleryClicked =
        remember(launcher) {
            {
                launcher.launch(
                    PickVisualMediaRequest(
                        mediaType = ImageOnly,
                    ),
                )
            }
        }

    ImagePickerContent(
        onTakePhotoClicked = onTakePhotoClicked,
        onOpenGalleryClicked = onOpenGalleryClicked,
    )
}

@Composable
private fun Action(
    modifier: Modifier,
    action: ImagePickerAction,
    onActionClicked: (ImagePickerAction) -> Unit,
) {
    // This shadows the parameter and extends the caller's semantics modifier. clickable comes
    // before padding, so the whole full-width row, padding included, is the touch target, at least
    // 48dp tall.
    val modifier =
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clickable(
                onClick =
                    remember(action, onActionClicked) {
                        { onActionClicked.invoke(action) }
                    },
            ).padding(horizontal = 16.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the caller puts the action title into the
        // row's semantics text.
        Image(
            painter = rememberVectorPainter(image = action.imageVector),
            colorFilter = ColorFilter.tint(PromTheme.colors.black.shade900),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(action.title),
            color = PromTheme.colors.black.shade900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PromTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun ImagePickerContent(
    onTakePhotoClicked: () -> Unit,
    onOpenGalleryClicked: () -> Unit,
) {
    // Only the top corners are rounded. The background repeats the same shape so the white fill
    // matches the surface outline.
    Surface(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = PromTheme.colors.white,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // A centred 24 by 4 dp grey bar with 2dp rounded ends, placed between two 8dp spacers.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(24.dp)
                        .height(4.dp)
                        .background(
                            color = PromTheme.colors.black.shade300,
                            shape = RoundedCornerShape(2.dp),
                        ),
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Rows follow the enum's declaration order. Each row gets its title as semantics text
            // and a fixed test tag.
            ImagePickerAction.entries.forEach { action ->
                val title = stringResource(action.title)
                Action(
                    modifier =
                        Modifier.semantics {
                            text = AnnotatedString(title)
                            testTag = action.actionTestTag()
                        },
                    action = action,
                    onActionClicked =
                        remember(onOpenGalleryClicked, onTakePhotoClicked) {
                            {
                                when (it) {
                                    ImagePickerAction.GALLERY -> onOpenGalleryClicked.invoke()
                                    ImagePickerAction.TAKE_PHOTO -> onTakePhotoClicked.invoke()
                                }
                            }
                        },
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Fixed strings that UI tests can use to find each row, independent of the localized title.
 */
private fun ImagePickerAction.actionTestTag(): String =
    when (this) {
        ImagePickerAction.TAKE_PHOTO -> "takePhotoAction"
        ImagePickerAction.GALLERY -> "openGalleryAction"
    }

/**
 * Previews only the content with no-op callbacks, so neither launchers nor a FileUriProvider are
 * needed.
 */
@ThemedPreviews
@Composable
private fun ImagePickerDialogPreview() {
    LocalizedPreviewContainer {
        ImagePickerContent(
            onTakePhotoClicked = {},
            onOpenGalleryClicked = {},
        )
    }
}
