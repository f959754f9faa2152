package ua.midanor.b2c.ui.placeholder

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.compose.LocalizedPromTheme
import ua.midanor.b2c.ui.compose.widget.placeholder.PrimaryActionButton
import ua.midanor.b2c.ui.compose.widget.placeholder.ScreenPlaceholder

/**
 * A custom view that displays a placeholder with an image, title, description, and button.
 *
 * This class extends `AbstractComposeView` and uses Jetpack Compose to render the placeholder layout.
 *
 * @constructor
 * Initializes the `PlaceholderViewCompose` with XML-defined attributes.
 * @param context The context used to create the view.
 * @param attrs The attribute set from XML.
 * @param defStyleAttr The default style attribute.
 */
class PlaceholderViewCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The resource ID of the image to display.
     */
    var imageRes: Int by mutableIntStateOf(0)

    /**
     * The title text displayed in the placeholder.
     */
    var titleText: String by mutableStateOf("")

    /**
     * The resource ID for the title text.
     */
    var titleTextRes: Int? = null
        set(value) {
            // A null value keeps the current title instead of clearing it.
            if (value != null) {
                titleText = context.getString(value)
            }
            field = value
        }

    /**
     * The description text displayed in the placeholder.
     */
    var descriptionText: String? by mutableStateOf(null)

    /**
     * The resource ID for the description text.
     */
    var descriptionTextRes: Int? = null
        set(value) {
            // A null value keeps the current description.
            if (value != null) {
                descriptionText = context.getString(value)
            }
            field = value
        }

    /**
     * The text shown on the action button.
     */
    var buttonText: String? by mutableStateOf(null)

    /**
     * The resource ID for the button text.
     */
    var buttonTextRes: Int? = null
        set(value) {
            // Unlike the title and description, a null value clears the text and removes the
            // button.
            buttonText = value?.let { context.getString(it) }
            field = value
        }

    /**
     * This is not Compose state. A new listener reaches the button only when Content recomposes
     * for some other reason.
     */
    private var clickListener: () -> Unit = { }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PlaceholderViewCompose, 0, 0).apply {
            // Falls back to 0 when no image attribute is set.
            imageRes = getResourceId(R.styleable.PlaceholderViewCompose_image, 0)
            // Only the title has a fallback. Description and button text stay null when their
            // attributes are absent, so no button is shown.
            titleText = getString(R.styleable.PlaceholderViewCompose_title)
                ?: context.getString(R.string.default_error_title)
            descriptionText = getString(R.styleable.PlaceholderViewCompose_descriptionText)
            buttonText = getString(R.styleable.PlaceholderViewCompose_buttonText)
            // Must come after every read from the TypedArray.
            recycle()
        }
    }

    /**
     * The Compose content of this view.
     */
    @Composable
    override fun Content() {
        // Content reads the state-backed properties, so assigning any of them recomposes the
        // placeholder.
        LocalizedPromTheme {
            ScreenPlaceholder(
                modifier = Modifier.fillMaxSize(),
                imagePainter = painterResource(id = imageRes),
                title = titleText,
                description = descriptionText,
                primaryButton = buttonText?.let {
                    // The button exists only while buttonText is non-null.
                    PrimaryActionButton(text = it, actionClick = clickListener)
                }
            )
        }
    }

    /**
     * Sets the click listener for the button.
     *
     * @param click Callback invoked when the button is clicked.
     */
    fun setOnButtonClickListener(click: () -> Unit) {
        clickListener = click
    }
}
