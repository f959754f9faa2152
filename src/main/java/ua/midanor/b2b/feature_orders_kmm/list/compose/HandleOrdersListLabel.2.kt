package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import ua.midanor.b2b.feature_orders_kmm.cancellation.OrderCancellationActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_orders_kmm.di.OrdersRouter
import ua.midanor.b2b.feature_orders_kmm.list.OrdersListViewModel
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.FilterOrdersBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListLabel

/**
 * Turns each one-shot label into navigation or a dialog. A label that matches no branch does
 * nothing.
 */
private fun handleOrdersListLabel(
    label: OrdersListLabel,
    ordersRouter: OrdersRouter,
    activity: AppCompatActivity,
    payPackageDialog: MutableState<Boolean>,
    viewModel: OrdersListViewModel,
) {
    when {
        label == OrdersListLabel.OpenOrderCreate -> ordersRouter.openDetails(activity, OrderDetailsPayload.Create)
        label is OrdersListLabel.OpenPaidPackageDialog -> payPackageDialog.value = true
        label is OrdersListLabel.OpenFilters -> {
            // If the sheet is already showing, a repeated label is dropped, so two filter sheets
            // never stack.
            if (activity.supportFragmentManager.findFragmentByTag(FilterOrdersBottomDialogFragment.TAG) == null) {
                FilterOrdersBottomDialogFragment.newInstance(
                    config = FilterOrdersBottomDialogFragment.Config(label.filters, label.selectedFilter),
                    onStatusSelect = FilterStatusHandler(viewModel)
                ).show(activity.supportFragmentManager, FilterOrdersBottomDialogFragment.TAG)
            }
        }

        label is OrdersListLabel.OpenProLongPackagesScreen -> ordersRouter.openPackages(activity)

        label is OrdersListLabel.OpenOrderInfoById -> {
            ordersRouter.openDetails(activity, OrderDetailsPayload.Details(label.orderId))
        }

        label is OrdersListLabel.OpenOrderActionsDialog -> {
            // This uses the same tag guard as the filter sheet. The whole label goes to the
            // handler, which reads the order back from it.
            if (activity.supportFragmentManager.findFragmentByTag(OrderActionsBottomDialogFragment.TAG) == null) {
                OrderActionsBottomDialogFragment.newInstance(
                    config = OrderActionsBottomDialogFragment.Config(
                        availableStatuses = label.statuses,
                        currentOrderStatus = label.order.status,
                        orderId = label.order.id,
                        clientName = label.order.clientFirstName + " " + label.order.clientLastName,
                        clientPhone = label.order.clientPhone
                    ),
                    onStatusSelect = UpdateOrderStatusHandler(viewModel, label)
                ).show(activity.supportFragmentManager, OrderActionsBottomDialogFragment.TAG)
            }
        }

        label is OrdersListLabel.OpenPaymentsScreen -> {
            ordersRouter.openPayments(activity)
        }

        label is OrdersListLabel.OpenOrderCancellationReason -> {
            label
                .payload
                .let { OrderCancellationActivity.newIntent(activity, it) }
                .let { intent -> activity.startActivity(intent) }

            // After cancellation starts, the actions sheet is closed if it is still shown. A
            // missing fragment, or one of another type, is skipped.
            activity.supportFragmentManager
                .findFragmentByTag(OrderActionsBottomDialogFragment.TAG)
                ?.let { fragment -> (fragment as? OrderActionsBottomDialogFragment)?.dismiss() }
        }
    }
}
