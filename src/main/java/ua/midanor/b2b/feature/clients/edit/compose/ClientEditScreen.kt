/*
 * Hosts the client create/edit screen. It obtains a ClientEditViewModel built from the payload,
 * draws its state inside a snackbar host, and turns the one-off labels the ViewModel emits into
 * navigation or snackbar messages. User intents go from ClientEditContent back to the ViewModel
 * through obtainEvent. After a successful save, the result goes to the previous screen through the
 * back stack provider.
 */
package ua.midanor.b2b.feature.clients.edit.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditIntent
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditLabel
import ua.midanor.b2b.feature.clients.edit.mvi.ClientEditViewModel
import ua.midanor.b2b.feature.clients.edit.mvi.models.ClientEditUiState
import ua.midanor.b2b.feature.clients.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.core.compose.extensions.getActivity
import java.util.UUID

@Composable
fun ClientEditScreen(payload: ClientsBasePayload.ClientEditPayload) {
    val scope = LocalContext.current
    // Without an activity the screen renders nothing, since back navigation and string lookups
    // below both need it.
    val activity = scope.getActivity() ?: return

    // A fresh key per screen instance keeps this screen's ViewModel separate from any other
    // ClientEditViewModel in the store; rememberSaveable keeps it across configuration changes,
    // so a recreated activity finds the same ViewModel.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    // The payload only matters when the ViewModel is first created; a later call with the same key
    // returns the existing instance.
    val viewModel = koinViewModel<ClientEditViewModel>(key = key) { parametersOf(payload) }

    val snackbarState = remember { PromSnackbarState() }
    val coroutine = rememberCoroutineScope()
    val backStackProvider = LocalBackStackProvider.current

    // Each call launches its own coroutine in the composition scope, so the label collector does
    // not wait on the snackbar call.
    val showSnackbar: (text: String) -> Unit = { text ->
        coroutine.launch {
            snackbarState.showSnackbar(
                text,
                PromSnackbarDuration.SHORT
            )
        }
    }

    // Keyed on Unit, the collection starts once and is not restarted by recomposition; it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { label ->
            when (label) {
                is ClientEditLabel.NavigateBack -> {
                    // Going through the dispatcher lets any registered back callbacks handle the
                    // press.
                    activity.onBackPressedDispatcher.onBackPressed()
                }

                is ClientEditLabel.Error -> {
                    val error = label.error.mapToDefaultPromError()
                    // When the description text resolves to an empty string, the title text is
                    // shown instead.
                    val message = activity.getString(error.description).ifEmpty {
                        activity.getString(error.title)
                    }
                    showSnackbar(message)
                }

                is ClientEditLabel.NewClientSuccess ->
                    backStackProvider.popWithResult(ClientsNavigationResult.NewClientResult(label.client))

                is ClientEditLabel.EditSuccess ->
                    backStackProvider.popWithResult(ClientsNavigationResult.ClientEditResult(label.client))

                is ClientEditLabel.ErrorMessage -> {
                    // Empty messages are dropped so no blank snackbar appears.
                    if (label.message.isNotEmpty()) {
                        showSnackbar(label.message)
                    }
                }
            }
        }
    }

    // ClientEditUiState() is what the content renders until viewState emits its first value.
    val state by viewModel.viewState.collectAsState(ClientEditUiState())

    // Remembered per ViewModel so ClientEditContent gets the same callback instance across
    // recompositions.
    val innerInteraction: (ClientEditIntent) -> Unit = remember(viewModel) {
        { intent -> viewModel.obtainEvent(intent) }
    }

    // The padding applies to the host, keeping snackbars and content clear of the navigation bar
    // and the keyboard.
    val modifier = Modifier
        .navigationBarsPadding()
        .imePadding()
        .testTag("ClientEditScreen/PromSnackbarHost")
    PromSnackbarHost(
        promSnackbarState = snackbarState,
        modifier = modifier,
    ) {
        ClientEditContent(
            modifier = Modifier
                .fillMaxSize()
                .testTag("ClientEditScreen/ClientEditContent"),
            state = state,
            sendEvent = innerInteraction,
            request = payload.keyboardRequest
        )
    }
}
