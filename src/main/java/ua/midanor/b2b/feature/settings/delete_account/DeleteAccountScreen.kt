/*
 * Builds the delete-account screen: the outer composable gets a view model from Koin, collects its
 * state, and reacts to its one-shot action labels by showing a snackbar, popping the back stack or
 * logging out through the settings router. The inner content composable draws the password field,
 * the warning, the confirmation dialog and the delete button, and reports user input back only as
 * intents through its sendEvent callback. Password visibility and whether the dialog is open are
 * kept as local Compose state, not in the view model. The delete intent is sent only after the
 * user confirms the dialog, never straight from the button.
 */
package ua.midanor.b2b.feature.settings.delete_account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.bumble.appyx.navmodel.backstack.operation.pop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ua.midanor.b2b.core_kmm.FieldError
import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.settings.navigation.SettingsRouter
import ua.midanor.b2b.feature.settings.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.input.PromTextField
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.EyeClose
import ua.midanor.b2c.core.design.icon.default_.EyeOpen
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
internal fun DeleteAccountScreen() {
    val context = LocalContext.current
    // If the context does not resolve to an activity, the composable returns early and renders
    // nothing; the activity is needed later for string lookup and for logout.
    val activity = context.getActivity() ?: return

    val model: DeleteAccountViewModel = koinViewModel()
    // DeleteAccountState() is the initial value shown until the view model's state flow emits.
    val state by model.viewState.collectAsState(DeleteAccountState())
    val navigator = LocalBackStackProvider.current
    val backStack = navigator.backStack
    val router: SettingsRouter = koinInject()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same snackbar state, with any message it is showing, survives
    // recomposition.
    val promSnackbarState = remember { PromSnackbarState() }

    // Each call launches its own coroutine in the composition scope, so showing a message does not
    // suspend the label collector; these coroutines are cancelled when the screen leaves
    // composition.
    val showSnackBar: (String) -> Unit = { text ->
        coroutineScope.launch {
            promSnackbarState.showSnackbar(text, PromSnackbarDuration.SHORT)
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        model.actions.collectLatest { label ->
            when(label) {
                is DeleteAccountLabel.ErrorMsg -> {
                    // Prefer the localized description of a known domain error, else the raw message
                    val errorMsg = label.domainError
                        ?.let { it.mapToDefaultPromError() }
                        ?.let { activity.getString(it.description) }
                        ?: label.message
                    // An ErrorMsg label must carry a domain error or a message; if both lead to
                    // null, the non-null assertion throws.
                    showSnackBar(errorMsg!!)
                }
                // No action is taken for these labels here, because the dialog's visibility is
                // driven by local state in DeleteAccountContent.
                DeleteAccountLabel.CloseConfirmDialog,
                DeleteAccountLabel.ShowConfirmDialog -> Unit
                DeleteAccountLabel.GoBack -> {
                    // Removes the current entry from the Appyx back stack provided through
                    // LocalBackStackProvider.
                    backStack.pop()
                }
                DeleteAccountLabel.Logout -> {
                    router.logout(activity)
                }
            }
        }
    }
    // Navigation-bar and IME padding keep the snackbar above the system bar and the keyboard.
    PromSnackbarHost(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .testTag("DeleteAccountScreen/PromSnackbarHost"),
        promSnackbarState = promSnackbarState
    ) {
        // The model's obtainEvent is passed as sendEvent, so every intent from the content goes
        // straight to the view model.
        DeleteAccountContent(
            modifier = Modifier.testTag("DeleteAccountScreen/DeleteAccountContent"),
            state = state,
            sendEvent = model::obtainEvent,
        )
    }
}

@Composable
private fun DeleteAccountContent(
    modifier: Modifier = Modifier,
    state: DeleteAccountState,
    sendEvent: (DeleteAccountIntent) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Held only in this composable; it resets to hidden whenever the content leaves composition.
    var isPasswordShown by remember { mutableStateOf(false) }
    var isConfirmDialogShown by remember { mutableStateOf(false) }

    if (isConfirmDialogShown) {
        // Confirming sends DeleteAccountClicked and closes the dialog; dismissing only closes it,
        // so no request is made.
        PromAlertDialog(
            modifier = Modifier.testTag("DeleteAccountContent/PromAlertDialog"),
            title = stringResource(id = R.string.delete_account_screen_dialog_title),
            text = stringResource(id = R.string.delete_account_screen_dialog_description),
            dismissButton = stringResource(id = R.string.delete_account_screen_dialog_dismiss_button),
            confirmButton = stringResource(id = R.string.delete_account_screen_dialog_confirm_button),
            onDismiss = { isConfirmDialogShown = false },
            onConfirm = {
                sendEvent(DeleteAccountIntent.DeleteAccountClicked)
                isConfirmDialogShown = false
            }
        )
    }
    Scaffold(
        modifier = Modifier.testTag("DeleteAccountContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("DeleteAccountContent/PromToolbar"),
                title = stringResource(id = R.string.delete_account_screen_title),
                onLeftButtonClicked = { sendEvent(DeleteAccountIntent.BackClicked) },
                leftButtonType = LeftButtonType.BACK,
                actions = {},
            )
        },
        backgroundColor = PromTheme.colors.white,
    ) {
        // The caller's modifier is applied to this column, not to the Scaffold; the Scaffold's
        // content padding is applied first, then the medium spacing on top of it.
        Column(
            modifier = modifier
                .padding(it)
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WarningBanner(
                Modifier.testTag("DeleteAccountContent/WarningBanner")
            )
            Spacer(
                modifier = Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("DeleteAccountContent/Spacer")
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall),
                horizontalAlignment = Alignment.Start,
            ) {
                // The field shows state.fieldState.value, and each keystroke sends UpdatePassword,
                // so the text changes only when the model updates its state. Only a
                // FieldError.Error has its message shown; the safe cast turns any other error kind
                // into null. The eye icon toggles masking: its 32dp size minus 8dp padding on each
                // side leaves a 16dp glyph.
                PromTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("DeleteAccountContent/PromTextField"),
                    value = state.fieldState.value,
                    onValueChange = { sendEvent(DeleteAccountIntent.UpdatePassword(it)) },
                    label = stringResource(id = R.string.delete_account_screen_field_title),
                    error = (state.fieldState.error as? FieldError.Error)?.message,
                    trailingIcon = {
                        Icon(
                            painter = rememberVectorPainter(if (isPasswordShown) PromIcons.Default.EyeOpen else PromIcons.Default.EyeClose),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(32.dp)
                                .padding(8.dp)
                                .noRippleClickable { isPasswordShown = !isPasswordShown }
                                .testTag("DeleteAccountContent/Icon"),
                            tint = PromTheme.colors.black.shade700,
                        )
                    },
                    visualTransformation =
                    if (isPasswordShown) VisualTransformation.None else PasswordVisualTransformation('*'),
                )
                // The helper text is hidden whenever fieldState.error is non-null, including error
                // kinds that show no message under the field.
                AnimatedVisibility(
                    visible = state.fieldState.error == null,
                    modifier = Modifier.testTag("DeleteAccountContent/AnimatedVisibility")
                ) {
                    Text(
                        modifier = Modifier.testTag("DeleteAccountContent/Text"),
                        text = stringResource(id = R.string.delete_account_screen_field_description),
                        style = PromTheme.typography.bodyMedium,
                        color = PromTheme.colors.black.shade700,
                    )
                }
            }
            // With weight 1f, this spacer takes all leftover height in the column, pushing the
            // delete button to the bottom.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .testTag("DeleteAccountContent/Spacer1")
            )
            // The click only opens the confirmation dialog; the deletion intent is sent from the
            // dialog's confirm action.
            PromButton(
                modifier =
                    Modifier.fillMaxWidth()
                        .testTag("DeleteAccountContent/PromButton"),
                text = stringResource(id = R.string.delete_account_screen_delete_button),
                // Disabled without a password and while a deletion request runs.
                enabled = state.isDeleteButtonEnabled && !state.isLoading,
                onClick = { isConfirmDialogShown = true }
            )
        }
    }
}

/**
 * Renders the error state with an empty value and a sample error, with a no-op lambda as
 * sendEvent.
 */
@ThemedPreviews
@Composable
private fun Preview_DeleteAccountContent() {
    PromTheme {
        DeleteAccountContent(
            state = DeleteAccountState(
                fieldState = FieldState(
                    value = "",
                    error = FieldError.Error(
                        message = "Error"
                    )
                )
            ),
        ) {}
    }
}
