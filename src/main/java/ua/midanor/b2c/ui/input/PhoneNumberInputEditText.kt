/*
 * Strips a configured country prefix from text entered as more than one character at once, such as
 * a paste, and keeps only its trailing characters. The `textLength` setter also swaps in a single
 * LengthFilter as the maximum length. The prefix filter is placed in front of any XML filters
 * once, at construction.
 */
package ua.midanor.b2c.ui.input

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class PhoneNumberInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    var prefixToFilter: String = ""

    var textLength: Int? = null
        set(value) {
            field = value
            updateMaxLengthFilter(value)
        }

    init {
        val phoneNumberFilter = InputFilter { source, _, _, _, _, _ ->
            var formattedText = source
            // Single typed characters pass unchanged. With prefix "+380", "+380501234567" becomes
            // "501234567", and "380501234567" loses "380".
            if (formattedText.length > 1 && prefixToFilter.isNotBlank()) {
                formattedText = if (formattedText.startsWith("+")) {
                    formattedText.removePrefix(prefixToFilter)
                } else {
                    formattedText.removePrefix(prefixToFilter.removePrefix("+"))
                }

                // With textLength 9, "0501234567" keeps its last nine characters, "501234567".
                val length: Int = textLength ?: formattedText.length
                formattedText = formattedText.takeLast(length)
            }

            formattedText
        }

        filters = arrayOf(phoneNumberFilter) + filters
    }

    private fun updateMaxLengthFilter(maxLength: Int?) {
        // Existing length limits are dropped, including an XML maxLength, so at most one remains;
        // null means no limit.
        val filters = this.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
        if (maxLength != null) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        this.filters = filters.toTypedArray()
    }

}
