/*
 * Loads data into an ImageView through Coil's shared loader, using a grey or white illustration
 * for both the loading and the error state. The caller's builder block runs after these defaults,
 * so it can replace them or add options.
 */
package ua.midanor.b2c.ui.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.DeprecationLevel
import ua.midanor.b2c.ui.R

@JvmOverloads
fun ImageView.loadWithGreyPlaceholder(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .apply {
                placeholder(R.drawable.ill_default_placeholder_grey)
                error(R.drawable.ill_default_placeholder_grey)
                // Runs after the defaults so caller settings take precedence.
                builder()
            }
            .build()
    )
}

fun ImageView.loadWithWhitePlaceholder(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    context.imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .apply {
                placeholder(R.drawable.ill_default_placeholder_white)
                error(R.drawable.ill_default_placeholder_white)
                builder()
            }
            .build()
    )
}

/**
 * Write-only: setting it calls setImageResource, and reading it fails to compile because of the
 * ERROR deprecation.
 */
var ImageView.imageResource: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter") get() = noGetter()
    set(@DrawableRes drawableResource) = setImageResource(drawableResource)
