/*
 * Draws the password step of sign-in as a top-to-bottom column: a title, a description, a password
 * field, a login button and a password-recovery link. The screen reads every input value from the
 * given InputPasswordUiState and reports user actions through sendEvent as InputPasswordIntent
 * values, so the caller owns the password, the error, loading and the button's enabled flag. The
 * only state held locally is whether the password is shown in plain text and the focus requester
 * that puts the cursor in the field shortly after the screen appears.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ua.midanor.b2b.feature_authorization_kmm.R
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordUiState
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordIntent
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.EyeClose
import ua.midanor.b2c.core.design.icon.default_.EyeOpen
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

/**
 * The sendEvent default is a no-op, so callers that leave it out, such as the preview, get a
 * screen where typing, login and recovery clicks do nothing.
 */
@Composable
internal fun InputPasswordContent(
    modifier: Modifier = Modifier,
    state: InputPasswordUiState,
    sendEvent: (InputPasswordIntent) -> Unit = {},
) {
    // This visibility flag lives only here, so the caller's state never sees it. Being held with
    // remember rather than rememberSaveable, it resets to hidden whenever the composable leaves
    // composition.
    var showPassword by remember { mutableStateOf(false) }
    // It is attached to the text field through focusRequester below, which must happen before the
    // delayed requestFocus call at the end runs.
    val requester = remember { FocusRequester() }

    Column(
        modifier = modifier
            .padding(horizontal = PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each element carries an "InputPasswordContent/..." test tag so UI tests can find it.
        Spacer(modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("InputPasswordContent/Spacer")
        )

        Text(
            modifier = Modifier.fillMaxWidth().testTag("InputPasswordContent/Text"),
            text = stringResource(R.string.input_password_content_label),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.h2,
        )

        Spacer(modifier = Modifier
            .height(PromTheme.spaces.small)
            .testTag("InputPasswordContent/Spacer1")
        )

        Text(
            modifier = Modifier.fillMaxWidth().testTag("InputPasswordContent/Text1"),
            text = stringResource(R.string.input_password_content_description),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("InputPasswordContent/Spacer2")
        )

        // The field's text comes from state.password, and each edit is sent as ChangePassword. A
        // typed character therefore appears only after the caller puts the new value back into
        // state.
        PromTextField(
            modifier = Modifier.fillMaxWidth()
                .focusRequester(requester).testTag("InputPasswordContent/PromTextField"),
            value = state.password,
            label = stringResource(R.string.input_pasword_input_label),
            error = state.errorMessage,
            onValueChange = { newPassword ->
                sendEvent(InputPasswordIntent.ChangePassword(newPassword))
            },
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password
            ),
            visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation('*'),
            singleLine = true,
            testTag = "tfInputPassword",
            trailingIcon = {
                Icon(
                    modifier = Modifier.padding(end = 6.dp).size(32.dp).padding(8.dp).noRippleClickable { showPassword = !showPassword }.testTag("InputPasswordContent/Icon"),
                    painter = rememberVectorPainter(
                        image = if (showPassword) PromIcons.Default.EyeOpen else PromIcons.Default.EyeClose
                    ),
                    contentDescription = null,
                    tint = PromTheme.colors.black.shade700
                )
            }
        )

        // This weighted spacer takes all leftover height in the column. It pushes the button and
        // the recovery link to the bottom of the height that the caller's modifier gives.
        Spacer(modifier = Modifier
            .weight(weight = 1f)
            .testTag("InputPasswordContent/Spacer3")
        )

        // Both loading and enabled come straight from state. Pressing the button only sends
        // LoginClicked and checks nothing here.
        PromButton(
            modifier = Modifier.fillMaxWidth().testTag("InputPasswordContent/PromButton"),
            text = stringResource(R.string.login_btn_label),
            loading = state.showLoading,
            enabled = state.isLoginBtnEnabled,
            onClick = {
                sendEvent(InputPasswordIntent.LoginClicked)
            }
        )

        Spacer(modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("InputPasswordContent/Spacer4")
        )

        // It is plain text with a ripple-free click handler that sends PasswordRecoveryClicked.
        Text(
            modifier = Modifier.noRippleClickable { sendEvent(InputPasswordIntent.PasswordRecoveryClicked) }.testTag("InputPasswordContent/Text2"),
            text = stringResource(R.string.forgot_password),
            color = PromTheme.colors.violet.primary,
            style = PromTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier
            .height(PromTheme.spaces.medium)
            .testTag("InputPasswordContent/Spacer5")
        )
    }

    // Request focus after UI becomes visible
    LaunchedEffect(Unit) {
        // With the Unit key, the effect runs once on entering composition and not on
        // recompositions. If the screen leaves composition within these 500 ms, the coroutine is
        // cancelled and focus is never requested.
        delay(500)
        requester.requestFocus()
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun InputPasswordContent_Preview() {
    PromTheme {
        // Only the password is set to an empty string. The other fields keep
        // InputPasswordUiState's constructor defaults.
        InputPasswordContent(
            state = InputPasswordUiState(
                password = ""
            )
        )
    }
}
