/*
 * Builds the password-creation screen of the recovery flow. It resolves a view model from Koin,
 * passing the payload as a parameter, collects the view model's state and renders it in a Scaffold
 * with a toolbar. User intents from the content go back through obtainEvent. One-off labels from
 * the actions flow are handled in a LaunchedEffect, where NavigateToLogin opens the authorization
 * screen through the injected router.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.composable

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature.password.recovery.create_password.CreatePasswordViewModel
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordUiState
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordIntent
import ua.midanor.b2b.feature.password.recovery.create_password.mvi.CreatePasswordLabel
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryRouter
import ua.midanor.b2b.feature_password_recovery.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
fun CreatePasswordScreen(payload: CreatePasswordPayload) {
    // If the context does not resolve to an activity, nothing is composed, because both the router
    // call and the back button need it.
    val activity = LocalContext.current.getActivity() ?: return
    // The payload reaches the view model as a Koin parameter when the view model is created, and
    // the same instance is kept across recompositions.
    val viewModel = koinViewModel<CreatePasswordViewModel> { parametersOf(payload) }
    val router: PasswordRecoveryRouter = koinInject()
    // A default CreatePasswordUiState is shown until the flow emits its first value.
    val viewState = viewModel.viewState.collectAsState(CreatePasswordUiState()).value
    // The lambda is remembered against the view model so it keeps its identity across
    // recompositions and does not by itself cause CreatePasswordContent to recompose.
    val innerInteraction = remember(viewModel) { { event: CreatePasswordIntent ->
        viewModel.obtainEvent(event)
    } }

    // Keyed on Unit, so collection starts once per entry into composition; collectLatest cancels
    // handling of an earlier action when a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                CreatePasswordLabel.NavigateToLogin -> router.navigateToAuthorizationScreen(activity)
            }
        }
    }

    Scaffold(
        modifier = Modifier.testTag("CreatePasswordScreen/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("CreatePasswordScreen/PromToolbar"),
                title = stringResource(R.string.password_recovery_title),
                onLeftButtonClicked = { activity.onBackPressedDispatcher.onBackPressed() }
            ) {
            }
        },
        backgroundColor = PromTheme.colors.white
    ) { paddingValues ->
        CreatePasswordContent(
            modifier = Modifier
                .padding(paddingValues)
                .navigationBarsPadding()
                .imePadding()
                .testTag("CreatePasswordScreen/CreatePasswordContent"),
            viewState = viewState,
            handleInteractions = innerInteraction
        )
    }
}
