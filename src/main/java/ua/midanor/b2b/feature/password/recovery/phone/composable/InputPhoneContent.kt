/*
 * Shows the password-recovery step where the user types a phone number and continues to the next
 * step. Edits are reduced to digits, kept in a local TextFieldValue and reported upward as
 * PhoneChanged intents. The caller's InputPhoneUiState supplies the mask, error text, button flags
 * and the phone string the field must match. After each recomposition a side effect copies
 * state.phone back into the field when the two differ, and a one-time effect focuses the field
 * after half a second.
 */
package ua.midanor.b2b.feature.password.recovery.phone.composable

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.delay

import ua.midanor.b2b.core_kmm.ext.removeAllExceptNumbers
import ua.midanor.b2b.feature.password.recovery.phone.models.InputPhoneUiState
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneIntent
import ua.midanor.b2b.feature_password_recovery.R
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.input.transformation.transformTextPhoneNumber
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.toAnnotatedString

/**
 * Apart from the field value and focus requester it holds no state, so any check of the number or
 * any navigation happens in the sendEvent handler. The default handler drops every intent.
 */
@Composable
fun InputPhoneContent(
    modifier: Modifier = Modifier,
    state: InputPhoneUiState,
    sendEvent: (InputPhoneIntent) -> Unit = {},
) {
    val requester = remember { FocusRequester() }
    // Holds digits only, so the mask's separators exist only in the visual transformation below
    // and never in the stored text or in the intents.
    var input by remember {
        mutableStateOf(TextFieldValue())
    }
    // fillMaxSize gives the Column a bounded height, which the weighted spacer further down needs
    // in order to push the button to the bottom.
    Column(
        modifier = modifier
            .background(PromTheme.colors.white)
            .padding(PromTheme.spaces.medium)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("InputPhoneContent/Spacer"),
        )
        Text(
            text = stringResource(R.string.password_recovery_input_phone),
            modifier = Modifier.testTag("InputPhoneContent/Text"),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2,
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.small)
                .testTag("InputPhoneContent/Spacer1"),
        )
        Text(
            text = stringResource(R.string.password_recovery_input_phone_description),
            modifier = Modifier.testTag("InputPhoneContent/Text1"),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("InputPhoneContent/Spacer2"),
        )
        // The prefix is stripped only when the digit count is above phoneMask.maxLength. A number
        // typed without the prefix is therefore kept whole.
        PromTextField(
            value = input,
            onValueChange = {
                // Keep only digits without the country prefix
                val prefix = state.phoneMask.prefix.removeAllExceptNumbers()
                val digits = it.text.removeAllExceptNumbers()
                val phone = if (digits.length > state.phoneMask.maxLength) digits.removePrefix(prefix) else digits
                if (phone.length <= state.phoneMask.maxLength) {
                    // An edit whose digits exceed phoneMask.maxLength never reaches here, so the
                    // field keeps its previous value. With prefix digits "12", entering
                    // "+12 345678901" stores "345678901"; shorter input keeps all its digits.
                    input = it.copy(text = phone)
                    if (it.text != state.phone) {
                        // Sends the cleaned digits rather than the raw edit, so the state gets the
                        // same string that was stored in input.
                        sendEvent(InputPhoneIntent.PhoneChanged(phone))
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .testTag("InputPhoneContent/PromTextField"),
            placeholder = stringResource(R.string.phone_label),
            error = state.errorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            visualTransformation = VisualTransformation {
                // The mask from state is applied only for display, so a different mask reformats
                // the field without changing the stored digits.
                transformTextPhoneNumber(
                    input.text.toAnnotatedString(),
                    state.phoneMask.mask,
                )
            },
        )
        // weight(1f) takes all vertical space left in the Column, which places the button at the
        // bottom.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .testTag("InputPhoneContent/Spacer3"),
        )
        // Whether the button is enabled and whether it shows loading both come from state. A click
        // only emits OnNextClicked.
        PromButton(
            text = stringResource(id = R.string.next_label),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("InputPhoneContent/PromButton"),
            enabled = state.isNextBtnEnabled,
            loading = state.showLoading,
            onClick = {
                sendEvent(InputPhoneIntent.OnNextClicked)
            },
        )
    }
    // Runs after every successful recomposition and makes state.phone the value the field follows.
    // When they differ, the field text is replaced.
    SideEffect {
        if (state.phone != input.text) {
            // The cursor goes to the end of the text. For example, a phone of "345678901" gives
            // TextRange(9). A plain TextFieldValue would start with the selection at 0.
            input = TextFieldValue(
                text = state.phone,
                selection = TextRange(state.phone.length),
            )
        }
    }
    // Keyed on Unit, so it runs once when this composable enters composition and does not restart
    // on recomposition. Leaving composition cancels the pending delay.
    LaunchedEffect(Unit) {
        delay(500)
        // This needs the focusRequester modifier on the text field, which is attached by the time
        // the delay ends.
        requester.requestFocus()
    }
}

/**
 * Two previews, both 320 dp wide: one in the default configuration and one in night UI mode.
 */
@Composable
@Preview(showBackground = false, widthDp = 320)
@Preview(
    uiMode = Configuration.UI_MODE_TYPE_NORMAL or Configuration.UI_MODE_NIGHT_YES,
    showBackground = false,
    widthDp = 320,
)
private fun InputPhoneContent_Preview() {
    PromTheme(false) {
    }
}
