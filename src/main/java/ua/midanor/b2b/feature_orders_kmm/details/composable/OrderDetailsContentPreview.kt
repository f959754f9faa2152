/*
 * Renders OrderDetailsContent with one fixed, hand-built order so the screen can be viewed without
 * a running store; nothing here loads data or reacts to input.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.flow

import ua.midanor.b2b.feature_orders_kmm.details.mvi.OrderDetailsUIState
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.models.common.EvoStatusDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.DeliveryTypeDomain
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

/**
 * Preview of the full order details content.
 */
@Composable
@Suppress("ktlint", "detekt")
internal fun OrderDetailsContentPreview() {
  // The actions flow has an empty body, so collecting it completes at once with no labels, and
  // sendEvent discards every event, which keeps the preview static.
  OrderDetailsContent(
      state = OrderDetailsUIState(
          order = OrderDetailsDomain(
              id = 0L,
              time = "13:13",
              deliveryOptionType = DeliveryTypeDomain.CUSTOM,
              source = "Mobile App",
              isNotCallCustomer = false,
              hasBanners = false,
              hasPromPayFreeDelivery = false,
              evoStatus = EvoStatusDomain.Paid("Paid"),
          ),
      ),
      actions = flow<OrderDetailsLabel> {},
      sendEvent = { _: OrderDetailsViewEvent -> },
      currency = "UAH",
  )
}
