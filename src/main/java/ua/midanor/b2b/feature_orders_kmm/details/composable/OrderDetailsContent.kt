/*
 * Renders the order details screen as a Compose tree driven by an OrderDetailsUIState snapshot.
 * User actions go out through sendEvent, and one-shot labels come in through the actions flow.
 * OrderDetailsContent keeps local state (scroll position, snackbar, back-dialog flag, measured
 * tooltip rectangle) and shares it with the toolbar, the body and the overlay drawn on top. Back
 * presses and the toolbar's left button only set a flag; the next composition then shows a
 * confirmation dialog or finishes the activity. getPayInPartsText builds the pay-in-parts caption
 * from a PaymentInPartsDomain, or returns null when data is missing.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.ext.stringDecimal
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.models.details.PaymentInPartsDomain
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.TooltipItem
import ua.midanor.core.compose.composables.Tooltip
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog
import ua.midanor.core.compose.composables.layouts.PromScaffold
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder
import ua.midanor.core.compose.composables.progress.PromCircularProgressIndicator
import ua.midanor.core.compose.composables.toolbars.PromToolbar
import ua.midanor.core.compose.extensions.activity

@Composable
fun OrderDetailsContent(
    state: OrderDetailsUIState,
    actions: Flow<OrderDetailsLabel>,
    sendEvent: (OrderDetailsViewEvent) -> Unit,
    currency: String,
) {
    // If the context does not resolve to an AppCompatActivity, the composable returns early and
    // draws nothing, because the activity is needed to finish the screen and to handle labels.
    val activity: AppCompatActivity = LocalContext.current.activity ?: return
    val clipboardManager = LocalClipboardManager.current
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val promSnackbarState = remember { PromSnackbarState() }
    // This flag is shared by BackHandler, the toolbar's back button and the dialog, and is read
    // inside the scaffold content as goBack.
    val currentBackHandlerDialogVisible = remember { mutableStateOf(false) }
    // Holds the on-screen bounds of the highlighted element. OrderDetailsBoxContent receives this
    // same state object and the overlay at the bottom reads it, so the tooltip can only appear
    // once the body has filled it in.
    val tooltipItem = remember { mutableStateOf<TooltipItem?>(null) }
    // Showing a snackbar suspends, so it is launched in the composition's coroutine scope, which
    // lets label handling call it from a plain lambda.
    val showSnackbar: (String) -> Unit = { text ->
        coroutineScope.launch { promSnackbarState.showSnackbar(text) }
    }
    // Keyed on Unit, so collection starts once when the composable enters composition and is
    // cancelled when it leaves. collectLatest cancels handling of a previous label if a new one
    // arrives before that handling finishes.
    LaunchedEffect(Unit) { actions.collectLatest { handleOrderDetailsLabel(it, showSnackbar, activity) } }

    // Intercepts the system back press instead of leaving immediately; the decision is made below
    // from the flag.
    BackHandler { currentBackHandlerDialogVisible.value = true }
    Box {
        PromScaffold(
            modifier = Modifier.testTag("OrderDetailsContent/PromScaffold"),
            topBar = {
                PromToolbar(
                    modifier = Modifier.testTag("OrderDetailsContent/PromToolbar"),
                    title = stringResource(
                        id = when {
                            // Copy mode is checked before create mode, so if both flags are true
                            // the copy title is shown.
                            state.isCopyMode -> R.string.order_copy_title
                            state.isCreateMode -> R.string.order_create_title
                            else -> R.string.order_details_title
                        },
                    ),
                    onLeftButtonClicked = { currentBackHandlerDialogVisible.value = true },
                    actions = { OrderToolbarActions(state, sendEvent, activity, OrderDetailsPhoneIcon) },
                    screenScrollState = scrollState,
                )
            },
            backgroundColor = PromTheme.colors.black.shade100,
        ) { paddingValues ->
            var goBack by currentBackHandlerDialogVisible
            // Outside create mode a set flag makes activity.finish() run directly during
            // composition. In create mode the user is asked first, and dismissing clears the flag
            // so the dialog goes away.
            if (goBack)
                if (state.isCreateMode) {
                    PromAlertDialog(
                        modifier = Modifier.testTag("OrderDetailsContent/PromAlertDialog"),
                        title = stringResource(R.string.order_details_return_dialog_title),
                        text = stringResource(R.string.order_details_return_dialog_text),
                        dismissButton = stringResource(R.string.order_details_return_dialog_dismiss),
                        confirmButton = stringResource(R.string.order_details_return_dialog_confirm),
                        onDismiss = { goBack = false },
                        onConfirm = FinishScreenAction(activity, currentBackHandlerDialogVisible)
                    )
                } else activity.finish()

            // The scaffold's padding keeps the body, loader and error placeholder clear of the
            // toolbar.
            Box(Modifier.fillMaxSize().padding(paddingValues)) {
                // No body or buttons are drawn while order is null, but the loader or error
                // placeholder below can still appear in the same Box.
                state.order?.let { orderDetails ->
                    Column {
                        // weight(1f) gives the scrollable body all the height left after the
                        // action buttons are measured.
                        PromSnackbarHost(
                            promSnackbarState = promSnackbarState,
                            modifier = Modifier.weight(1f).testTag("OrderDetailsContent/PromSnackbarHost"),
                        ) {
                            OrderDetailsBoxContent(
                                scrollState = scrollState,
                                order = orderDetails,
                                state = state,
                                sendEvent = sendEvent,
                                tooltipCoord = tooltipItem,
                                clipboardManager = clipboardManager,
                                currency = currency,
                            )
                        }
                        // Creating is enabled only when the client name is non-empty and the cart
                        // exists with at least one item. For example, a null cart makes items
                        // null, so isNullOrEmpty is true and the button is disabled.
                        ActionButtons(
                            modifier = Modifier.testTag("OrderDetailsContent/ActionButtons"),
                            isCreateMode = state.isCreateMode,
                            isCreateOrderEnabled =
                                orderDetails.clientFullName.isNullOrEmpty().not() &&
                                    orderDetails.cart?.items.isNullOrEmpty().not(),
                            isStatusLoading = state.isStatusLoading,
                            sendEvent = sendEvent,
                        )
                    }
                }
                // Loading takes precedence over error: if both are set, only the progress
                // indicator is shown.
                if (state.isLoading)
                    PromCircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                            .testTag("OrderDetailsContent/PromCircularProgressIndicator"),
                        color = PromTheme.colors.violet.primary,
                    ) else state.error?.let {
                    ErrorPlaceholder(
                        modifier = Modifier.align(Alignment.Center).testTag("OrderDetailsContent/ErrorPlaceholder"),
                        error = it,
                        btnClicked = OrderDetailsRetryClickHandler(sendEvent)
                    )
                }
            }
        }
        // Both the tooltip kind from state and the measured rectangle must be present before the
        // overlay is drawn.
        if (state.tooltip != null)
            tooltipItem.value?.let { item ->
                val density = LocalDensity.current
                Tooltip(
                    rect = Rect(item.left, item.top, item.right, item.bottom),
                    topStartCorner = when (state.tooltip) {
                        // Only the order-ID tooltip gets a rounded top-start corner; every other
                        // kind gets a square one.
                        OrderDetailsUIState.OrderDetailsTooltipUI.ORDER_ID ->
                            CornerRadius(with(density) { 8.dp.toPx() })

                        else -> CornerRadius.Zero
                    },
                    bottomEndCorner = when (state.tooltip) {
                        // ORDER_ID and CLIENT both round the bottom-end corner by 8dp, converted
                        // to pixels with the current density.
                        OrderDetailsUIState.OrderDetailsTooltipUI.ORDER_ID ->
                            CornerRadius(with(density) { 8.dp.toPx() })

                        OrderDetailsUIState.OrderDetailsTooltipUI.CLIENT ->
                            CornerRadius(with(density) { 8.dp.toPx() })

                        // The delivery tooltip keeps a square bottom-end corner.
                        OrderDetailsUIState.OrderDetailsTooltipUI.DELIVERY -> CornerRadius.Zero
                    },
                    topEndCorner = CornerRadius(with(density) { (if (state.tooltip == OrderDetailsUIState.OrderDetailsTooltipUI.ORDER_ID) 4.dp else 0.dp).toPx() }),
                    bottomStartCorner = CornerRadius.Zero,
                    title = stringResource(R.string.order_details_tooltip_copy_actions),
                    steps = state.currentTooltipIndex to state.tooltipsMax,
                    onDismiss = { sendEvent(OrderDetailsViewEvent.TooltipItemDismiss) },
                    onConfirm = { sendEvent(OrderDetailsViewEvent.TooltipItemNext) },
                )

            }
    }
}

/**
 * Returns null when the domain, its commission or its periods is missing. Otherwise it fills the
 * string resource with the periods count and the commission as formatted by stringDecimal, then
 * appends "%". For example, 4 periods yields the template filled with "4" and the formatted
 * commission, followed by a percent sign.
 */
@Composable
internal fun getPayInPartsText(domain: PaymentInPartsDomain?): String? {
    // A null domain short-circuits here through the safe call, so domain is non-null when periods
    // is read on the next line.
    val commission = domain?.commission ?: return null
    val periods = domain.periods ?: return null
    return stringResource(
        R.string.order_details_pay_in_parts_text,
        periods.toString(),
        commission.stringDecimal(),
    ) + "%"
}

/**
 * The preview only applies the theme and renders no content.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview_OrderDetailsContent() {
    PromTheme {

    }
}
