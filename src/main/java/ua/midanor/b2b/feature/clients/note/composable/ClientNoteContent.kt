/*
 * Renders the client note editor: a bordered text field with a hint line under it, and a save
 * button pinned to the bottom. The field keeps its own TextFieldValue and forwards each edit to
 * the caller as an OnNoteChanged intent. When the state's note comes back different, a SideEffect
 * rewrites the local value from it. Focus moves into the field half a second after the screen
 * first appears, and the save button sends SaveNoteClicked and shows loading from the state.
 */
package ua.midanor.b2b.feature.clients.note.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteIntent
import ua.midanor.b2b.feature.clients.note.mvi.models.ClientNoteUiState
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun ClientNoteContent(
    modifier: Modifier = Modifier,
    state: ClientNoteUiState,
    sendEvent: (event: ClientNoteIntent) -> Unit,
) {
    // Threshold at which the hint becomes a counter of remaining characters; with noteLimit 500 it
    // is 495.
    val charsHintLimit = state.noteLimit - 5
    val focusRequester = remember { FocusRequester() }
    // Held locally so cursor and selection survive recomposition, which the plain string in
    // state.note cannot carry.
    var fullTextFieldValue by remember { mutableStateOf(TextFieldValue()) }

    Column(
        modifier = modifier.padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = PromTheme.colors.white,
                    shape = PromTheme.shapes.m,
                )
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PromTextField(
                value = fullTextFieldValue,
                onValueChange = { newText ->
                    if (newText.text.length <= state.noteLimit) {
                        fullTextFieldValue = newText
                    }
                    sendEvent(ClientNoteIntent.OnNoteChanged(newText.text))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag("$TAG_CLIENT_NOTE_CONTENT/$TAG_INPUT"),
                minTextFieldHeight = 150.dp,
                label = stringResource(id = R.string.client_note_label),
                placeholder = stringResource(id = R.string.client_note_placeholder),
                error = state.error?.let { getErrorText(it) },
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.xxSmall)
                    .testTag("$TAG_CLIENT_NOTE_CONTENT/$TAG_SPACER_1")
            )
            Text(
                text = if (state.note.length < charsHintLimit) {
                    stringResource(R.string.client_note_hint)
                } else {
                    // Shows how many characters are left; with noteLimit 500 and a 497-character
                    // note it receives 3.
                    stringResource(R.string.client_note_symbols_limit_param, state.noteLimit - state.note.length)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("$TAG_CLIENT_NOTE_CONTENT/$TAG_HINT_TEXT"),
                style = PromTheme.typography.bodyMedium.copy(color = PromTheme.colors.black.shade700),
            )
        }
        // The weighted spacer takes all leftover height, pushing the save button to the bottom of
        // the outer column.
        Spacer(
            modifier = Modifier.weight(weight = 1f)
                .testTag("$TAG_CLIENT_NOTE_CONTENT/$TAG_SPACER")
        )
        PromButton(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("$TAG_CLIENT_NOTE_CONTENT/$TAG_SAVE_BTN"),
            text = stringResource(id = R.string.client_note_save_btn),
            loading = state.isLoading,
            onClick = { sendEvent(ClientNoteIntent.SaveNoteClicked) },
        )
    }

    // Runs after every committed composition. Comparing only the text leaves the user's cursor
    // untouched while local and state agree. When they differ, as on first load or when the state
    // keeps a different note, the value is replaced and the cursor is put at the end.
    SideEffect {
        if (state.note != fullTextFieldValue.text) {
            fullTextFieldValue =
                TextFieldValue(text = state.note, selection = TextRange(state.note.length))
        }
    }

    // The Unit key makes this run once each time the content enters composition, not on every
    // state change; the delay comes before the focus request.
    LaunchedEffect(key1 = Unit) {
        delay(timeMillis = 500L)
        focusRequester.requestFocus()
    }
}

/**
 * Uses the error's description text, falling back to its title when the description resolves to an
 * empty string.
 */
@Composable
private fun getErrorText(e: PromError): String {
    val description = stringResource(e.description)
    return if (description.isEmpty()) {
        stringResource(e.title)
    } else {
        description
    }
}

@Preview
@Composable
private fun ClientNoteScreen_Preview() {
    PromTheme {
    }
}

/**
 * Test tags are built as "ClientNoteContent/<element tag>", for example
 * "ClientNoteContent/PromButton" for the save button.
 */
private const val TAG_CLIENT_NOTE_CONTENT = "ClientNoteContent"
private const val TAG_INPUT = "PromTextField"
private const val TAG_SPACER_1 = "Spacer1"
private const val TAG_HINT_TEXT = "Text"
private const val TAG_SPACER = "Spacer"
private const val TAG_SAVE_BTN = "PromButton"
