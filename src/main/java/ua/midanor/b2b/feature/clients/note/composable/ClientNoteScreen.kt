/*
 * Shows the screen for editing a client's note. It gets a ViewModel from Koin built with the
 * payload, turns the ViewModel's state into Compose state, and sends user intents back to it.
 * One-shot labels from the ViewModel drive navigation: UpdateClient pops this screen and hands the
 * updated client to the previous one as a result. The toolbar's back button pops without a result.
 */
package ua.midanor.b2b.feature.clients.note.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.navmodel.backstack.operation.pop
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature.clients.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.clients.navigation.models.ClientsNavigationResult
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteIntent
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteLabel
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteViewModel
import ua.midanor.b2b.feature.clients.note.mvi.models.ClientNoteUiState
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar

@Composable
fun ClientNoteScreen(payload: ClientsBasePayload.ClientNotePayload) {
    // A random key saved across configuration changes gives each screen instance its own ViewModel
    val vm: ClientNoteViewModel = koinViewModel(
        key = rememberSaveable { UUID.randomUUID().toString() },
        parameters = {
            parametersOf(payload)
        }
    )

    // The empty ClientNoteUiState is drawn until viewState emits its first value.
    val state by vm.viewState.collectAsState(
        initial = ClientNoteUiState(),
    )

    val backStack = LocalBackStackProvider.current

    // Keyed on vm, the same lambda instance is kept across recompositions, so ClientNoteContent is
    // not handed a new callback each time.
    val interaction: (ClientNoteIntent) -> Unit = remember(vm) { { vm.obtainEvent(it) } }

    // Keyed on Unit, this starts once when the screen enters composition and is cancelled when it
    // leaves, so labels are collected only while the screen is shown.
    LaunchedEffect(Unit) {
        // collectLatest cancels handling of an earlier label if a newer one arrives first.
        vm.actions.collectLatest {
            when (it) {
                is ClientNoteLabel.UpdateClient -> backStack.popWithResult(
                    ClientsNavigationResult.ClientNoteResult(it.client)
                )
            }
        }
    }

    // In the content modifier, background comes after the scaffold padding but before the
    // navigation-bar and IME padding, so the shade fills the area behind the system bar and
    // keyboard while the content itself stays above them.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ClientNoteScreen/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("ClientNoteScreen/PromToolbar"),
                onLeftButtonClicked = { backStack.backStack.pop() },
                leftButtonType = LeftButtonType.BACK
            )
        },
        backgroundColor = PromTheme.colors.white,
    ) { innerPadding ->

        ClientNoteContent(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize()
                .background(PromTheme.colors.black.shade100)
                .navigationBarsPadding()
                .imePadding()
                .testTag("ClientNoteScreen/ClientNoteContent"),
            state = state,
            sendEvent = interaction
        )
    }
}
