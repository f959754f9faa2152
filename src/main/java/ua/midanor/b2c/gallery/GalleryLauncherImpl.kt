/*
 * Starts GalleryActivity through its newIntent without expecting a result.
 */
package ua.midanor.b2c.gallery

import android.app.Activity
import ua.midanor.b2c.gallery.presentation.GalleryPayload

internal class GalleryLauncherImpl : GalleryLauncher {
	override fun launchGallery(activity: Activity, payload: GalleryPayload) {
		activity.startActivity(
			GalleryActivity.newIntent(
				context = activity,
				payload = payload
			)
		)
	}

	/**
	 * Each read returns a new contract instance.
	 */
	override val launchContract: GalleryResultContract
		get() = GalleryResultContract()
}
