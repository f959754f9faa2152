/*
 * Compose screen for editing an order discount. It gets an OrderDiscountViewModel from Koin, built
 * with the given payload, and draws its collected state. It also listens to the view model's
 * one-off labels. A success label closes the screen with the result, and an error label shows a
 * snackbar. The save button and DiscountView send intents back to the view model, so the outcome
 * only returns through those labels. The toolbar's back button closes the screen with null.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.discount.OrderDiscountViewModel
import ua.midanor.b2b.feature_orders_kmm.discount.model.OrderDiscountPayload
import ua.midanor.b2b.feature_orders_kmm.discount.model.SetOrderDiscountResult
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountIntent
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountLabel
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountState
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.PromToolbar

@Composable
fun OrderDiscountContent(
    payload: OrderDiscountPayload,
    closeScreen: (SetOrderDiscountResult?) -> Unit
) {
    // The payload is handed to the view model's Koin definition through parametersOf. Because
    // koinViewModel keeps the instance in the ViewModelStore, the payload only matters when the
    // view model is first created, not on later recompositions.
    val viewModel = koinViewModel<OrderDiscountViewModel> { parametersOf(payload) }
    val buildConfigProvider = koinInject<BuildConfigProvider>()
    // OrderDiscountState() is the initial value, so the screen draws that default state until
    // viewState emits for the first time.
    val state = viewModel.viewState.collectAsState(OrderDiscountState()).value
    val snackBarState = remember { PromSnackbarState() }
    val scope = rememberCoroutineScope()
    // showSnackbar is a suspend call, so it runs in the remembered composition scope. That scope
    // is cancelled when the screen leaves the composition.
    val showTextSnackBar: (String) -> Unit = { message: String ->
        scope.launch {
            snackBarState.showSnackbar(message, PromSnackbarDuration.SHORT)
        }
    }

    // Keyed on Unit, so the collection starts once and is not restarted on recomposition. The
    // closeScreen and showTextSnackBar captured here stay the ones from the first composition.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { action ->
            when (action) {
                is OrderDiscountLabel.ApplyDiscountSuccess -> closeScreen.invoke(action.result)
                is OrderDiscountLabel.ShowError -> showTextSnackBar.invoke(action.msg)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = "OrderDiscountContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier.testTag(tag = "OrderDiscountContent/PromToolbar"),
                title = stringResource(R.string.discount_label),
                // Closing via the toolbar returns no result
                onLeftButtonClicked = { closeScreen.invoke(null) }
            )
        },
        // The screen's snackbars (the apply errors) show in this host, at the bottom.
        snackbarHost = {
            PromSnackbarHost(snackBarState, Modifier.testTag(tag = "OrderDiscountContent/PromSnackbarHost")) {}
        },
        backgroundColor = PromTheme.colors.black.shade100,
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .padding(PromTheme.spaces.medium)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // DiscountView gets the view model itself, so it sends its own input intents. Only the
            // rendering state and the currency symbol come from this screen.
            DiscountView(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "OrderDiscountContent/DiscountView"),
                state = state,
                currencySymbol = buildConfigProvider.currencySymbol,
                viewModel = viewModel
            )
            // The weight of 1f takes up the Column's leftover height, which keeps the save button
            // at the bottom.
            Spacer(
                modifier = Modifier
                    .weight(weight = 1f)
                    .testTag(tag = "OrderDiscountContent/Spacer")
            )
            // A tap only sends ApplyDiscount. The screen then closes on the ApplyDiscountSuccess
            // label, or stays open with a snackbar on ShowError. The loading and enabled flags
            // both come from the view state.
            PromButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "btnApplyDiscount"),
                text = stringResource(R.string.save_discount_label),
                onClick = { viewModel.obtainEvent(OrderDiscountIntent.ApplyDiscount) },
                loading = state.isLoading,
                enabled = state.isAcceptButtonEnabled
            )
        }
    }
}
