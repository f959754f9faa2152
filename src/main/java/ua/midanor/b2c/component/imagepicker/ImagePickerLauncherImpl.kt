/*
 * Opens the picker as a bottom sheet through the given fragment manager and hands it the payload
 * and the result callback.
 */
package ua.midanor.b2c.component.imagepicker

import android.net.Uri

import androidx.fragment.app.FragmentManager

class ImagePickerLauncherImpl : ImagePickerLauncher {
    override fun launch(
        fragmentManager: FragmentManager,
        payload: ImagePickerPayload,
        onSelectImagesResult: (List<Uri>) -> Unit
    ) {
        // Only one picker may be shown per fragment manager, so a second launch while one with the
        // same tag exists returns without showing anything or calling the callback.
        if (fragmentManager.findFragmentByTag(ImagePickerOverlayFragment.TAG) != null) {
            return
        }

        ImagePickerOverlayFragment.newInstance(payload, onSelectImagesResult)
            .show(fragmentManager, ImagePickerOverlayFragment.TAG)
    }
}
