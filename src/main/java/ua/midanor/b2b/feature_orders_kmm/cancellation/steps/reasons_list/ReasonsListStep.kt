/*
 * Shows the order-cancellation step where the user picks a reason. The stateful entry gets a view
 * model built from the payload, collects its state and one-shot labels, and passes the state to a
 * stateless content composable. The content shows either an error placeholder with a retry button,
 * or a subtitle above a list of reasons. Clicks on a reason go back to the view model as intents,
 * and navigation to the comment step happens only when the view model later emits a label. The
 * loading spinner is drawn independently of the other branches.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.steps.reasons_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.cancellation.add_comment.models.OrderCancelCommentPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.models.OrderCancelReasonsPayload
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsIntent
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsLabel
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.MenuItem
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.PromCircularProgressIndicator

@Composable
internal fun ReasonsListStep(
    payload: OrderCancelReasonsPayload,
    navigateToAddComment: (OrderCancelCommentPayload) -> Unit
) {
    // The payload is handed to the Koin definition as a parameter, so the view model is created
    // with the reasons context for this order.
    val viewModel = koinViewModel<ReasonsListViewModel> { parametersOf(payload) }
    // Until the view model's flow emits, the screen renders with a default-constructed state.
    val state by viewModel.viewState.collectAsState(OrderCancelReasonsState())
    // Keyed on Unit, this collector starts once when the step enters composition. collectLatest
    // cancels an unfinished handler if a newer label arrives.
    LaunchedEffect(Unit) {
        viewModel.actions.collectLatest { label ->
            when(label) {
                is OrderCancelReasonsLabel.OpenCancellationReasonComment -> navigateToAddComment(label.payload)
            }
        }
    }
    ReasonsListContent(
        state = state,
        sendEvent = viewModel::obtainEvent
    )
}

@Composable
internal fun ReasonsListContent(
    state: OrderCancelReasonsState,
    sendEvent: (OrderCancelReasonsIntent) -> Unit
) {
    // An error takes precedence over the list, so stale data is not shown alongside it.
    if (state.error != null) {
        Box(contentAlignment = Alignment.Center) {
            ErrorPlaceholder(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ReasonsListContent/ErrorPlaceholder"),
                error = state.error.mapToDefaultPromError(),
                btnClicked = {
                    sendEvent(OrderCancelReasonsIntent.LoadReasons)
                }
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(PromTheme.spaces.medium),
            verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.small),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.order_cancellation_reason_subtitle),
                style = PromTheme.typography.labelLarge,
                color = PromTheme.colors.black.primary,
                modifier = Modifier.testTag("ReasonsListContent/Text")
            )
            Column(
                modifier = Modifier.background(PromTheme.colors.white, PromTheme.shapes.m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn {
                    // The divider goes on every item not equal to the last element. For reasons A,
                    // B, C, only A and B get one. This lambda runs only for existing items, so
                    // last() is not reached when the list is empty.
                    itemsIndexed(state.data) { index, item ->
                        MenuItem(
                            modifier = Modifier.testTag("ReasonsListContent/MenuItem"),
                            text = item.text,
                            hasDivider = state.data.last() != item,
                            onItemClicked = { sendEvent(OrderCancelReasonsIntent.CancellationReasonClicked(item)) },
                            testTag = "miReason$index"
                        )
                    }
                }
            }
        }
    }

    // This check sits outside the error/list branch, so the spinner is emitted in addition to
    // whichever branch was drawn.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            PromCircularProgressIndicator(modifier = Modifier.testTag("ReasonsListContent/PromCircularProgressIndicator"))
        }
    }
}

/**
 * With an empty list and no error, the preview shows only the subtitle and an empty card.
 */
@Preview
@Composable
fun Preview_ReasonsListContent() {
    PromTheme {
        ReasonsListContent(
            OrderCancelReasonsState(
                isLoading = false,
                data = emptyList()
            ),
            {}
        )
    }
}
