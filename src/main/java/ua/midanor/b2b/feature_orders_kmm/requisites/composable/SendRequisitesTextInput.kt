package ua.midanor.b2b.feature_orders_kmm.requisites.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme

private val DEFAULT_INPUT_HEIGHT = 150.dp

@Composable
fun SendRequisitesTextInput(modifier: Modifier = Modifier,
                            text: String = "",
                            onTextChanged: ((String) -> Unit) = {},
                            focusRequester: FocusRequester) {
    // Held as a TextFieldValue rather than a String so the cursor and selection survive
    // recomposition. It starts empty, and the effect below copies in `text` after the first
    // composition.
    val state = remember {
        mutableStateOf(TextFieldValue())
    }

    Column(
        modifier
            .fillMaxWidth()
            .background(PromTheme.colors.white, shape = PromTheme.shapes.m)
            .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(id = R.string.send_requisites_input_label),
            modifier = Modifier.testTag("SendRequisitesTextInput/Text"),
            style = PromTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(PromTheme.spaces.xSmall).testTag("SendRequisitesTextInput/Spacer"))
        // Local state is updated before the callback so the field keeps its selection. Cursor-only
        // moves also invoke onTextChanged with unchanged text.
        PromTextField(
            state.value,
            onValueChange = { newTextFieldValueState ->
                state.value = newTextFieldValueState
                onTextChanged(newTextFieldValueState.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("SendRequisitesTextInput/PromTextField"),
            minTextFieldHeight = DEFAULT_INPUT_HEIGHT
        )
    }
    // Sync the field with an externally supplied text, placing the cursor at the end
    LaunchedEffect(text) {
        // The effect runs on first composition and whenever `text` changes. The comparison replaces the value
        // only when `text` differs from the field's content, so a caller that passes typed text
        // back leaves the cursor where the user put it. For "abc" the cursor goes to TextRange(3).
        if (text != state.value.text) {
            state.value = TextFieldValue(text, TextRange(text.length))
        }
    }
}
