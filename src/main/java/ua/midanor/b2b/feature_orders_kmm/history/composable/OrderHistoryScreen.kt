/*
 * Displays an order's status history in a Compose screen with a toolbar. The screen gets an
 * `OrderHistoryViewModel` from Koin, keyed by the order id, and collects its `viewState`. Based on
 * that state it shows one of three things: a centred spinner, a scrolling card of history entries,
 * or an error placeholder. The placeholder's button sends a `Reload` intent back to the same view
 * model, and the new state reaches the screen through the same flow.
 */
package ua.midanor.b2b.feature_orders_kmm.history.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.history.OrderHistoryViewModel
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryIntent
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.PromCircularProgressIndicator
import ua.midanor.core.compose.composables.toolbars.PromToolbar

/**
 * Shows the status history of the order with [orderId].
 */
@Composable
fun OrderHistoryContent(
    orderId: Long,
    onBackPressed: () -> Unit
) {
    // `parametersOf(orderId)` passes the order id into the view model's Koin definition, so the id
    // chosen here decides which order's history is loaded.
    val model: OrderHistoryViewModel = koinViewModel { parametersOf(orderId) }
    // Until the flow emits, the screen renders a default `OrderHistoryState()`, so its defaults
    // decide the first frame.
    val state = model.viewState.collectAsState(initial = OrderHistoryState())
    val scaffoldBackgroundColor = PromTheme.colors.black.shade100

    Scaffold(
        modifier = Modifier.testTag("OrderHistoryContent/Scaffold"),
        topBar = {
            PromToolbar(
                modifier = Modifier.testTag("OrderHistoryContent/PromToolbar"),
                title = stringResource(R.string.status_history),
                onLeftButtonClicked = {
                    onBackPressed.invoke()
                }
            )
        },
        backgroundColor = scaffoldBackgroundColor
    ) { paddings ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The branches are checked in order. Loading wins over data and error, and non-empty
            // data wins over an error. If nothing is loading, the data is empty and there is no
            // error, the box stays blank.
            when {
                state.value.isLoading -> {
                    // The spinner is centred in the full box and ignores the scaffold paddings,
                    // unlike the data column.
                    PromCircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("OrderHistoryContent/PromCircularProgressIndicator"),
                    )
                }
                // `padding(paddings)` keeps the list clear of the toolbar. The vertical scroll
                // lets a long history extend past the screen height.
                !state.value.data.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .padding(paddings)
                            .padding(horizontal = PromTheme.spaces.medium)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This spacer and the one after the card give the card equal medium gaps
                        // above and below inside the scroll.
                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.medium)
                                .testTag("OrderHistoryContent/Spacer")
                        )
                        Card(
                            modifier = Modifier.testTag("OrderHistoryContent/Card"),
                            shape = PromTheme.shapes.m,
                            elevation = 0.dp
                        ) {
                            // The card body gets the whole current state, not just the data list.
                            orderHistoryCardContent(state = state.value)
                        }
                        Spacer(
                            modifier = Modifier
                                .height(PromTheme.spaces.medium)
                                .testTag("OrderHistoryContent/Spacer1"),
                        )
                    }
                }
                state.value.error != null -> {
                    // `let` re-reads the error as a non-null local, since the property read in the
                    // condition is not smart-cast.
                    state.value.error?.let {
                        // The error is mapped to the shared default error model before display.
                        // Retry does not rebuild the view model; it only sends `Reload` to it.
                        ErrorPlaceholder(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .testTag("OrderHistoryContent/ErrorPlaceholder"),
                            error = it.mapToDefaultPromError(),
                            btnClicked = { model.obtainEvent(OrderHistoryIntent.Reload) }
                        )
                    }
                }
            }
        }
    }
}
