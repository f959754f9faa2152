/*
 * Extends the toolbar with an inflated search field, a TextInputLayout wrapping an edit text,
 * configured from XML attributes. The constructor first reads those attributes into a Params
 * snapshot, which recycles the typed array. It then inflates the search bar and applies the
 * snapshot to the start icon, the end icon and the edit text. With input disabled, the field
 * behaves like a button with a custom end icon; otherwise the end icon clears the text. The mode
 * property shows or hides the search bar, and the listener setters forward to the inner views.
 */
package ua.midanor.b2c.ui.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getResourceIdOrThrow
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.colorStateList
import ua.midanor.b2c.ui.extensions.drawable
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.gone
import ua.midanor.b2c.ui.extensions.visible

class IdenticSearchableToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle
) : IdenticToolbar(context, attrs, defStyleAttr) {

    private val params: Params
    private val searchBarLayout: View

    /**
     * Looked up by id on each access, so it works only after init has assigned searchBarLayout.
     */
    private val searchInputLayout: TextInputLayout
        get() = searchBarLayout.findViewById(R.id.searchInputLayout)
    val searchEditText: TextInputEditText
        get() = searchBarLayout.findViewById(R.id.searchEditText)

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.IdenticSearchableToolbar, defStyleAttr, 0
        ).apply {
            // Params recycles this array in its own init, so nothing may read it after this point.
            params = Params(this, context)
        }

        // Construction uses 16dp on both sides; the mode setter later switches the end inset to
        // 8dp.
        setContentInsetsRelative(16.dp, 16.dp)

        searchBarLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_search_edit_text, this, false)
        addView(searchBarLayout)
        searchInputLayout.run {
            startIconContentDescription = params.searchHint
            startIconDrawable = params.searchButtonDrawable
            isStartIconVisible = params.isSearchButtonVisible
            setStartIconTintList(params.searchButtonTint)
            // Disabled input uses END_ICON_NONE with the attribute drawable, tint and visibility.
            // Enabled input uses the built-in clear-text icon with a fixed drawable and tint, so
            // the end-button attributes are ignored in that case.
            if (params.isInputDisabled) {
                endIconMode = TextInputLayout.END_ICON_NONE
                endIconDrawable = params.endButtonDrawable
                isEndIconVisible = params.isEndButtonVisible
                setEndIconTintList(params.endButtonTint)
            } else {
                endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                endIconDrawable = context.drawable(R.drawable.ic_cancel_16dp)
                setEndIconTintList(context.colorStateList(R.color.black_400))
            }
        }
        searchEditText.run {
            hint = params.searchHint
            // Sentence-capitalised single-line text with a search action; a disabled input later
            // overrides this with TYPE_NULL.
            inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setSingleLine()
            // Not focusable but clickable, with no input type, so taps reach the listener from
            // setOnSearchInputClickListener instead of opening a keyboard.
            if (params.isInputDisabled) {
                isFocusable = false
                isClickable = true
                inputType = InputType.TYPE_NULL
            }
        }
    }

    /**
     * The setter runs only on assignment; the initial SEARCH value skips it, so the 16dp/16dp
     * insets from init stay until mode is first set.
     */
    var mode: Mode = Mode.SEARCH
        set(value) {
            when (value) {
                Mode.TEXT -> {
                    searchBarLayout.gone()
                    setContentInsetsRelative(16.dp, 8.dp)
                }

                Mode.SEARCH -> {
                    searchBarLayout.visible()
                    setContentInsetsRelative(16.dp, 8.dp)
                }
            }

            field = value
        }

    /**
     * Backed by the layout's end icon, with no state of its own.
     */
    var isEndButtonVisible: Boolean
        get() = searchInputLayout.isEndIconVisible
        set(value) {
            searchInputLayout.isEndIconVisible = value
        }

    fun setOnSearchInputClickListener(listener: OnClickListener) {
        searchEditText.run { setOnClickListener(listener) }
    }

    fun setOnSearchButtonClickListener(listener: OnClickListener?) {
        searchInputLayout.setStartIconOnClickListener(listener)
    }

    fun setOnEndButtonClickListener(listener: OnClickListener?) {
        searchInputLayout.setEndIconOnClickListener(listener)
    }

    enum class Mode {
        SEARCH, TEXT
    }

    private class Params(
        typedArray: TypedArray, context: Context
    ) {

        /**
         * hasValue is checked first because getResourceIdOrThrow throws when the attribute is
         * absent; without it the drawable is null.
         */
        val searchButtonDrawable: Drawable? =
            if (typedArray.hasValue(R.styleable.IdenticSearchableToolbar_promSearchableToolbar_SearchButtonImage)) {
                AppCompatResources.getDrawable(
                    context, typedArray.getResourceIdOrThrow(
                        R.styleable.IdenticSearchableToolbar_promSearchableToolbar_SearchButtonImage
                    )
                )
            } else {
                null
            }
        val searchButtonTint: ColorStateList? = typedArray.getColorStateList(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_SearchButtonImageTint
        )
        /**
         * The search button is shown by default; the end button defaults to hidden and only
         * matters when input is disabled.
         */
        val isSearchButtonVisible: Boolean = typedArray.getBoolean(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_IsSearchButtonVisible, true
        )

        val endButtonDrawable: Drawable? =
            if (typedArray.hasValue(R.styleable.IdenticSearchableToolbar_promSearchableToolbar_EndButtonImage)) {
                AppCompatResources.getDrawable(
                    context, typedArray.getResourceIdOrThrow(
                        R.styleable.IdenticSearchableToolbar_promSearchableToolbar_EndButtonImage
                    )
                )
            } else {
                null
            }
        val endButtonTint: ColorStateList? = typedArray.getColorStateList(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_EndButtonImageTint
        )
        val isEndButtonVisible: Boolean = typedArray.getBoolean(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_IsEndButtonVisible, false
        )

        val searchHint: String? = typedArray.getString(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_Hint
        )

        val isInputDisabled: Boolean = typedArray.getBoolean(
            R.styleable.IdenticSearchableToolbar_promSearchableToolbar_IsInputDisabled, false
        )

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so this recycle
         * runs after every read above; placed earlier, those reads would hit a recycled array.
         */
        init {
            typedArray.recycle()
        }
    }
}
