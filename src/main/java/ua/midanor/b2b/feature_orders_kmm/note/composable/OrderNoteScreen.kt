/*
 * Shows a screen for editing an order note, backed by an OrderNoteViewModel that Koin builds from
 * the given payload. The view model's state holds the note text and its limit, and the screen
 * turns user input into OrderNoteIntent events. A local TextFieldValue keeps the cursor position
 * and is synced back from state after each composition. When the view model emits an UpdateNote
 * label, the text goes to the caller's onResult callback. The back button finishes the host
 * activity.
 */
package ua.midanor.b2b.feature_orders_kmm.note.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.note.OrderNoteViewModel
import ua.midanor.b2b.feature_orders_kmm.note.model.OrderNotePayload
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteIntent
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteLabel
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteState
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.activity

/**
 * Milliseconds to wait after the first composition before moving focus into the note field.
 */
private const val FOCUS_REQUEST_DELAY = 300L
/**
 * Used as both the minimum and maximum height of the note field, so the field keeps a fixed height
 * of 142dp.
 */
private const val NOTE_FIELD_HEIGHT_DP = 142

@Composable
fun OrderNoteScreen(
    payload: OrderNotePayload,
    onResult: (String) -> Unit,
) {
    // koinViewModel reuses the view model held by the current ViewModelStoreOwner, so the payload
    // passed through parametersOf only matters when that instance is first created.
    val viewModel: OrderNoteViewModel = koinViewModel {
        parametersOf(payload)
    }
    // OrderNoteState() is rendered until viewState emits its first value.
    val state by viewModel.viewState.collectAsState(OrderNoteState())
    // If the context has no activity, the composable returns early and draws nothing, and the
    // label collector below is never started.
    val activity = LocalContext.current.activity ?: return
    // Keyed on Unit, so collection starts once and outlives recompositions. collectLatest cancels
    // handling of an earlier label if a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                is OrderNoteLabel.UpdateNote -> onResult.invoke(action.note)
            }
        }
    }
    // The back action goes straight to activity.finish() and never reaches the view model.
    OrderNoteContent(
        state = state,
        sendEvent = viewModel::obtainEvent,
        onBackClicked = {
            activity.finish()
        }
    )
}

@Composable
fun OrderNoteContent(
    state: OrderNoteState,
    onBackClicked: () -> Unit,
    sendEvent: (OrderNoteIntent) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Holds text plus selection, which state.note (a plain String) cannot. The SideEffect below
    // overwrites it whenever the text differs from state.
    var note: TextFieldValue by remember { mutableStateOf(TextFieldValue()) }

    // The generic hint switches to a remaining-characters count 5 characters before the limit. For
    // example, with noteLimit 500 the count appears from 495 characters on.
    val noteSymbolsHintLimit = state.noteLimit - 5

    PromTheme {
        Scaffold(
            modifier = Modifier.testTag("OrderNoteContent/Scaffold"),
            topBar = {
                PromToolbar(
                    modifier = Modifier.testTag("OrderNoteContent/PromToolbar"),
                    title = stringResource(R.string.order_note_title),
                    onLeftButtonClicked = { onBackClicked() },
                )
            },
            backgroundColor = PromTheme.colors.black.shade100,
            content = { paddings ->
                Column(
                    modifier = Modifier
                        .padding(paddings)
                        .padding(horizontal = PromTheme.spaces.medium)
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.medium)
                            .testTag("OrderNoteContent/Spacer")
                    )

                    Column(
                        modifier = Modifier
                            .clip(PromTheme.shapes.m)
                            .background(PromTheme.colors.white, PromTheme.shapes.m)
                            .padding(PromTheme.spaces.medium)

                    ) {
                        // The field displays the local value, not state.note directly, so the
                        // cursor survives recompositions.
                        PromTextField(
                            value = note,
                            onValueChange = { new ->
                                if (new.text.length <= state.noteLimit) {
                                    note = new
                                }
                                sendEvent(OrderNoteIntent.OnNoteChanged(new.text))
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = NOTE_FIELD_HEIGHT_DP.dp)
                                .focusRequester(focusRequester)
                                .testTag("OrderNoteContent/PromTextField"),
                            minTextFieldHeight = NOTE_FIELD_HEIGHT_DP.dp,
                            label = stringResource(R.string.order_note_label),
                            placeholder = stringResource(R.string.order_note_placeholder),
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                        )
                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.xSmall)
                                .testTag("OrderNoteContent/Spacer3")
                        )
                        // Reads state.note, not the local field value, so the hint follows
                        // whatever text the view model has accepted.
                        Text(
                            if (state.note.length < noteSymbolsHintLimit) {
                                stringResource(R.string.order_note_hint)
                            } else {
                                // Shows noteLimit minus the current length. With noteLimit 500 and
                                // 497 characters, it shows 3.
                                stringResource(
                                    R.string.order_details_note_symbols_limit_param,
                                    state.noteLimit - state.note.length
                                )
                            },
                            modifier = Modifier.testTag("OrderNoteContent/Text"),
                            color = PromTheme.colors.black.shade700,
                            style = PromTheme.typography.bodyMedium,
                        )
                    }

                    // Weighted spacer that takes up the remaining height, pushing the save button
                    // to the bottom of the column.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("OrderNoteContent/Spacer1")
                    )

                    // Saving only sends SaveNoteClicked. The result comes back later through the
                    // UpdateNote label collected in OrderNoteScreen.
                    PromButton(
                        onClick = { sendEvent(OrderNoteIntent.SaveNoteClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("OrderNoteContent/PromButton"),
                        text = stringResource(R.string.save),
                        enabled = state.note.length <= state.noteLimit
                    )

                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.medium)
                            .testTag("OrderNoteContent/Spacer2")
                    )
                }
            }
        )
    }

    // Runs after every successful composition. When state.note differs from the local text, it
    // replaces the local value and puts the cursor at the end. For example, a state change to
    // "abc" gives TextRange(3).
    SideEffect {
        if (state.note != note.text) {
            note = TextFieldValue(state.note, TextRange(state.note.length))
        }
    }

    // Runs once per entry into composition. It waits FOCUS_REQUEST_DELAY, then focuses the text
    // field that the focusRequester modifier is attached to.
    LaunchedEffect(Unit) {
        delay(FOCUS_REQUEST_DELAY)
        focusRequester.requestFocus()
    }
}


@ThemedPreviews
@Composable
private fun Preview_OrderNOteContent() {
    // Positional arguments: the empty lambda is onBackClicked, and the trailing lambda is
    // sendEvent. Both do nothing in the preview.
    OrderNoteContent(OrderNoteState(note = "Hello World!"), {}) { }
}
