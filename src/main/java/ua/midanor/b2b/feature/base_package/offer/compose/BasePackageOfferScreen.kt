/*
 * Shows the base-package offer inside its host activity and wires it to a view model built from
 * the given payload. The view model's state flow drives the screen content. The view model's
 * one-off labels are collected once and turned into side effects: finishing the activity, showing
 * an error snackbar or opening a link. User events from the content travel back through a single
 * remembered lambda to `obtainEvent`.
 */
package ua.midanor.b2b.feature.base_package.offer.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core.utils.SystemUtils
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature.base_package.offer.BasePackageOfferViewModel
import ua.midanor.b2b.feature.base_package.offer.compose.model.BasePackageOfferUiState
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferIntent
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferLabel
import ua.midanor.b2b.feature.base_package.offer.mvi.model.BasePackageOfferPayload
import ua.midanor.b2b.feature_base_package_offer.R
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.b2c.core.utils.platform.ext.getActivity

@Composable
fun BasePackageOfferScreen(
    payload: BasePackageOfferPayload,
) {
    // Without an activity the screen renders nothing, since finishing, string lookup and starting
    // intents all need one.
    val activity = LocalContext.current.getActivity() ?: return
    // The payload is handed to Koin as a parameter, so the view model is created with it.
    val viewModel = koinViewModel<BasePackageOfferViewModel>(parameters = { parametersOf(payload) })
    // A default `BasePackageOfferUiState` is shown until the flow emits its first value.
    val state by viewModel.viewState.collectAsState(BasePackageOfferUiState())
    val snackbarState = remember { PromSnackbarState() }
    val scope = rememberCoroutineScope()
    // Each message is shown in its own coroutine on the composition scope, so label collection is
    // not held up while a snackbar is displayed.
    val showSnackbar: (String) -> Unit = { message: String -> scope.launch { snackbarState.showSnackbar(message) } }
    // Keyed on `Unit`, the collector starts once when the screen enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { label ->
            when (label) {
                is BasePackageOfferLabel.Confirmed -> activity.finish()
                is BasePackageOfferLabel.ShowError -> {
                    // The error's description is preferred, and its title is used only when the
                    // description resolves to an empty string.
                    val error = label.error.mapToDefaultPromError()
                    showSnackbar(
                        activity.getString(error.description)
                            .ifEmpty { activity.getString(error.title) }
                    )
                }

                is BasePackageOfferLabel.OpenLink -> {
                    SystemUtils.startActivityOrWarn(
                        activity,
                        Intent(Intent.ACTION_VIEW, Uri.parse(label.link))
                    ) {
                        // If the link cannot be opened, this fallback reports it through the same
                        // snackbar.
                        showSnackbar(activity.getString(R.string.no_app_found))
                    }
                }
            }
        }
    }

    // Keying on `viewModel` keeps the same lambda instance across recompositions, so the content
    // is not handed a new callback each time.
    val innerInteraction = remember(viewModel) {
        { intent: BasePackageOfferIntent -> viewModel.obtainEvent(intent) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PromToolbar(
                leftButtonType = LeftButtonType.CLOSE,
                onLeftButtonClicked = {
                    activity.finish()
                },
            ) { }
        },
        backgroundColor = PromTheme.colors.white,
    ) { padding ->
        PromSnackbarHost(
            promSnackbarState = snackbarState,
            modifier = Modifier.padding(padding)
        ) {
            // The content gets the current state and sends every user intent through
            // `innerInteraction`.
            BasePackageOfferScreenContent(
                modifier = Modifier.padding(PromTheme.spaces.medium),
                state = state,
                sendEvent = innerInteraction,
            )
        }
    }
}
