/*
 * Renders the login input screen and connects its view model to Android and navigation. The view
 * model comes from Koin, and its view state is collected as Compose state. Intents from
 * InputLoginContent go back to obtainEvent. One-off labels from the actions flow are handled in a
 * launched effect: a register link opens through an ACTION_VIEW intent, and a login pushes the
 * password entry target.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.composable

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.bumble.appyx.navmodel.backstack.operation.push
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import ua.midanor.b2b.feature_authorization_kmm.login.InputLoginViewModel
import ua.midanor.b2b.feature_authorization_kmm.login.models.InputLoginUiState
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginIntent
import ua.midanor.b2b.feature_authorization_kmm.login.mvi.InputLoginLabel
import ua.midanor.b2b.feature_authorization_kmm.navigation.AuthNode
import ua.midanor.b2b.feature_authorization_kmm.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature_authorization_kmm.password.models.InputPasswordPayload
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.getActivity

@Composable
fun InputLoginScreen() {
    // Without an Activity the screen renders nothing, since the register link needs one to start
    // the intent.
    val activity = LocalContext.current.getActivity() ?: return

    val viewModel: InputLoginViewModel = koinViewModel()

    val viewState by viewModel.viewState.collectAsState(InputLoginUiState())
    val backStack = LocalBackStackProvider.current

    // Keyed on the view model so the lambda passed down keeps its identity across recompositions.
    val innerInteraction = remember(viewModel) {
        { intent: InputLoginIntent -> viewModel.obtainEvent(intent) }
    }

    // Keyed on Unit, so collection starts once per composition entry and is cancelled when the
    // screen leaves; collectLatest cancels a still-running handler when a newer label arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                is InputLoginLabel.OpenRegisterLink -> {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.registerLink)))
                }
                is InputLoginLabel.OpenPasswordScreen -> {
                    // The typed login goes into the payload of the InputEmail target.
                    backStack.push(
                        AuthNode.NavTarget.InputEmail(
                            payload = InputPasswordPayload(
                                login = action.login
                            )
                        )
                    )
                }
            }
        }
    }

    // Content is inset by the scaffold paddings, then the keyboard, then the navigation bar.
    Scaffold(
        modifier = Modifier.testTag("InputLoginScreen/Scaffold"),
        backgroundColor = PromTheme.colors.white
    ) { paddings ->
        InputLoginContent(
            modifier = Modifier
                .padding(paddings)
                .imePadding()
                .navigationBarsPadding()
                .testTag("InputLoginScreen/InputLoginContent"),
            state = viewState,
            sendEvent = innerInteraction,
        )
    }
}
