/*
 * Shows the step where the user adds a comment to an order cancellation reason, then confirms the
 * cancellation. AddReasonCommentStep gets a view model from Koin for the given payload and
 * collects its state into the stateless AddReasonCommentContent. User input goes back to the view
 * model as intents, and one-off labels either finish the activity with a success result or show an
 * error snackbar. The content holds the comment text locally, caps it at 300 characters and sends
 * each edit on to the view model.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.steps.add_reason

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentIntent
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentLabel
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.mvi.OrderCancelCommentState
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.progress.PromCircularProgressIndicator
import ua.midanor.core.compose.extensions.activity

/**
 * Connects the view model to the UI. State goes down to the content, intents come up through
 * obtainEvent, and labels are handled here because they act on the hosting activity.
 */
@Composable
fun AddReasonCommentStep(
    payload: OrderCancelCommentPayload
) {
    // Renders nothing when the context has no activity, because the OrderCancelled label needs one
    // to set a result and finish.
    val activity = LocalContext.current.activity ?: return
    // The key is the payload's string form, so payloads that print differently get separate view
    // model instances. parametersOf hands the payload to the view model's definition.
    val viewModel = koinViewModel<AddReasonCommentViewModel>(
        key = "$payload"
    ) { parametersOf(payload) }

    // The default state is shown until the flow emits for the first time.
    val viewState = viewModel.viewState.collectAsState(initial = OrderCancelCommentState())

    val snackbarState = remember { PromSnackbarState() }

    val scope = rememberCoroutineScope()
    // Each message gets its own coroutine in the scope tied to this composition, so a pending
    // snackbar is cancelled when the step leaves composition.
    val showTextSnackBar: (String) -> Unit = {
        scope.launch {
            snackbarState.showSnackbar(message = it, duration = PromSnackbarDuration.SHORT)
        }
    }
    // The Unit key starts the collector once per composition. collectLatest cancels handling of a
    // label that is still running when a newer one arrives.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.actions.collectLatest {
            when (it) {
                is OrderCancelCommentLabel.OrderCancelled -> {
                    // The result is set before finish so that the calling screen receives
                    // RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }

                is OrderCancelCommentLabel.ShowError -> showTextSnackBar(it.msg)
            }
        }
    })

    PromSnackbarHost(
        modifier = Modifier.testTag("AddReasonCommentStep/PromSnackbarHost"),
        promSnackbarState = snackbarState
    ) {
        // Reading viewState.value here makes the content recompose whenever the view model emits a
        // new state.
        AddReasonCommentContent(state = viewState.value) {
            viewModel.obtainEvent(it)
        }
    }
}

/**
 * Stateless apart from the comment text, the focus requester and the composition-tied bits Compose
 * remembers. All decisions about saving belong to the view model.
 */
@Composable
private fun AddReasonCommentContent(
    state: OrderCancelCommentState,
    sendEvent: (OrderCancelCommentIntent) -> Unit
) {
    // Keyed by reason id, so the text resets only when a different reason arrives and otherwise
    // keeps the user's edits across state updates. The cursor starts at the end of the text: a
    // message of "abc" gives selection 3.
    val comment = remember(state.reason?.id) {
        mutableStateOf(
            TextFieldValue(
                text = state.reason?.message ?: "",
                selection = TextRange(state.reason?.message?.length ?: 0)
            )
        )
    }
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .padding(PromTheme.spaces.medium)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PromTheme.colors.white,
                    shape = PromTheme.shapes.m
                )
                .padding(
                    horizontal = PromTheme.spaces.medium,
                    vertical = PromTheme.spaces.little
                ),
            verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall)
        ) {
            Text(
                modifier = Modifier.testTag("AddReasonCommentContent/Text"),
                text = stringResource(id = R.string.order_cancellation_reason_subtitle),
                style = PromTheme.typography.captionSmall,
                color = PromTheme.colors.black.shade700
            )
            Text(
                modifier = Modifier.testTag("AddReasonCommentContent/Text1"),
                text = state.reason?.text ?: stringResource(id = R.string.order_cancellation_reason_other),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary
            )
        }
        Spacer(
            modifier = Modifier
                .testTag("AddReasonCommentContent/Spacer")
                .height(height = PromTheme.spaces.medium)
        )
        Column(
            modifier = Modifier
                .clip(shape = PromTheme.shapes.m)
                .background(
                    color = PromTheme.colors.white,
                    shape = PromTheme.shapes.m
                )
                .padding(PromTheme.spaces.medium)
        ) {
            // The maximum height and the minimum field height are both 142dp, so the field keeps
            // that height however much text it holds.
            PromTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 142.dp)
                    .focusRequester(focusRequester)
                    .testTag(tag = "AddReasonCommentContent/PromTextField"),
                minTextFieldHeight = 142.dp,
                value = comment.value,
                onValueChange = {
                    comment.value = it.copy(text = it.text.take(300))
                    sendEvent(OrderCancelCommentIntent.OnCommentChanged(comment.value.text))
                },
                label = stringResource(id = R.string.order_cancellation_yours_comment),
                placeholder = stringResource(id = R.string.order_cancellation_reason_description_hint)
            )
            Spacer(
                modifier = Modifier
                    .testTag("AddReasonCommentContent/Spacer2")
                    .height(height = PromTheme.spaces.xSmall)
            )
            // Below 295 characters a general hint shows. From 295 on, the remaining count shows
            // instead: 297 characters gives 3 and 300 gives 0.
            Text(
                modifier = Modifier.testTag("AddReasonCommentContent/Text2"),
                text = if (comment.value.text.length < 295) {
                    stringResource(id = R.string.order_cancellation_reason_description_for_user_hint)
                } else {
                    stringResource(
                        id = R.string.order_cancellation_note_symbols_limit_param,
                        300 - comment.value.text.length
                    )
                },
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.shade700
            )
        }
        // The weight takes up the free vertical space and pushes the button to the bottom of the
        // outer column.
        Spacer(
            modifier = Modifier
                .testTag("AddReasonCommentContent/Spacer1")
                .weight(1f)
        )
        // The save intent carries no text. The view model only knows the comment from earlier
        // OnCommentChanged intents.
        PromButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AddReasonCommentContent/PromButton"),
            onClick = {
                sendEvent(OrderCancelCommentIntent.SaveCancelReasonClicked)
            },
            text = stringResource(id = R.string.order_cancellation_reason_confirm_button),
            // The reason with id 4 can only be confirmed with a non-blank comment
            enabled = !(state.reason?.id == 4L && comment.value.text.isBlank())
        )
    }
    // Drawn after the column, so the centered indicator sits over the content while the state
    // reports loading.
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            PromCircularProgressIndicator(
                modifier = Modifier
                    .testTag(tag = "AddReasonCommentContent/PromCircularProgressIndicator")
            )
        }
    }
    // Runs once after the first composition, when the focusRequester modifier is already attached
    // to the text field, so focus lands there on entry.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Previews the content with a default state and a no-op event handler, without a view model or
 * activity.
 */
@Composable
@Preview
fun Preview_AddReasonCommentContent() {
    PromTheme {
        AddReasonCommentContent(state = OrderCancelCommentState(), sendEvent = {})
    }
}
