/*
 * Renders the phone-login screen from an InputLoginUiState: logo, title, phone field, a main
 * button and an optional registration link, with every user action sent as an InputLoginIntent
 * through sendEvent. The phone field keeps its own TextFieldValue that holds digits only. Edits
 * are checked against state.phoneMask before they are stored and reported as PhoneChanged, and a
 * SideEffect copies state.phone back into the field whenever the two differ. The button label and
 * the registration link both follow state.showRegistrationState. Focus moves to the phone field
 * once, half a second after the screen enters composition.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ua.midanor.b2b.core_kmm.ext.removeAllExceptNumbers
import ua.midanor.b2b.feature_authorization_kmm.R
import ua.midanor.b2b.feature_authorization_kmm.login.models.InputLoginUiState
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginIntent
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.input.transformation.transformTextPhoneNumber
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable
import ua.midanor.core.compose.extensions.toAnnotatedString
import ua.midanor.core_compose.R as CoreComposeR

@Composable
fun InputLoginContent(
    modifier: Modifier = Modifier,
    state: InputLoginUiState,
    sendEvent: (InputLoginIntent) -> Unit = {},
) {
    // Remembered so the same requester survives recomposition; it is attached to the text field
    // below and used by the LaunchedEffect at the end.
    val focusRequester = remember { FocusRequester() }
    // Local copy of the field value that starts empty and holds digits only; the SideEffect below
    // keeps it in line with state.phone when the state changes from outside the field.
    val phoneInput = remember { mutableStateOf(TextFieldValue()) }

    Column(
        modifier = modifier
            .background(color = PromTheme.colors.white)
            .padding(horizontal = PromTheme.spaces.medium)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .height(96.dp)
                .testTag("InputLoginContent/Spacer")
        )
        // contentDescription is null, so accessibility services treat the logo as decorative.
        Image(
            modifier = Modifier
                .width(160.dp)
                .height(46.dp)
                .testTag("InputLoginContent/Image"),
            painter = painterResource(
                id = if (state.isSatu) {
                    R.drawable.logo_satu
                } else {
                    R.drawable.logo
                }
            ),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.testTag("InputLoginContent/Text"),
            text = stringResource(CoreComposeR.string.manage_store_title),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.labelLarge,
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.xLarge)
                .testTag("InputLoginContent/Spacer1")
        )
        PromTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .testTag("InputLoginContent/PromTextField"),
            value = phoneInput.value,
            onValueChange = {
                // Keep only the digits entered after the mask prefix
                val prefixNumbers = state.phoneMask.prefix.removeAllExceptNumbers()
                val enterPhoneNumber = it.text.removeAllExceptNumbers()
                val availablePhoneNumber = if (enterPhoneNumber.length > state.phoneMask.maxLength) {
                    // removePrefix changes nothing when the digits do not start with the prefix
                    // digits, so such over-long input stays too long and is dropped by the check
                    // below.
                    enterPhoneNumber.removePrefix(prefixNumbers)
                } else {
                    enterPhoneNumber
                }
                if (availablePhoneNumber.length <= state.phoneMask.maxLength) {
                    // Input that would exceed state.phoneMask.maxLength digits is dropped, so the
                    // field keeps its previous value. Only digits are stored, with the prefix
                    // digits removed from the start of longer input: with prefix digits "380", entering
                    // "380671234567" stores "671234567".
                    phoneInput.value = it.copy(text = availablePhoneNumber)
                    // Skips the event when the typed text already equals state.phone, for example
                    // when only the cursor or selection moved and onValueChange fires with
                    // unchanged text.
                    if (it.text != state.phone) {
                        sendEvent(InputLoginIntent.PhoneChanged(availablePhoneNumber))
                    }
                }
            },
            visualTransformation = VisualTransformation {
                // Reads the stored digits from phoneInput rather than from the lambda's argument
                // and formats them with state.phoneMask.mask, so the shown text can contain mask
                // characters while phoneInput holds only digits.
                transformTextPhoneNumber(
                    text = phoneInput.value.text.toAnnotatedString(),
                    mask = state.phoneMask.mask,
                )
            },
            label = stringResource(R.string.input_login_input_label),
            error = state.error,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            testTag = "tfInputLogin"
        )
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("InputLoginContent/Spacer2")
        )

        // A weighted spacer takes all remaining height of the full-size column, pushing the button
        // and the link to the bottom of the screen.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .testTag("InputLoginContent/Spacer3")
        )

        // The label comes from getBtnTitleByState and loading and enabled come straight from the
        // state; a click sends LoginClicked whichever label is shown.
        PromButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("InputLoginContent/PromButton"),
            text = getBtnTitleByState(state),
            loading = state.showLoading,
            enabled = state.isLoginBtnEnabled,
            onClick = {
                sendEvent(InputLoginIntent.LoginClicked)
            }
        )

        // This spacer and the link below share the same condition, but the spacer is removed at
        // once while AnimatedVisibility animates the link out.
        if (state.showRegistrationState.not()) {
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("InputLoginContent/Spacer4")
            )
        }

        AnimatedVisibility(
            modifier = Modifier.testTag("InputLoginContent/AnimatedVisibility"),
            visible = state.showRegistrationState.not()
        ) {
            val registerPart1 = stringResource(R.string.input_login_register_part_1)
            val registerPart2 = stringResource(R.string.input_login_register_part_2)
            // The whole text is clickable and sends RegisterClicked, not only the coloured second
            // part.
            Text(
                modifier = Modifier
                    .noRippleClickable {
                        sendEvent(InputLoginIntent.RegisterClicked)
                    }
                    .testTag("InputLoginContent/Text1"),
                text = buildAnnotatedString {
                    append(registerPart1)
                    withStyle(
                        style = SpanStyle(
                            color = PromTheme.colors.violet.shade500
                        )
                    ) {
                        // The leading space separates the two resource strings, and only this part
                        // gets the violet colour.
                        append(" $registerPart2")
                    }
                },
                color = PromTheme.colors.black.shade700,
                style = PromTheme.typography.bodyMedium
            )
        }
        Spacer(
            modifier = Modifier
                .height(PromTheme.spaces.medium)
                .testTag("InputLoginContent/Spacer5")
        )
    }

    // Runs after every successful recomposition. When state.phone differs from the field, for
    // example for a phone set in the state, the field is replaced and the cursor goes to the end,
    // so a 9-digit phone gives TextRange(9). Writing the state here schedules one more
    // recomposition, after which the texts match and nothing else changes.
    SideEffect {
        if (state.phone != phoneInput.value.text) {
            phoneInput.value = TextFieldValue(
                text = state.phone,
                selection = TextRange(state.phone.length)
            )
        }
    }


    // Keyed on Unit, so it runs once when the content enters composition and is not restarted by
    // recomposition; by then the text field's focusRequester modifier has attached the requester.
    LaunchedEffect(Unit) {
        // Give the screen a moment before focusing the input
        delay(500)
        focusRequester.requestFocus()
    }
}

/**
 * Composable only because stringResource needs the composition; the register label replaces the
 * login label while showRegistrationState is true, the same flag that hides the registration link.
 */
@Composable
private fun getBtnTitleByState(state: InputLoginUiState): String =
    stringResource(
        if (state.showRegistrationState) {
            R.string.input_login_register_btn_label
        } else {
            R.string.login_btn_label
        }
    )

@ThemedPreviews
@Composable
private fun InputLoginContent_Preview() {
    PromTheme {
        // Uses the default InputLoginUiState and the default no-op sendEvent, so actions taken in
        // the preview are not handled.
        InputLoginContent(
            state = InputLoginUiState()
        )
    }
}
