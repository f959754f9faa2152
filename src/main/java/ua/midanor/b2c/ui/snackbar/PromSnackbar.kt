/*
 * Builds and shows a custom bottom bar holding a title, an optional image or countdown, and an
 * optional action button. Callers go through the promSnackbar extensions on View, Activity,
 * Fragment or ViewBinding. These find a host container, inflate the content, run the caller's
 * builder block and then call show. The builder must set imageUrl, addCountDown and
 * addActionButton before show, because show reads them once to set visibility, margins and how the
 * bar closes. The bar closes through a delayed main-thread post, a finished countdown or the
 * action button, and a shared flag disarms the delayed post.
 */
package ua.midanor.b2c.ui.snackbar

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import ua.midanor.b2c.ui.buttons.PromButton
import ua.midanor.b2c.ui.databinding.ViewPromSnackbarBinding
import ua.midanor.b2c.ui.extensions.SnackbarLength
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.loadWithGreyPlaceholder
import ua.midanor.b2c.ui.extensions.textResource
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The bar's own timeout is replaced in show, so customDuration alone decides automatic dismissal.
 */
class PromSnackbar(
    parent: ViewGroup,
    private val contentBinding: ViewPromSnackbarBinding,
    private val text: String,
    private val customDuration: SnackbarLength,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback
) : BaseTransientBottomBar<PromSnackbar>(parent.context, parent, contentBinding.root, contentViewCallback) {

    /**
     * Both stay null unless the builder adds them; show treats null as no countdown view and no
     * action button.
     */
    private var countDown: CountDown? = null
    private var actionButton: Button? = null

    var imageUrl: String? = null
    /**
     * Read when the delayed dismiss fires, not when it is posted, so clearing it after show still
     * stops the automatic dismissal.
     */
    private var shouldDismissAfterBaseDuration = true

    init {
        view.run {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            // Keeps the existing side and top padding and changes only the bottom inset, to 4dp.
            setPadding(paddingLeft, paddingTop, paddingRight, 4.dp)
        }
    }

    override fun show() {
        setCustomDurationProcess()

        with(contentBinding) {
            titleTv.maxLines = if (imageUrl != null) 1 else 2

            imageIv.isVisible = imageUrl != null
            // An image takes precedence: with both an image and a countdown, only the image shows
            // and the countdown is never started.
            countDownView.isVisible = (imageUrl == null && countDown != null)

            actionButton.isVisible = (this@PromSnackbar.actionButton != null)

            // Example: with no countdown, image or button the title gets 16dp on both sides.
            // Adding a button drops the end margin to 0, and an image or countdown drops the start
            // margin to 0.
            val removeStartMargin = countDown == null && imageUrl == null
            val withEndMargin = this@PromSnackbar.actionButton == null
            val titleStartMargin = if (removeStartMargin) 16.dp else 0
            val titleEndMargin = if (withEndMargin) 16.dp else 0
            titleTv.updateLayoutParams<MarginLayoutParams> {
                setMargins(titleStartMargin, topMargin, titleEndMargin, bottomMargin)
            }
            titleTv.text = text
            imageUrl?.let { imageIv.loadWithGreyPlaceholder(it) }

            setupButton()

            // A running countdown takes over dismissal, so the timed dismiss is disarmed. When the
            // count ends, the bar is dismissed first and the caller's callback runs after.
            countDown?.takeIf { imageUrl == null }?.let { countDown ->
                shouldDismissAfterBaseDuration = false
                countDownView.count = countDown.count
                countDownView.onCountDownFinishedListener = {
                    dismiss()
                    countDown.onCountFinished?.let { it() }
                }
                countDownView.start()
            }
        }
        super.show()
    }

    // The bar itself never times out; dismissal is scheduled manually so it can be cancelled.
    private fun setCustomDurationProcess() {
        setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)

        // Custom uses its own value in milliseconds. Indefinite returns before posting anything,
        // so only a countdown, the button or an explicit dismiss closes the bar.
        val delayDuration = when (customDuration) {
            is SnackbarLength.Custom -> customDuration.value
            is SnackbarLength.Long -> 2750
            is SnackbarLength.Short -> 1500
            is SnackbarLength.Indefinite -> return
        }
        // Posted at the start of show, before the content is set up, so the delay counts from the
        // show call.
        Handler(Looper.getMainLooper()).postDelayed({
            if (shouldDismissAfterBaseDuration) dismiss()
        }, delayDuration.toLong())
    }

    private fun setupButton() {
        // With no action button there is nothing to wire; show has already hidden the inflated
        // button.
        val actionButton = actionButton ?: return
        contentBinding.actionButton.apply {
            // A string resource wins over the plain text when both are set.
            actionButton.textRes?.let { textResource = it } ?: run {
                text = actionButton.text
            }
            setOnClickListener {
                // The caller's handler runs first, with the PromButton as receiver, and the click
                // action is applied after it.
                actionButton.onClick(this)
                when (actionButton.clickAction) {
                    Button.ClickAction.DISMISS -> dismiss()
                    Button.ClickAction.SHOW_PROGRESS -> {
                        // Keeps the bar open with the button loading; nothing in this class closes
                        // it afterwards.
                        isLoading = true
                        shouldDismissAfterBaseDuration = false
                    }
                    Button.ClickAction.NONE -> Unit
                }
            }
        }
    }

    fun addCountDown(body: CountDown.() -> Unit) {
        // Calling it again replaces the earlier countdown; the body runs on a fresh instance whose
        // count starts at 0.
        countDown = CountDown().apply(body)
    }

    fun addActionButton(text: String, body: Button.() -> Unit) {
        // Only one button is kept, so a later call replaces it. The body runs after the text is
        // set, so it can override text or textRes.
        actionButton = Button().apply {
            this.text = text
            body(this)
        }
    }

    fun addActionButton(@StringRes textRes: Int, body: Button.() -> Unit) {
        actionButton = Button().apply {
            this.textRes = textRes
            body(this)
        }
    }

    class CountDown {
        var count: Int = 0
        var onCountFinished: (() -> Unit)? = null
    }

    class Button {
        var text: String = ""
        var textRes: Int? = null
        /**
         * By default a click closes the bar after onClick runs.
         */
        var clickAction = ClickAction.DISMISS

        var onClick: PromButton.() -> Unit = {}

        enum class ClickAction {
            DISMISS, SHOW_PROGRESS, NONE
        }
    }

}

private fun promSnackbarLocal(
    view: View,
    text: String,
    duration: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
): PromSnackbar {
    // Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout is found on the way
    // up.
    val group = requireNotNull(findSuitableParent(view)) {
        "No suitable parent found from the given view. Please provide a valid view."
    }
    return PromSnackbar(
        parent = group,
        contentBinding = ViewPromSnackbarBinding.inflate(
            /* inflater = */ LayoutInflater.from(group.context),
            /* parent = */ group,
            /* attachToParent = */ false,
        ),
        text = text,
        customDuration = duration,
        contentViewCallback = CustomSnackbarContentViewCallback(),
    ).apply(body)
}

fun View.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
) = promSnackbarLocal(this, context.getString(resId), length, body)
    .also { promSnackbar -> promSnackbar.show() }

fun View.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
) = promSnackbarLocal(this, text, length, body).also { promSnackbar -> promSnackbar.show() }

fun Activity.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    val view = findViewById<View>(android.R.id.content)
    view.promSnackbar(resId, length, builder)
}

fun Activity.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    val view = findViewById<View>(android.R.id.content)
    view.promSnackbar(text, length, builder)
}

/**
 * Returns null and shows nothing when the fragment has no view.
 */
fun Fragment.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) = view?.promSnackbar(resId, length, builder)

fun Fragment.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    val view = view
    view?.promSnackbar(text, length, builder)
}

fun ViewBinding.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    root.promSnackbar(resId, length, builder)
}

fun ViewBinding.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) = root.promSnackbar(text, length, builder)

private fun findSuitableParent(view: View?): ViewGroup? {
    var fallback: ViewGroup? = null
    // The walk starts at the given view itself, then climbs through its parents.
    var parentView = view
    do {
        when (parentView) {
            is CoordinatorLayout -> {
                return parentView
            }
            is FrameLayout -> {
                if (parentView.id == android.R.id.content) {
                    return parentView
                } else {
                    // Each plain FrameLayout overwrites the fallback, so the outermost one seen is
                    // returned if no CoordinatorLayout or content frame turns up.
                    fallback = parentView
                }
            }
        }
        // Stops when a parent is not a View, such as at the view root.
        parentView = parentView?.let { it.parent as? View }
    } while (parentView != null)
    return fallback
}
