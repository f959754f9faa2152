/*
 * Draws the phone-input step of password recovery. It gets the hosting activity, a view model and
 * a router from Koin, then shows a scaffold with a toolbar and the input content. UI state flows
 * from the view model's viewState into InputPhoneContent, and user intents go back through
 * obtainEvent. One-off actions from the view model's actions flow open the SMS confirmation screen
 * with the entered phone.
 */
package ua.midanor.b2b.feature.password.recovery.phone.composable

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryRouter
import ua.midanor.b2b.feature.password.recovery.phone.InputPhoneViewModel
import ua.midanor.b2b.feature.password.recovery.phone.models.InputPhoneUiState
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneIntent
import ua.midanor.b2b.feature.password.recovery.phone.mvi.InputPhoneLabel
import ua.midanor.b2b.feature_password_recovery.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
fun InputPhoneScreen() {
    // If the context resolves to no activity, the screen returns without drawing anything, because
    // both navigation and back handling need the activity.
    val activity = LocalContext.current.let { it.getActivity() } ?: return
    val viewModel = koinViewModel<InputPhoneViewModel>()
    // InputPhoneUiState() is the value shown until the flow first emits.
    val uiState by viewModel.viewState.collectAsState(InputPhoneUiState())

    val router: PasswordRecoveryRouter = koinInject()

    // Keying remember on viewModel keeps one callback instance across recompositions, so
    // InputPhoneContent sees a stable sendEvent unless the view model changes.
    val innerInteraction = remember(viewModel) { { intent: InputPhoneIntent -> viewModel.obtainEvent(intent) } }

    // Keyed on Unit, collection starts once when the screen enters composition and stops when it
    // leaves. collectLatest cancels a still-running handler when a newer action arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                is InputPhoneLabel.OpenCodeScreen -> router.navigateToSmsConfirmScreen(activity, action.phone)
            }
        }
    }

    // The content applies keyboard and navigation-bar insets before the scaffold's inner padding,
    // so the input stays above the keyboard.
    Scaffold(
        modifier = Modifier
            .testTag("InputPhoneScreen/Scaffold"),
        topBar = {
            PromToolbar(
                title = stringResource(id = R.string.password_recovery_title),
                onLeftButtonClicked = { activity.onBackPressedDispatcher.onBackPressed() },
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("InputPhoneScreen/PromToolbar")
            ) {}
        },
        backgroundColor = PromTheme.colors.white,
        content = { innerPadding ->
            InputPhoneContent(
                modifier = Modifier
                    .imePadding()
                    .navigationBarsPadding()
                    .padding(paddingValues = innerPadding)
                    .testTag("InputPhoneScreen/InputPhoneContent"),
                state = uiState,
                sendEvent = innerInteraction
            )
        }
    )
}
