/*
 * Draws a client create-or-edit form: a scaffold with a back toolbar, a scrolling column with a
 * white card of four text fields (first name, last name, phone, email), and a save button under
 * it. The form keeps no field data of its own. Every value, error and the loading flag come from
 * ClientEditUiState, and every edit, back press or save click goes out as a ClientEditIntent
 * through sendEvent, so the screen only changes when the state holder sends a new state. The title
 * and button label depend on ScreenType, and each FieldError is turned into display text. An
 * optional keyboard request moves focus to the email field shortly after the screen is first
 * composed.
 */
package ua.midanor.b2b.feature.clients.edit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.delay
import ua.midanor.b2b.core_kmm.FieldError
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditIntent
import ua.midanor.b2b.feature.clients.edit.mvi.ScreenType
import ua.midanor.b2b.feature.clients.edit.mvi.models.ClientEditUiState
import ua.midanor.b2b.feature.clients.edit.mvi.models.FieldUiState
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.input.transformation.transformTextPhoneNumber
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.toAnnotatedString

/**
 * Entry composable for the form; request defaults to DEFAULT, and only EMAIL starts the delayed
 * focus effect at the end, so callers that leave it out get no automatic focus.
 */
@Suppress("LongMethod", "FunctionNaming")
@Composable
internal fun ClientEditContent(
    modifier: Modifier = Modifier,
    state: ClientEditUiState,
    sendEvent: (ClientEditIntent) -> Unit,
    request: ClientsBasePayload.ClientEditPayload.KeyboardRequest =
        ClientsBasePayload.ClientEditPayload.KeyboardRequest.DEFAULT
) {
    // Remembered so the same requester is kept across recompositions; it is attached to the email
    // field below and used by the focus effect at the end of this function.
    val requester = remember { FocusRequester() }

    // The content lambda gets paddingValues for the top bar, and the column applies them first so
    // the form starts below the toolbar. Then comes the grey background, then the scroll, and last
    // the medium padding, so that padding scrolls together with the content.
    Scaffold(
        modifier = modifier.testTag("ClientEditContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("ClientEditContent/PromToolbar"),
                title = getScreenTitle(state.screenType),
                onLeftButtonClicked = { sendEvent(ClientEditIntent.NavigateBack) },
                leftButtonType = LeftButtonType.BACK
            )
        },
        backgroundColor = PromTheme.colors.white
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(color = PromTheme.colors.black.shade100)
                .verticalScroll(rememberScrollState())
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is drawn with a rounded shape before the padding, so the padding sits
            // inside the white card and the grey outer column stays visible around it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
                    .padding(PromTheme.spaces.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each field is controlled: the text shown is always the value from state, and
                // onValueChange only sends an intent, so typing appears only after the state
                // holder stores the new value. A null error becomes an empty string.
                PromTextField(
                    modifier = Modifier.testTag("ClientEditContent/PromTextField"),
                    value = state.firstNameFieldState.value,
                    onValueChange = {
                        sendEvent(ClientEditIntent.UpdateFirstName(it))
                    },
                    singleLine = true,
                    label = stringResource(R.string.client_edit_first_name_hint),
                    error = getFieldErrorText(state.firstNameFieldState.error),
                    testTag = "tvClientFirstName"
                )

                // Fixed medium gaps like this one separate the fields inside the card.
                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("ClientEditContent/Spacer2")
                )

                PromTextField(
                    modifier = Modifier.testTag("ClientEditContent/PromTextField1"),
                    value = state.lastNameFieldState.value,
                    onValueChange = {
                        sendEvent(ClientEditIntent.UpdateLastName(it))
                    },
                    singleLine = true,
                    label = stringResource(R.string.client_edit_last_name_hint),
                    error = getFieldErrorText(state.lastNameFieldState.error),
                    testTag = "tvClientLastName"
                )

                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("ClientEditContent/Spacer3")
                )

                // The phone mask is read from state.phoneMask on every transformation.
                // KeyboardType.Number only picks the soft keyboard layout and does not filter
                // characters, so any input check has to happen where UpdatePhone is handled.
                PromTextField(
                    modifier = Modifier.testTag("ClientEditContent/PromTextField2"),
                    value = state.phoneFieldState.value,
                    onValueChange = {
                        sendEvent(ClientEditIntent.UpdatePhone(it))
                    },
                    singleLine = true,
                    label = stringResource(R.string.client_edit_phone_hint),
                    error = getFieldErrorText(state.phoneFieldState.error),
                    visualTransformation = VisualTransformation {
                        // formats the phone value held in state, not the incoming text
                        transformTextPhoneNumber(
                            text = state.phoneFieldState.value.toAnnotatedString(),
                            mask = state.phoneMask.mask
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    testTag = "tvClientPhone"
                )

                Spacer(
                    Modifier
                        .height(PromTheme.spaces.medium)
                        .testTag("ClientEditContent/Spacer4")
                )

                // The only field with the focus requester, which is what lets the EMAIL keyboard
                // request put the cursor here.
                PromTextField(
                    modifier = Modifier
                        .focusRequester(requester)
                        .testTag("ClientEditContent/PromTextField3"),
                    value = state.emailFieldState.value,
                    onValueChange = {
                        sendEvent(ClientEditIntent.UpdateEmail(it))
                    },
                    singleLine = true,
                    label = stringResource(R.string.client_edit_email_hint),
                    error = getFieldErrorText(state.emailFieldState.error),
                    testTag = "tvClientEmail"
                )
            }

            // A fixed gap between the card and the save button, after which a weighted spacer
            // comes before the button.
            Spacer(
                Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("ClientEditContent/Spacer")
            )
            Spacer(
                Modifier
                    .weight(1f)
                    .testTag("ClientEditContent/Spacer1")
            )

            // The label is computed once and used both as the visible text and as the content
            // description, so the button is announced with the same words it shows.
            val buttonLabel = getButtonLabel(state.screenType)
            PromButton(
                onClick = { sendEvent(ClientEditIntent.OnSaveClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        // With mergeDescendants the button's child nodes are folded into one
                        // semantics node that carries this description.
                        contentDescription = buttonLabel
                    }
                    .testTag("ClientEditContent/PromButton"),
                text = buttonLabel,
                loading = state.isLoading,
                type = ButtonType.PRIMARY
            )
        }
    }

    // This check runs on every composition, but LaunchedEffect(Unit) starts only when it first
    // enters composition and does not restart on recomposition. It is cancelled if request stops
    // being EMAIL or the screen leaves composition before the 300 ms delay ends.
    if (request == ClientsBasePayload.ClientEditPayload.KeyboardRequest.EMAIL) {
        LaunchedEffect(Unit) {
            delay(timeMillis = 300)
            requester.requestFocus()
        }
    }
}

@Composable
private fun getScreenTitle(type: ScreenType): String {
    // An exhaustive when over ScreenType; a new ScreenType value fails to compile here and in
    // getButtonLabel until it has its own string.
    return when (type) {
        ScreenType.CREATE -> stringResource(R.string.client_create_title)
        ScreenType.EDIT -> stringResource(R.string.client_edit_title)
    }
}

@Composable
private fun getButtonLabel(type: ScreenType): String {
    // Same mapping as the title: CREATE and EDIT each get their own save label.
    return when (type) {
        ScreenType.CREATE -> stringResource(R.string.client_create_save_btn_label)
        ScreenType.EDIT -> stringResource(R.string.client_edit_save_btn_label)
    }
}

@Composable
private fun getFieldErrorText(e: FieldError?): String {
    // A null error gives an empty string, which is what the fields receive when there is nothing
    // to show.
    if (e == null) return ""
    // The when must cover every FieldError subtype: EmptyError maps to one localized message,
    // while Error shows its own message text exactly as given, with no localization.
    return when (e) {
        is FieldError.EmptyError -> stringResource(R.string.client_edit_empty_field_error)
        is FieldError.Error -> {
            e.message
        }
    }
}

/**
 * The preview covers both error kinds: first name shows the localized empty-field text, last name
 * shows "error", and phone and email have no error. request keeps its DEFAULT, so no focus is
 * requested.
 */
@Preview
@Composable
private fun EditClientContent_Preview() {
    PromTheme {
        ClientEditContent(
            state = ClientEditUiState(
                screenType = ScreenType.EDIT,
                firstNameFieldState = FieldUiState(
                    "FirstName",
                    FieldError.EmptyError
                ),
                lastNameFieldState = FieldUiState(
                    "LastName"
                ).copy(error = FieldError.Error("error")),
                phoneFieldState = FieldUiState(
                    "380123456789"
                ),
                emailFieldState = FieldUiState(
                    "email@domain.example"
                ),
                isLoading = false
            ),
            sendEvent = {}
        )
    }
}
