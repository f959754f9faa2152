/*
 * Shows an SMS code confirmation screen backed by a view model that Koin builds with the given
 * payload. User actions go to the view model as intents through obtainEvent, and its state flow
 * drives the phone text, the code field, the resend countdown and the confirm button. One-off
 * labels from vm.actions are collected once and either end the activity with a result, show a
 * snackbar or open another screen through the router. The toolbar title depends on which payload
 * subtype was passed in.
 */
package ua.midanor.b2b.kmm.feature.sms.compose

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.kmm.feature.sms.R
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmViewModel
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmIntent
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmLabel
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmState
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload
import ua.midanor.b2b.kmm.feature.sms.navigation.SmsConfirmRouter
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
internal fun SmsConfirmScreen(payload: SmsConfirmPayload) {
    // parametersOf hands the payload to the view model's Koin definition, so the view model is
    // built for this specific confirmation flow.
    val vm: SmsConfirmViewModel = koinViewModel {
        parametersOf(payload)
    }
    val router = koinInject<SmsConfirmRouter>()
    // SmsConfirmState() is only the value rendered before the flow's first emission, so every
    // field read below must have a usable default.
    val state by vm.viewState.collectAsState(SmsConfirmState())
    val otpFocusRequester = remember { FocusRequester() }
    // Without an Activity behind the context the screen renders nothing, because finishing,
    // returning a result and routing all need it.
    val activity = LocalContext.current.getActivity() ?: return
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the snackbar queue survives recomposition; the same instance is shared by
    // showSnackBar and PromSnackbarHost.
    val promSnackbarState = remember { PromSnackbarState() }

    // Launches in the screen's remembered scope, not inside the label collector, so the snackbar's
    // coroutine is not tied to a handler that collectLatest may cancel when the next label
    // arrives.
    val showSnackBar: (String) -> Unit = { msg ->
        coroutineScope.launch {
            promSnackbarState.showSnackbar(
                message = msg,
                duration = PromSnackbarDuration.SHORT
            )
        }
    }

    // Keyed on Unit, so it starts once when the screen enters composition and is not restarted by
    // state changes.
    LaunchedEffect(Unit) {
        // Focus is requested before collecting because collectLatest suspends for as long as the
        // flow runs, and any line after it would not run while the screen is shown.
        otpFocusRequester.requestFocus()
        vm.actions.collectLatest { label ->
            when (label) {
                is SmsConfirmLabel.Back -> {
                    // The result is set before finish so that the caller receives RESULT_CANCELED
                    // for a back exit and RESULT_OK below for a confirmed code.
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }

                is SmsConfirmLabel.Confirmed -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }

                is SmsConfirmLabel.ErrorMsg -> showSnackBar(label.msg)
                is SmsConfirmLabel.OpenCompanyList ->
                    router.navigateToCompaniesList(activity, label.accounts)

                is SmsConfirmLabel.OpenCreatePassword ->
                    router.navigateToCreatePassword(activity, label.account)
            }
        }
    }

    // The toolbar's back button only sends OnBackClicked; the activity closes only when the view
    // model answers with a Back label.
    Scaffold(
        modifier = Modifier.testTag("SmsConfirmScreen/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("SmsConfirmScreen/PromToolbar"),
                title = stringResource(getTitleResIdByPayload(payload)),
                onLeftButtonClicked = { vm.obtainEvent(SmsConfirmIntent.OnBackClicked) },
            )
        },
        backgroundColor = PromTheme.colors.white,
        content = { paddings ->


            PromSnackbarHost(
                modifier = Modifier
                    .padding(paddings)
                    .navigationBarsPadding()
                    .imePadding()
                    .testTag("SmsConfirmScreen/PromSnackbarHost"),
                promSnackbarState = promSnackbarState,
            ) {
                // The snackbar host around this column applies the scaffold padding plus
                // navigation-bar and IME insets, so the content, the confirm button included, sits
                // above the keyboard.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .testTag("SmsConfirmScreen/Text"),
                            style = PromTheme.typography.h2,
                            text = stringResource(R.string.sms_confirm_phone_text)
                        )

                        Text(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .testTag("SmsConfirmScreen/Text1"),
                            style = PromTheme.typography.bodyMedium,
                            text = buildAnnotatedString {
                                // Builds one string: the plain message followed by the formatted
                                // phone number from state in bold.
                                append(stringResource(R.string.sms_confirm_message_text))
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(state.formattedPhone)
                                }
                            }
                        )

                        // A controlled field: each edit goes to the view model as OnOtpChanged,
                        // and the text shown comes back only through state.otp, so the field
                        // displays whatever value the view model stores. It receives focus from
                        // the LaunchedEffect above.
                        OtpField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .focusRequester(otpFocusRequester)
                                .testTag("SmsConfirmScreen/OtpField"),
                            digitCount = state.digitCount,
                            smsText = state.otp,
                            error = state.errorMessage,
                            onValueChanged = { otp ->
                                vm.obtainEvent(
                                    SmsConfirmIntent.OnOtpChanged(otp)
                                )
                            }
                        )

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The click sends ReSendClicked in every state; isResendActive only
                            // changes the colour here, so whether a new SMS is sent is decided by
                            // the view model.
                            Text(
                                modifier = Modifier
                                    .clickable {
                                        vm.obtainEvent(SmsConfirmIntent.ReSendClicked)
                                    }
                                    .testTag("SmsConfirmScreen/Text2"),
                                color = if (state.isResendActive) {
                                    PromTheme.colors.violet.primary
                                } else {
                                    PromTheme.colors.black.shade700
                                },
                                style = PromTheme.typography.captionSmall,
                                text = stringResource(R.string.sms_confirm_resend_text)
                            )

                            // While resend is inactive the countdown is shown next to the link,
                            // with state.timer formatted into the seconds string resource.
                            if (state.isResendActive.not()) {
                                Text(
                                    modifier = Modifier.testTag("SmsConfirmScreen/Text3"),
                                    color = PromTheme.colors.black.shade700,
                                    style = PromTheme.typography.captionSmall,
                                    text = stringResource(
                                        R.string.sms_confirm_seconds_format,
                                        state.timer
                                    )
                                )
                            }
                        }

                        // The weighted spacer takes the column's leftover height, pushing the
                        // confirm button and the bottom gap to the lower edge of the screen.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .testTag("SmsConfirmScreen/Spacer")
                        )

                        // Both the loading indicator and the enabled flag come from state, so the
                        // view model decides when confirming is allowed; a click sends
                        // OnConfirmClicked.
                        PromButton(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp)
                            .testTag("SmsConfirmScreen/PromButton"),

                            text = stringResource(R.string.sms_confirm_confirm_text),
                            loading = state.isLoading,
                            enabled = state.isBtnEnabled,
                            onClick = { vm.obtainEvent(SmsConfirmIntent.OnConfirmClicked) }
                        )

                        // Keeps a medium-sized gap between the button and the bottom edge.
                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.medium)
                                .testTag("SmsConfirmScreen/Spacer1")
                        )
                    }
                }
            }
        }
    )
}

/**
 * Only the restore-password payload gets the password recovery title; every other payload subtype
 * falls through to the generic SMS confirmation title.
 */
private fun getTitleResIdByPayload(payload: SmsConfirmPayload): Int {
    return when (payload) {
        is SmsConfirmPayload.ConfirmRestorePasswordPayload -> R.string.password_recovery_title
        else -> R.string.sms_confirm_title
    }
}
