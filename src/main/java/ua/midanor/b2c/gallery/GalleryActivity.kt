/*
 * Shows the gallery for a GalleryPayload read from the launching intent, drawing edge to edge. The
 * root is a FrameLayout: the Compose GalleryScreen sits at the bottom and a black full-view
 * container sits above it. GalleryScreen reports a View through onFullViewChanged, and the
 * container shows that View or hides itself when it gets null. Window insets pad the container so
 * its content stays clear of the system bars.
 */
package ua.midanor.b2c.gallery

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.gallery.composables.GalleryScreen
import ua.midanor.b2c.gallery.domain.GalleryItem
import ua.midanor.b2c.gallery.presentation.GalleryPayload

class GalleryActivity : AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		enableEdgeToEdge()

		// The extra key is the payload class's fully qualified name, the same key newIntent
		// writes. If the payload is missing, onCreate returns after edge-to-edge setup and never
		// sets a content view.
		val payload = intent.getParcelable<GalleryPayload>(GalleryPayload::class.java.name) ?: return

		val root = FrameLayout(this)

		// The ComposeView is added before the full-view container, so the container draws above
		// the Compose content.
		root.addView(
			ComposeView(this).apply {
				setContent {
					PromTheme {
						GalleryScreen(
							payload = payload,
							onFullViewChanged = {
								if (it != null) {
									// A non-null view is added alongside any views the container
									// already holds; only the null case clears it.
									fullViewContainer.addView(it)
									fullViewContainer.visibility = View.VISIBLE
								} else {
									fullViewContainer.removeAllViews()
									fullViewContainer.visibility = View.GONE
								}
							},
						)
					}
				}
			}
		)
		// The container starts hidden until the screen supplies a view.
		fullViewContainer.visibility = View.GONE
		root.addView(fullViewContainer)

		setContentView(root)

		// With edge-to-edge on, the container would reach under the system bars. Its top padding
		// takes the status bar height and its bottom padding the navigation bar height, while left
		// and right padding are kept. The insets are returned unchanged.
		ViewCompat.setOnApplyWindowInsetsListener(fullViewContainer) { v, windowInsets ->
			val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
			val bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
			v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
			windowInsets
		}
	}

	/**
	 * Lazy, so the listener in onCreate and the callback in the Compose content both refer to this
	 * one FrameLayout.
	 */
	private val fullViewContainer by lazy {
		FrameLayout(this).apply {
			id = View.generateViewId()
			setBackgroundResource(android.R.color.black)
		}
	}

	private fun mockedPayload(): GalleryPayload {
		val media = listOf(
			GalleryItem.Image(
				"https://images.example/image_1.jpg"
			),
			GalleryItem.Video(
				"XmXT7Te9Nlw",
				"https://i.ytimg.com/vi/WHNrVyWeXoM/default.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_2.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_3.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_4.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_5.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_6.jpg"
			),

			GalleryItem.Image(
				"https://images.example/image_7.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_1.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_7.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_1.jpg"
			),
			GalleryItem.Image(
				"https://images.example/image_7.jpg"
			),
		)

		return GalleryPayload.EditProduct(media, 0, 2, null)
	}

	/**
	 * On API 33 and above this uses the typed getParcelableExtra overload. Older versions use the
	 * untyped form, with T taken from the reified type parameter.
	 */
	private inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getParcelableExtra(key, T::class.java)
		} else {
			getParcelableExtra(key)
		}

	companion object {
		/**
		 * Both GalleryLauncherImpl and GalleryResultContract build their intents here.
		 */
		fun newIntent(
			context: Context,
			payload: GalleryPayload
		): Intent =
			Intent(context, GalleryActivity::class.java).apply {
				putExtra(GalleryPayload::class.java.name, payload)
			}

		/**
		 * GalleryResultContract reads the returned string under this key.
		 */
		const val RESULT_KEY = "gallery_result"
	}
}
