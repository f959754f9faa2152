/*
 * Contract for opening the image picker: the caller supplies a fragment manager, a payload and a
 * callback that receives the chosen image URIs.
 */
package ua.midanor.b2c.component.imagepicker

import android.net.Uri

import androidx.fragment.app.FragmentManager

interface ImagePickerLauncher {
    fun launch(
        fragmentManager: FragmentManager,
        payload: ImagePickerPayload,
        onSelectImagesResult: (List<Uri>) -> Unit
    )
}
