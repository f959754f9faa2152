/*
 * Extends the AppCompat button so it can show an icon or a spinning progress circle before its
 * text, each drawn as a DrawableSpan over a leading space. setText is the single path for text: it
 * remembers the caller's text in textCopy, then builds the displayed text from either the loading
 * state or the icon held in params. Icon and spinner are tinted to the current text colour
 * whenever the colour, enabled or pressed state changes. The spinner is started and stopped
 * through callbacks posted for the next animation frame, and these also toggle clickability.
 */
package ua.midanor.b2c.ui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.text.AllCapsTransformationMethod
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import kotlin.DeprecationLevel

import ua.midanor.b2c.ui.PromButtonParams
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.noGetter

class PromButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Filled in init from the PromButton styled attributes. Icon and progress-text changes are
     * stored here and read back whenever the text is rebuilt.
     */
    private val params: PromButtonParams?
    private var progressDrawable: CircularProgressDrawable?
    private val callback: Drawable.Callback
    var isLoading = false
        set(value) {
            // Only a real change rebuilds the text, restoring the caller's last text, but every
            // assignment restarts or stops the animation.
            if (this.isLoading != value) {
                field = value
                updateButton(restoreText = true)
            }
            if (this.isLoading) {
                startLoading()
            } else {
                stopLoading()
            }
        }
    var progressText: CharSequence? = null
        set(value) {
            // Stored in params because setupLoadingText reads it there. The displayed text is not
            // rebuilt here, so the new value shows only on the next setText.
            params?.progressText = value
            field = value
            if (isLoading) {
                startLoading()
            } else {
                stopLoading()
            }
        }

    @get:Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Property does not have a getter"
    )
    @get:DrawableRes
    var iconRes: Int
        get() {
            noGetter()
        }
        set(@DrawableRes value) {
            // ICON_NOT_SET (0) clears the icon instead of loading a resource. While loading, the
            // text is left alone, and the icon appears when loading ends and the text is rebuilt.
            params?.icon = if (value != ICON_NOT_SET) {
                ContextCompat.getDrawable(context, value)
            } else {
                null
            }
            synchronizeIconAndTextColors()
            if (!isLoading) {
                updateButton()
            }
        }

    @get:Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Property does not have a getter"
    )
    var icon: Drawable?
        get() {
            noGetter()
        }
        set(drawable) {
            params?.icon = drawable
            synchronizeIconAndTextColors()
            if (!isLoading) {
                updateButton()
            }
        }

    /**
     * The last text passed to setText, before any icon or spinner span was added. It is used to
     * put the caller's text back when loading ends.
     */
    private var textCopy: CharSequence? = null

    init {
        val styleArray =
            context.obtainStyledAttributes(attrs, R.styleable.PromButton, defStyleAttr, 0)
        params = PromButtonParams(styleArray, context)
        textCopy = text
        progressDrawable = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            // The bounds are a square sized from the DEFAULT style's radius and stroke.
            val sizeProm = getProgressCircleSize(this)
            setBounds(0, 0, sizeProm, sizeProm)
        }
        // Assigning icon runs its setter, which tints the icon and rebuilds the text so the span
        // appears.
        icon = params.icon
        // When paddingHorizontal is set it replaces both side paddings; otherwise the current ones
        // are kept.
        updatePadding(
            left = params.paddingHorizontal ?: paddingStart,
            right = params.paddingHorizontal ?: paddingEnd
        )

        // Matching is by simple class name, ignoring case. Below API 28 the match is swapped for
        // FixedAllCapsTransformationMethod, which keeps spans such as the icon.
        val hasAllCaps =
            transformationMethod?.javaClass?.simpleName?.equals(
                AllCapsTransformationMethod::class.java.simpleName,
                ignoreCase = true
            ) ?: false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && hasAllCaps) {
            setTransformationMethod(FixedAllCapsTransformationMethod(context))
        }
        callback = object : Drawable.Callback {

            override fun invalidateDrawable(who: Drawable) {
                invalidate()
            }

            // Scheduling requests are dropped; only invalidation is passed on.
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            }
        }
    }

    private fun updateButton(restoreText: Boolean = false) {
        // Rerunning setText rebuilds the spans. With restoreText it uses the stored caller text
        // rather than the text already on screen, which is decorated.
        setText(if (restoreText) textCopy else text)
    }

    private fun containsDrawable(text: CharSequence?): Boolean {
        // Only a SpannedString is checked; any other type, or null, gives false.
        return text.let {
            when (it) {
                is SpannedString -> it.getSpans(0, it.length, DrawableSpan::class.java)
                    .isNotEmpty()
                else -> false
            }
        }
    }

    private fun setupTextWithIcon(text: CharSequence?): CharSequence? {
        // With an icon, the text is trimmed and prefixed with a space that the span covers: "Buy "
        // becomes " Buy", with the span on index 0. Blank text gets no gap after the icon. Without
        // an icon, a leading character left over in a SpannedString is cut off.
        return when {
            params?.icon != null -> {
                //firstly we should setup span
                val paddingEndProm = if (text.isNullOrBlank()) {
                    0
                } else {
                    params.iconPadding
                }
                val icon =
                    DrawableSpan(params.icon!!, paddingEnd = paddingEndProm)
                //second should append space
                val spannableString =
                    SpannableString(" ${text?.trim() ?: ""}")
                spannableString.setSpan(
                    icon,
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString
            }
            containsDrawable(text) -> text?.subSequence(1, text.length)
            else -> text
        }
    }

    private fun setupLoadingText(): CharSequence {
        return if (params == null) {
            return ""
        } else {
            // Uses the same leading-space layout as the icon path, but with the spinner and
            // params.progressText, so the caller's text is hidden while loading.
            val drawableProm = DrawableSpan(
                this.progressDrawable!!,
                paddingEnd = if (params.progressText.isNullOrBlank()) 0 else params.iconPadding
            )
            val drawableString = SpannableString(" ${params.progressText?.trim() ?: ""}")
            drawableString.setSpan(drawableProm, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            drawableString
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // textCopy keeps the plain input before it is replaced by the decorated version.
        this.textCopy = text
        val newText = when {
            isLoading -> setupLoadingText()
            else -> setupTextWithIcon(text)
        }
        super.setText(newText, type)
    }

    fun removeIcon() {
        if (params?.icon != null) {
            // Going through iconRes means clearing also retints the icon and rebuilds the text.
            iconRes = ICON_NOT_SET
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        synchronizeIconAndTextColors()
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
        synchronizeIconAndTextColors()
    }

    /**
     * Color filtering must be performed in order to have the same icon color as the text
     */
    private fun synchronizeIconAndTextColors() {
        // SRC_ATOP keeps each drawable's shape and alpha but replaces its colour with the current
        // text colour.
        params?.icon?.colorFilter = PorterDuffColorFilter(
            currentTextColor,
            PorterDuff.Mode.SRC_ATOP
        )
        progressDrawable?.colorFilter = PorterDuffColorFilter(
            currentTextColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // The tint is reapplied after the base call, so it follows the state-dependent text
        // colour.
        super.setEnabled(enabled)
        synchronizeIconAndTextColors()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        synchronizeIconAndTextColors()
    }

    private fun startLoading() {
        // stopLoading is posted first, so on the next frame the stop runs before the start and the
        // spinner restarts cleanly.
        stopLoading()
        postOnAnimation {
            progressDrawable?.callback = callback
            progressDrawable?.start()
            isClickable = false
        }
    }

    private fun stopLoading() {
        postOnAnimation {
            progressDrawable?.stop()
            progressDrawable?.callback = null
            isClickable = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isLoading) {
            startLoading()
        }
    }

    override fun onDetachedFromWindow() {
        // isLoading keeps its value, so onAttachedToWindow can start the spinner again.
        stopLoading()
        super.onDetachedFromWindow()
    }

    private fun getProgressCircleSize(drawable: CircularProgressDrawable): Int {
        // With a positive centre radius, the size is that radius plus half the stroke, doubled:
        // radius 7.5 and stroke 2.5 give (7.5 + 1.25) * 2 = 17.5, truncated to 17. Otherwise half
        // the smaller bounds side, minus the larger of half the scaled arrow width and half the
        // stroke, is used.
        val innerRadius = drawable.centerRadius + drawable.strokeWidth / 2
        val outerRadius = if (drawable.centerRadius <= 0) {
            Math.min(drawable.bounds.width(), drawable.bounds.height()).toFloat() / 2f -
                    Math.max(drawable.arrowWidth * drawable.arrowScale / 2f, drawable.strokeWidth / 2)
        } else {
            innerRadius
        }
        return (outerRadius * 2f).toInt()
    }

    companion object {
        const val ICON_NOT_SET = 0
    }
}
