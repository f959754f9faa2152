/*
 * Renders a phone-entry screen whose starting number comes from the host activity's intent and is
 * handed both to the view model and to the initial state. Typing and button taps go up as intents
 * through obtainEvent, and state comes back down through viewState. One-shot labels from the
 * actions flow drive side effects. OpenOtp starts the SMS confirmation activity, and a RESULT_OK
 * from it pushes the AddCard target onto the back stack. ErrorMsg shows a snackbar, and Logout
 * finishes the host activity as cancelled, while the system back press is swallowed.
 */
package com.zenrotia.ui.account.verifyphone.v2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.bumble.appyx.navmodel.backstack.operation.push
import com.zenrotia.R
import com.zenrotia.ui.account.packages.navigation.FeaturePackagesNode
import com.zenrotia.ui.account.packages.navigation.LocalBackStackProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmActivity
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneIntent
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneLabel
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneState
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.input.transformation.transformTextPhoneNumber
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.progress.ProgressPlaceholder
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity
import ua.midanor.core.compose.extensions.toAnnotatedString

/**
 * Upper bound on the raw text length the field accepts; onValueChange drops any edit whose text is
 * longer than this instead of truncating it.
 */
private const val PROM_PHONE_LENGTH = 9

@Composable
fun InputPhoneScreen() {
    // When getActivity yields null, the screen composes nothing at all, including the view model.
    val activity = LocalContext.current.getActivity() ?: return
    // A missing extra becomes an empty string, so the view model parameter and the initial state
    // always get a non-null phone.
    val phone = activity.intent?.getStringExtra("EXTRA_PHONE")
        ?: ""

    // The phone is passed to Koin as a construction parameter for the view model.
    val viewModel: InputPhoneViewModel = koinViewModel { parametersOf(phone) }
    // The initial value uses the same phone the view model received, so the first frame shows the
    // incoming number before viewState emits.
    val state by viewModel.viewState.collectAsState(VerifyPhoneState(phone = phone))
    // An empty handler consumes the system back press, so the screen cannot be left that way. The
    // logout icon, which finishes the activity, is the exit path.
    BackHandler {
        // DO_NOTHING
    }
    InputPhoneContent(
        state = state,
        labelFlow = viewModel.actions,
        onEvent = viewModel::obtainEvent,
    )
}

@Composable
private fun InputPhoneContent(
    state: VerifyPhoneState,
    labelFlow: Flow<VerifyPhoneLabel>,
    onEvent: (VerifyPhoneIntent) -> Unit,
) {
    // Same guard as the outer screen, because the activity is needed here to start the SMS screen
    // and to finish on logout.
    val activity = LocalContext.current.getActivity() ?: return
    // Remembered so the same requester survives recompositions; it is attached to the text field
    // and focused once in the effect below.
    val focusRequester = remember { FocusRequester() }
    // The back stack comes from a composition local and is only used after a successful SMS
    // confirmation.
    val stack = LocalBackStackProvider.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarState = remember { PromSnackbarState() }
    // Runs showSnackbar in its own coroutine, so the suspending display does not hold up the label
    // collector that calls it.
    val showSnackBar: (String) -> Unit = { message ->
        coroutineScope.launch {
            snackbarState.showSnackbar(message, PromSnackbarDuration.SHORT)
        }
    }
    // The launcher has to be registered during composition, which is why it is created here before
    // the effect that launches it.
    val payLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            when (it.resultCode) {
                // Only RESULT_OK moves on to the AddCard target; any other result code leaves the
                // user on this screen with the current input.
                Activity.RESULT_OK -> {
                    stack.push(FeaturePackagesNode.NavTarget.AddCard)
                }
                else -> {
                    // do nothing
                }
            }
        },
    )

    // Keyed on Unit, so it starts once when the content enters composition and collects labels
    // until the content leaves it.
    LaunchedEffect(Unit) {
        // The effect runs after composition is applied, so the focusRequester modifier on the text
        // field is already attached when focus is requested.
        focusRequester.requestFocus()
        // Each label is handled as a one-off side effect; collectLatest cancels a previous handler
        // if a new label arrives while it is still suspended.
        labelFlow.collectLatest { label ->
            when (label) {
                // Back labels are ignored, matching the swallowed system back press.
                VerifyPhoneLabel.Back -> {
                    // do nothing
                }

                is VerifyPhoneLabel.OpenOtp -> {
                    // The number sent to confirmation comes from the label rather than from the
                    // state, and the outcome returns through payLauncher's result callback.
                    payLauncher.launch(
                        SmsConfirmActivity.newIntent(
                            activity,
                            SmsConfirmPayload.ConfirmPhonePayload(label.phone),
                        ),
                    )
                }

                is VerifyPhoneLabel.ErrorMsg -> showSnackBar(label.msg)

                // Reports RESULT_CANCELED to whoever started the host activity and then closes it.
                VerifyPhoneLabel.Logout -> {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }
    }

    // Rebuilt on every recomposition with the cursor at the end of the text. For example, the
    // phone "12345" gives selection 5, so the caret returns to the end after each accepted edit.
    val promPhone = TextFieldValue(
        text = state.phone,
        selection = TextRange(state.phone.length),
    )
    Surface(modifier = Modifier.fillMaxSize()) {
        // Content stays visible while isLoading is true, with the progress indicator shown over
        // it.
        ProgressPlaceholder(
            modifier = Modifier.testTag("InputPhoneContent/ProgressPlaceholder"),
            isProgress = state.isLoading,
            isContentVisible = true,
        ) {
            PromSnackbarHost(
                promSnackbarState = snackbarState,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("InputPhoneContent/PromSnackbarHost"),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The left button is hidden, so the only toolbar action is the logout icon,
                    // which sends LogoutClicked.
                    PromToolbar(
                        modifier = Modifier.testTag("InputPhoneContent/PromToolbar"),
                        title = stringResource(R.string.verify_phone_title),
                        leftButtonType = LeftButtonType.HIDDEN,
                        actions = {
                            IconButton(
                                modifier = Modifier.testTag("InputPhoneContent/IconButton"),
                                onClick = {
                                    onEvent.invoke(VerifyPhoneIntent.LogoutClicked)
                                },
                                content = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_logout),
                                        contentDescription = null,
                                    )
                                },
                            )
                        },
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.verify_phone_phone_text),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .testTag("InputPhoneContent/Text"),
                            style = PromTheme.typography.h2,
                        )
                        Text(
                            text = stringResource(R.string.verify_phone_message_text),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .testTag("InputPhoneContent/Text1"),
                            style = PromTheme.typography.bodyMedium,
                        )
                        // The field shows state.phone rather than its own edit buffer, so a
                        // rejected edit never appears: the next composition rebuilds promPhone
                        // from the unchanged state.
                        PromTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .focusRequester(focusRequester)
                                .testTag("InputPhoneContent/PromTextField"),
                            value = promPhone,
                            onValueChange = {
                                if (it.text.length <= PROM_PHONE_LENGTH) {
                                    // Only reached when the text is at most the limit. With
                                    // "123456789" in state, a tenth digit gives length 10, no
                                    // intent is sent and the field keeps the nine digits.
                                    onEvent.invoke(VerifyPhoneIntent.OnPhoneChanged(it.text))
                                }
                            },
                            error = state.errorMessage,
                            singleLine = true,
                            visualTransformation = VisualTransformation {
                                // Formats from state.phone and ignores the text argument; the two
                                // are equal here because the field's value is built from
                                // state.phone.
                                state.phone.toAnnotatedString().transformTextPhoneNumber()
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        )
                        // The button sends no phone number; the view model acts on the phone
                        // already held in its state.
                        PromButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .testTag("InputPhoneContent/PromButton"),
                            text = stringResource(R.string.verify_phone_next_button),
                            onClick = {
                                onEvent.invoke(VerifyPhoneIntent.OnConfirmClicked)
                            },
                        )
                    }
                }
            }
        }
    }
}
