/*
 * Settings screen for entering and saving a phone number, split into a stateful entry point and a
 * stateless layout. PhoneScreen gets a view model through Koin using the given payload and
 * collects its state flow. It also turns the view model's one-shot actions into snackbar messages
 * and back navigation. PhoneContent only draws the given PhoneState and reports user input upward
 * as PhoneIntent values, which go to the view model's obtainEvent.
 */
package ua.midanor.b2b.feature.settings.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.bumble.appyx.navmodel.backstack.operation.pop
import ua.midanor.b2b.feature.settings.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneIntent
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneLabel
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneState
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.input.transformation.transformTextPhoneNumber
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.toAnnotatedString

@Composable
fun PhoneScreen(
    payload: PhonePayload,
) {
    // parametersOf hands the payload to the Koin definition of PhoneViewModel; as with any
    // ViewModel provider, it is used only when the view model is first created for the current
    // owner.
    val viewModel: PhoneViewModel = koinViewModel { parametersOf(payload) }
    // PhoneState() is drawn until the view model's state flow emits its first value.
    val viewState by viewModel.viewState.collectAsState(initial = PhoneState())
    val localBackStack = LocalBackStackProvider.current.backStack

    // remember keeps a single snackbar state across recompositions, so a message that is showing
    // survives redraws.
    val snackbarState = remember { PromSnackbarState() }

    // Keying on Unit starts collection once and stops it when the screen leaves composition. With
    // collectLatest, a new action cancels unfinished handling of the previous one: if showSnackbar
    // suspends while a message is shown, a second ErrorMsg cuts that wait short.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                is PhoneLabel.ErrorMsg -> snackbarState.showSnackbar(action.message)
                PhoneLabel.OpenOtp -> Unit
                // Pops the back stack supplied by LocalBackStackProvider rather than finishing an
                // activity.
                PhoneLabel.GoBack -> localBackStack.pop()
            }
        }
    }

    // Navigation bar and IME padding keep snackbars above the system bar and the open keyboard.
    PromSnackbarHost(
        promSnackbarState = snackbarState,
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .testTag("PhoneScreen/PromSnackbarHost"),
    ) {
        // The content stays stateless: it reads viewState and reports every interaction through
        // obtainEvent.
        PhoneContent(
            modifier = Modifier.testTag("PhoneScreen/PhoneContent"),
            state = viewState,
            sendEvent = viewModel::obtainEvent,
        )
    }
}

@Composable
internal fun PhoneContent(
    modifier: Modifier = Modifier,
    state: PhoneState,
    sendEvent: (PhoneIntent) -> Unit,
) {
    // The caller's modifier is applied to the inner Column, not to this Scaffold.
    Scaffold(
        modifier = Modifier.testTag("PhoneContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("PhoneContent/PromToolbar"),
                title = stringResource(R.string.phone_screen_title),
                leftButtonType = LeftButtonType.CLOSE,
                onLeftButtonClicked = { sendEvent(PhoneIntent.OnBackClicked) },
            )
        },
        backgroundColor = PromTheme.colors.black.shade100,
        content = { padding ->
            Column(
                modifier = modifier
                    .padding(padding)
                    .padding(PromTheme.spaces.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.phone_screen_description),
                    modifier = Modifier.testTag("PhoneContent/Text"),
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium,
                )

                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("PhoneContent/Spacer"),
                )

                // The field shows the raw stored value, and every edit is sent as UpdatePhone with
                // the unformatted text. What the field displays comes from the visual
                // transformation below.
                PromTextField(
                    modifier = Modifier
                        .background(
                            color = PromTheme.colors.white,
                            shape = PromTheme.shapes.m,
                        )
                        .padding(PromTheme.spaces.medium)
                        .testTag("PhoneContent/PromTextField"),
                    value = state.fieldState.value,
                    onValueChange = { sendEvent(PhoneIntent.UpdatePhone(it)) },
                    enabled = true,
                    singleLine = true,
                    label = stringResource(R.string.phone_screen_field_title),
                    visualTransformation = VisualTransformation {
                        // Formats the value stored in state with the mask from state.phoneMask, so
                        // the on-screen grouping follows the mask while the state keeps plain
                        // digits.
                        transformTextPhoneNumber(
                            text = state.fieldState.value.toAnnotatedString(),
                            mask = state.phoneMask.mask,
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                )

                // The weighted spacer takes the leftover height, which pushes the save button to
                // the bottom of the column.
                Spacer(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .testTag("PhoneContent/Spacer1"),
                )

                // The button's enabled state comes only from state.isSaveButtonEnabled; this
                // composable has no validation of its own.
                PromButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("PhoneContent/PromButton"),
                    text = stringResource(R.string.phone_screen_confirm_button),
                    enabled = state.isSaveButtonEnabled,
                    onClick = { sendEvent(PhoneIntent.OnSaveClicked) },
                )
            }
        },
    )
}

/**
 * Renders PhoneContent with a default state and a no-op event handler, so no view model or Koin
 * setup is needed.
 */
@Preview
@Composable
private fun Preview_PhoneContent() {
    PromTheme {
        PhoneContent(
            state = PhoneState(),
            sendEvent = {},
        )
    }
}
