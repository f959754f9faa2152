/*
 * Extensions for Material text fields and plain edit texts: they combine prefix with input, trim
 * the error row's padding, size the icons, cap text length, parse numbers and stream text changes
 * as a Flow. setValidationStatus drives the error text and end icon from an InputValidationStatus
 * and also stores that status in the edit text's tag. hasValidIcon reads the tag back, so it is
 * true only after a Valid status has been applied.
 */
package ua.midanor.b2c.ui.extensions

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.text.NumberFormat
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.InputValidationStatus.Empty
import ua.midanor.b2c.ui.extensions.InputValidationStatus.Invalid
import ua.midanor.b2c.ui.extensions.InputValidationStatus.Undefined
import ua.midanor.b2c.ui.extensions.InputValidationStatus.UndefinedDropdown
import ua.midanor.b2c.ui.extensions.InputValidationStatus.UndefinedPassword
import ua.midanor.b2c.ui.extensions.InputValidationStatus.Valid

/**
 * A missing prefix or edit text counts as empty, so prefix "+38" with text "0501" gives "+380501",
 * and no prefix gives "0501".
 */
val TextInputLayout.textWithPrefix: String
    get() = prefixText?.toString().orEmpty().plus(editText?.text?.toString().orEmpty())

fun TextInputLayout.removeErrorStartPadding() {
    val paddingStart = 0
    // Goes up two parents from the error TextView to reach its container; if the view is not found
    // or that parent is not a View, nothing changes.
    findViewById<TextView>(R.id.textinput_error)
        ?.parent
        ?.parent
        ?.let { it as? View }?.also { errorContainer ->
            errorContainer.setPadding(
                paddingStart,
                errorContainer.paddingTop,
                errorContainer.paddingRight,
                errorContainer.paddingBottom
            )
        }
}

fun TextInputLayout.setValidationStatus(status: InputValidationStatus) {
    // The tag is stored only when an edit text exists, but the error and icon updates below still
    // run without one.
    editText?.tag = status
    when (status) {
        is Invalid -> { // Error
            isErrorEnabled = true
            error = status.errorMessage
            // Leaves the current end icon drawable in place and only removes its tint.
            setEndIconTintList(null)
        }
        Undefined -> {
            error = null
            isErrorEnabled = false
            // A clear button is shown only while there is text; with empty input the end icon is
            // removed and its click does nothing.
            if (editText?.text.isNullOrEmpty()) {
                setEndIconOnClickListener {}
                setEndIconDrawable(null)
                setEndIconTintList(null)
            } else {
                setEndIconOnClickListener { editText?.text?.clear() }
                setEndIconDrawable(R.drawable.ic_cancel_16dp)
                setEndIconTintList(ColorStateList.valueOf(context.color(R.color.black_400)))
            }
        }
        Valid -> { // Success
            error = null
            isErrorEnabled = false
            setEndIconOnClickListener(null)
            setEndIconDrawable(R.drawable.ic_ok_16dp)
            setEndIconTintList(ColorStateList.valueOf(context.color(R.color.master_green)))
        }
        Empty -> {
            error = null
            isErrorEnabled = false
            setEndIconOnClickListener(null)
            setEndIconDrawable(null)
            setEndIconTintList(null)
        }
        // Unlike the other branches, password and dropdown keep the existing end icon click
        // listener and only swap the drawable and tint.
        UndefinedPassword -> {
            error = null
            isErrorEnabled = false
            setEndIconDrawable(R.drawable.ic_input_eye_16dp_selector)
            setEndIconTintList(ColorStateList.valueOf(context.color(R.color.master_black)))
        }
        UndefinedDropdown -> {
            error = null
            isErrorEnabled = false
            setEndIconDrawable(R.drawable.ic_down_16dp)
            setEndIconTintList(ColorStateList.valueOf(context.color(R.color.master_black)))
        }
    }
}

val TextInputLayout.hasValidIcon
    get() = editText?.tag == Valid

/**
 * Replaces the first LengthFilter instead of adding another, so [AllCaps, LengthFilter(10)] with
 * length 5 becomes [AllCaps, LengthFilter(5)].
 */
fun EditText.setTextLength(length: Int) {
    filters = filters.toMutableList().apply {
        val index = indexOfFirst { it is InputFilter.LengthFilter }
        if (index > -1) removeAt(index)
        add(InputFilter.LengthFilter(length))
    }.toTypedArray()
}

/**
 * Parses with the default locale's number format, reading only the leading number; a parse
 * exception yields null.
 */
fun Editable.toFloatOrNull(): Float? = runCatching {
    NumberFormat.getNumberInstance().parse(toString())?.toFloat()
}.getOrNull()


@OptIn(FlowPreview::class)
fun EditText.textChanges(debounceMs: Long = 300): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString() ?: "")
        }
    }
    addTextChangedListener(watcher)

    awaitClose {
        removeTextChangedListener(watcher)
    }
}.debounce(debounceMs).distinctUntilChanged()

fun TextInputLayout.updateMinimumHeight(minHeight: Int) {
    listOfNotNull<View>(
        findViewById(R.id.text_input_start_icon),
        findViewById(R.id.text_input_end_icon),
        findViewById(R.id.text_input_error_icon)
    ).forEach {
        // Only icons present in the layout are changed; requestLayout applies the new minimum
        // heights.
        it.minimumHeight = minHeight
    }
    requestLayout()
}
