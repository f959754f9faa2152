/*
 * Builds a screen for sending requisites to a client by SMS or email. SendRequisitesScreen finds
 * the host activity and gets a view model from Koin, built from the payload. It passes the view
 * model's state down to SendRequisitesContent, which draws only from SendRequisitesState and sends
 * user input back as SendRequisitesIntent values through sendEvent. The screen also collects the
 * view model's one-shot actions and turns SendEmail and SendSms labels into external app intents.
 * If no app can handle an intent, the screen reports it through a snackbar state.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.composable

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesViewModel
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesType
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesIntent
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesLabel
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesState
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.activity
import ua.midanor.core.compose.extensions.toAnnotatedString

/**
 * Uri.fromParts joins this scheme with the phone number into an "smsto:<clientPhone>" URI, and
 * ACTION_SENDTO uses that URI to pick a messaging app.
 */
private const val SMS_SCHEME = "smsto"

@Composable
fun SendRequisitesScreen(payload: SendRequisitesPayload) {

    val context = LocalContext.current
    // If the context is not backed by an activity, the composable returns at once: no view model,
    // effects or content are created.
    val activity = context.activity ?: return
    val coroutineScope = rememberCoroutineScope()
    // parametersOf passes the payload into the Koin definition, so the view model is built for
    // this payload.
    val viewModel: SendRequisitesViewModel = koinViewModel {
        parametersOf(payload)
    }
    val focusRequester = remember { FocusRequester() }
    val promSnackbarState = remember { PromSnackbarState() }
    // Each call starts its own coroutine in the composition-bound scope, which is cancelled when
    // the screen leaves composition.
    val showSnackBar = { text: String ->
        coroutineScope.launch {
            promSnackbarState.showSnackbar(
                message = text,
                duration = PromSnackbarDuration.SHORT
            )
        }
    }

    // SendRequisitesState() is shown until the first emission, and reading .value here makes the
    // screen recompose on each new state.
    val viewState = viewModel.viewState.collectAsState(SendRequisitesState()).value
    // Keying on Unit starts the collector once per entry into composition, not again on
    // recomposition. With collectLatest, a new action cancels the handling of the previous one,
    // but the handling below does not suspend, so actions are handled one after another.
    LaunchedEffect(key1 = Unit) {
        viewModel.actions.collectLatest { action ->
            if (action is SendRequisitesLabel.SendEmail) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "plain/text"
                // EXTRA_EMAIL takes an array of addresses, so the single client email is wrapped
                // in one.
                sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(action.clientEmail))
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, action.emailSubject)
                sendIntent.putExtra(Intent.EXTRA_TEXT, action.emailContent)
                // startActivity throws ActivityNotFoundException when nothing can handle the
                // intent, so that case becomes a user-visible message rather than a crash.
                try {
                    activity.startActivity(sendIntent)
                } catch (exception: ActivityNotFoundException) {
                    showSnackBar("There are no email applications installed.")
                } catch (error: Error) {
                    error.printStackTrace()
                }
            } else if (action is SendRequisitesLabel.SendSms) {
                // ACTION_SENDTO with an smsto URI opens a conversation with clientPhone.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts(SMS_SCHEME, action.clientPhone, null)
                )
                // The message body goes in EXTRA_TEXT, beside the recipient carried by the URI.
                intent.putExtra(Intent.EXTRA_TEXT, action.text)
                try {
                    activity.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    showSnackBar("There are no SMS applications installed.")
                } catch (error: Error) {
                    error.printStackTrace()
                }

            }
        }
    }

    // A bound reference to the dispatcher, so the toolbar's back button follows the same path as
    // system back, including any registered callbacks.
    val backPressedAction = activity.onBackPressedDispatcher::onBackPressed

    SendRequisitesContent(
        sendEvent = viewModel::obtainEvent,
        backPressedAction = backPressedAction,
        state = viewState,
        focusRequester = focusRequester
    )

    // Give the screen a moment to lay out before focusing the text input
    LaunchedEffect(key1 = Unit, block = {
        delay(300)
        focusRequester.requestFocus()
    })
}

/**
 * Stateless layout: everything it shows comes from state, and every user action leaves only
 * through sendEvent or backPressedAction, so it can run in previews and tests without a view
 * model.
 */
@Composable
fun SendRequisitesContent(
    sendEvent: (SendRequisitesIntent) -> Unit,
    backPressedAction: () -> Unit,
    state: SendRequisitesState,
    focusRequester: FocusRequester
) {
    Scaffold(
        modifier = Modifier.testTag("SendRequisitesContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier.testTag("SendRequisitesContent/PromToolbar"),
                title = stringResource(getTitleIdByType(state.type)),
                onLeftButtonClicked = { backPressedAction() }
            )
        },
        backgroundColor = PromTheme.colors.black.shade100,
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(PromTheme.spaces.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The SMS info view and its spacer appear only for the SMS type; email shows
                    // only the template chooser and the text input.
                    if (state.type == SendRequisitesType.SMS) {
                        SendSmsInfoView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("sendingSmsInfoView")
                        )
                        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("SendRequisitesContent/Spacer"))
                    }
                    // Selecting a template only sends SelectTemplate with its index; the highlight
                    // moves once the view model emits a new selectedTemplateIndex.
                    RequisitesTemplateChooserView(
                        modifier = Modifier.testTag("templatesChooserView"),
                        templatesList = state.requisiteTemplates,
                        selectedId = state.selectedTemplateIndex
                    ) { selectedIndex ->
                        sendEvent(SendRequisitesIntent.SelectTemplate(selectedIndex))
                    }
                    Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("SendRequisitesContent/Spacer1"))
                    // This is a controlled input: it shows state.currentText, and each change goes
                    // to the view model as UpdateMessageText, so the text changes only after new
                    // state comes back.
                    SendRequisitesTextInput(
                        modifier = Modifier.testTag("requisiteInput"),
                        text = state.currentText,
                        onTextChanged = { text ->
                            sendEvent(
                                SendRequisitesIntent.UpdateMessageText(
                                    text
                                )
                            )
                        },
                        focusRequester = focusRequester
                    )
                    // The extra-large bottom spacer lets the end of the column scroll clear of the
                    // send button, which overlaps it.
                    Spacer(modifier = Modifier.height(PromTheme.spaces.xxxLarge).testTag("SendRequisitesContent/Spacer2"))
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PromTheme.colors.white)
                        .padding(
                            horizontal = PromTheme.spaces.medium,
                            vertical = PromTheme.spaces.small
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button label uses the same string as the toolbar title, so the button
                    // reads SMS or email to match the type.
                    val buttonText = stringResource(id = getTitleIdByType(state.type))
                    PromButton(
                        onClick = { sendEvent(SendRequisitesIntent.OnSendClick) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                // These semantics give UI tests a text and a "btnSend" tag to
                                // match on; the testTag modifier after them adds its own tag.
                                text = buttonText.toAnnotatedString()
                                testTag = "btnSend"
                            }
                            .testTag("SendRequisitesContent/PromButton"),
                        text = buttonText,
                        type = ButtonType.PRIMARY,
                    )
                }
            }
        }
    )
}

/**
 * The when is exhaustive over SendRequisitesType, so a new type fails to compile until it gets a
 * title string.
 */
private fun getTitleIdByType(type: SendRequisitesType): Int {
    return when (type) {
        SendRequisitesType.SMS -> R.string.order_details_actions_sms
        SendRequisitesType.EMAIL -> R.string.order_details_actions_email
    }
}

/**
 * The preview renders the default SendRequisitesState with no-op callbacks, so clicks and text
 * changes do nothing.
 */
@Preview
@Composable
fun SendRequisitesContent_Preview() {
    PromTheme {
        SendRequisitesContent(
            sendEvent = { },
            state = SendRequisitesState(),
            backPressedAction = {},
            focusRequester = FocusRequester()
        )
    }
}
