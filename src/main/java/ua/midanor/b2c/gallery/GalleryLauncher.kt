/*
 * Entry point for opening the gallery. Calling GalleryLauncher() returns the internal
 * implementation.
 */
package ua.midanor.b2c.gallery

import android.app.Activity
import ua.midanor.b2c.gallery.presentation.GalleryPayload

interface GalleryLauncher {
	fun launchGallery(activity: Activity, payload: GalleryPayload)

	val launchContract: GalleryResultContract

	companion object {
		operator fun invoke(): GalleryLauncher = GalleryLauncherImpl()

	}
}
