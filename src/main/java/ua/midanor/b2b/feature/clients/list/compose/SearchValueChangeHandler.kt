/*
 * Handles each search field edit by copying its text into the helper's debounced state and keeping
 * the full TextFieldValue, selection included, in Compose state.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ua.midanor.b2c.core.design.util.InputHelper

internal class SearchValueChangeHandler(
    private val inputHelper: InputHelper<String>,
    private val searchValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        inputHelper.debouncedState.value = value.text
        searchValue.value = value
    }
}
