/*
 * Builds the password-entry screen of the authorization flow. It gets a view model seeded with the
 * payload, shows that view model's state in a scaffold with a toolbar, and sends user intents back
 * to it. One-shot labels from the view model are collected in a launched effect and turned into
 * router navigation. The SMS confirmation step runs as an activity for result, and only a
 * RESULT_OK reply continues to the main screen.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.composable

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bumble.appyx.navmodel.backstack.operation.pop
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature_authorization_kmm.R
import ua.midanor.b2b.feature_authorization_kmm.navigation.AuthRouter
import ua.midanor.b2b.feature_authorization_kmm.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature_authorization_kmm.password.InputPasswordViewModel
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordPayload
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordUiState
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordIntent
import ua.midanor.b2b.feature_authorization_kmm.password.mvi.InputPasswordLabel
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
internal fun InputPasswordScreen(
    payload: InputPasswordPayload
) {
    val context = LocalContext.current
    // If the context does not resolve to an activity, the screen returns early and draws nothing,
    // since every router call below needs the activity.
    val activity = context.getActivity() ?: return
    // Unique key so every screen instance gets its own view model
    val key = rememberSaveable { UUID.randomUUID().toString() }
    // The parameters lambda is rebuilt only when the payload changes, while the view model
    // instance itself is keyed by the saveable key above.
    val viewModel: InputPasswordViewModel = koinViewModel(
        key = key,
        parameters = remember(payload) { { parametersOf(payload) } }
    )
    val router: AuthRouter = koinInject()
    // Until the view model's flow emits, the screen renders a default InputPasswordUiState.
    val state = viewModel.viewState.collectAsState(InputPasswordUiState()).value
    val backStack = LocalBackStackProvider.current
    // Remembered per view model so InputPasswordContent gets the same callback object across
    // recompositions.
    val innerInteraction = remember(viewModel) {
        { event: InputPasswordIntent -> viewModel.obtainEvent(event) }
    }

    // Registered during composition so it exists before the SMS label arrives. A cancelled or
    // failed result leaves the user on this screen.
    val launchSmsConfirm = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            router.navigateToMainScreen(activity) // Navigate to main screen once SMS confirmation succeeds
        }
    }

    // Keyed on Unit, so collection starts once and stops when the screen leaves composition.
    // collectLatest cancels handling of a label if a newer one arrives first.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest {
            when (it) {
                is InputPasswordLabel.NavigateToPassRecovery -> {
                    router.navigateToPassRecovery(activity)
                }

                is InputPasswordLabel.NavigateToMainScreen -> {
                    router.navigateToMainScreen(activity)
                }

                is InputPasswordLabel.NavigateToSmsConfirm -> {
                    // The phone and password from the label go to the SMS confirmation activity,
                    // and its outcome comes back through launchSmsConfirm.
                    launchSmsConfirm.launch(router.getSmsConfirmIntent(activity, it.phone, it.password))
                }
            }
        }
    }

    // The scaffold's paddingValues cover the top bar, and the navigation bar and IME insets are
    // added so the content stays above the keyboard.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("InputPasswordScreen/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("InputPasswordScreen/PromToolbar"),
                title = stringResource(R.string.input_password_title),
                onLeftButtonClicked = { backStack.pop() }
            ) { }
        },
        backgroundColor = PromTheme.colors.white
    ) { paddingValues ->
        InputPasswordContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .navigationBarsPadding()
                .imePadding()
                .testTag("InputPasswordScreen/InputPasswordContent"),
            state = state,
            sendEvent = innerInteraction
        )
    }
}
