/*
 * Builds remembered activity-result launchers for the system media picker and the camera, and
 * hands each successful result to onResult as a list of Uris. Both read onResult through
 * rememberUpdatedState, so the remembered callbacks stay stable yet still call the newest lambda.
 * Cancelled or empty results are dropped.
 */
package ua.midanor.b2c.component.imagepicker.compose

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import ua.midanor.b2c.component.imagepicker.SelectMode

@Composable
internal fun rememberPickImageResult(
    config: SelectMode,
    onResult: (List<Uri>) -> Unit,
): ManagedActivityResultLauncher<PickVisualMediaRequest, *> {
    // The callbacks read stateOnResult.value when the result arrives, not when they were created.
    val stateOnResult = rememberUpdatedState(onResult)
    return when (config) {
        is SelectMode.Single -> {
            val onResultSingle = remember(stateOnResult) {
                { uri: Uri? -> if (uri != null) stateOnResult.value(listOf(uri)) }
            }
            rememberLauncherForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
                onResultSingle,
            )
        }

        is SelectMode.Multiple -> {
            // Only counts above one go to PickMultipleVisualMedia; a count of 1 takes the single
            // picker below, which still yields a one-element list.
            if (config.count > 1) {
                val onResultMultiple = remember(stateOnResult) {
                    { uriList: List<Uri> ->
                        if (uriList.isNotEmpty()) stateOnResult.value(uriList)
                    }
                }
                rememberLauncherForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(config.count),
                    onResultMultiple,
                )
            } else {
                // A limit of one image uses the single-item picker
                val onResultSingle = remember(stateOnResult) {
                    { uri: Uri? -> if (uri != null) stateOnResult.value(listOf(uri)) }
                }
                rememberLauncherForActivityResult(
                    ActivityResultContracts.PickVisualMedia(),
                    onResultSingle,
                )
            }
        }
    }
}

@Composable
internal fun rememberTakePhotoLauncherResult(
    takePhotoUri: Uri,
    onResult: (List<Uri>) -> Unit,
): ManagedActivityResultLauncher<Uri, Boolean> {
    val stateOnResult = rememberUpdatedState(onResult)

    // Keyed on takePhotoUri, so a new target gets a new callback. TakePicture reports only
    // success, so the list is built from takePhotoUri, and Uri.EMPTY reports nothing.
    val onResultSingle = remember(takePhotoUri, stateOnResult) {
        { isSuccess: Boolean ->
            if (isSuccess && takePhotoUri != Uri.EMPTY) stateOnResult.value(listOf(takePhotoUri))
        }
    }
    return rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), onResultSingle)
}
