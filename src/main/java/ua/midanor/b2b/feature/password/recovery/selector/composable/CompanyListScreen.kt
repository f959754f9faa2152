/*
 * Shows the company selection step of password recovery and turns the view model's one-off labels
 * into navigation. A CompanyListViewModel is built for the incoming payload, and its state is
 * drawn through a toolbar and CompanyListContent. Taps on the toolbar and in the content both go
 * to the model's obtainEvent. The model answers through viewState, for drawing, and through
 * actions, for going back or opening the create-password screen. The screen needs an Activity and
 * a back stack from LocalBackStackProvider to be in scope.
 */
package ua.midanor.b2b.feature.password.recovery.selector.composable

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
import com.bumble.appyx.navmodel.backstack.operation.push
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature.password.recovery.company_list.models.CompanyListPayload
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListIntent
import ua.midanor.b2b.feature.password.recovery.company_list.mvi.CompanyListLabel
import ua.midanor.b2b.feature.password.recovery.create_password.models.CreatePasswordPayload
import ua.midanor.b2b.feature.password.recovery.navigation.LocalBackStackProvider
import ua.midanor.b2b.feature.password.recovery.navigation.PasswordRecoveryNode
import ua.midanor.b2b.feature.password.recovery.selector.CompanyListViewModel
import ua.midanor.b2b.feature.password.recovery.selector.models.CompanyListUiState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.getActivity

@Composable
fun CompanyListScreen(payload: CompanyListPayload) {
    // With no Activity behind the context, the composable returns early and draws nothing.
    val activity = LocalContext.current.getActivity() ?: return

    // Koin hands the payload to the view model as a definition parameter.
    val model = koinViewModel<CompanyListViewModel> {
        parametersOf(payload)
    }
    // An empty CompanyListUiState is shown until the model's flow emits its first value.
    val viewState = model.viewState.collectAsState(CompanyListUiState())

    val backStack = LocalBackStackProvider.current

    // Keyed on the model, this keeps one function reference across recompositions, so the toolbar
    // and content receive the same callback each time.
    val delegatedEvent = remember(model) {
        model::obtainEvent
    }

    // The Unit key starts the collector once, when the screen enters composition. collectLatest
    // cancels the handling of an earlier action if a newer one arrives.
    LaunchedEffect(Unit) {
        model.actions.collectLatest { action ->
            when (action) {
                is CompanyListLabel.GoBack -> {
                    // Going back goes through the Activity's back dispatcher rather than popping
                    // the local back stack directly.
                    activity.onBackPressedDispatcher.onBackPressed()
                }

                is CompanyListLabel.OpenCreatePasswordScreen -> {
                    // The selected account from the label becomes the payload of the next screen.
                    val target = PasswordRecoveryNode.NavTarget.CreatePassword(CreatePasswordPayload(action.account))
                    backStack.push(target)
                }
            }
        }
    }

    // The test tags here and below name each part of the screen for UI tests.
    Scaffold(
        modifier = Modifier.testTag("CompanyListScreen/Scaffold"),
        topBar = {
            val title = stringResource(ua.midanor.b2b.feature_password_recovery.R.string.password_recovery_title)

            PromToolbar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("CompanyListScreen/PromToolbar"),
                title = title,
                onLeftButtonClicked = {
                    delegatedEvent(CompanyListIntent.OnBackClicked)
                }
            ) {}
        },
        backgroundColor = PromTheme.colors.white,
        content = { paddingValues ->
            CompanyListContent(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(paddingValues)
                    .testTag("CompanyListScreen/CompanyListContent"),
                state = viewState.value,
                sendEvent = delegatedEvent
            )
        }
    )
}
