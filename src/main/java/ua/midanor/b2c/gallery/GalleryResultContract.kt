/*
 * Launches GalleryActivity for an EditProduct payload and returns the string stored under
 * RESULT_KEY.
 */
package ua.midanor.b2c.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ua.midanor.b2c.gallery.presentation.GalleryPayload

class GalleryResultContract : ActivityResultContract<GalleryPayload.EditProduct, String?>() {
	override fun createIntent(
		context: Context,
		input: GalleryPayload.EditProduct
	) = GalleryActivity.newIntent(context, input)

	override fun parseResult(resultCode: Int, intent: Intent?): String? {
		// A result other than RESULT_OK or a null intent gives null, and so does an OK result
		// without the extra.
		return if (resultCode == Activity.RESULT_OK && intent != null) {
			intent.getStringExtra(GalleryActivity.RESULT_KEY)
		} else {
			null
		}
	}
}
