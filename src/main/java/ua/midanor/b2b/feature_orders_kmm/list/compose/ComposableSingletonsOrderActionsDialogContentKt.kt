/*
 * Holds prebuilt composable lambdas as fields of one object, so the same instances can be reused
 * for a phone icon, a medium spacer inside a lazy list, and a preview of the order actions dialog.
 * Each field is created once, when the object is initialized. The first and third are wrapped with
 * composableLambdaInstance under a fixed integer key, while the spacer is a plain lambda with a
 * LazyItemScope receiver.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.OrderActionsBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Phone
import ua.midanor.b2c.core.design.theme.PromTheme

object OrderActionsDialogContentSingletons {
  /**
   * The null contentDescription marks the icon as decorative for accessibility services, and its
   * tint comes from the theme's black shade700.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-928375047, false) @Composable {
      Icon(
          modifier = Modifier.testTag(tag = "OrderActionsDialogContent/Icon"),
          imageVector = PromIcons.Default.Phone,
          contentDescription = null,
          tint = PromTheme.colors.black.shade700
      )
  } as @Composable () -> Unit

  /**
   * The LazyItemScope receiver means this can only be invoked as item content in a lazy list.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(height = PromTheme.spaces.medium)
              .testTag(tag = "OrderActionsDialogContent/Spacer5"))
  }

  // Preview with sample statuses and customer data.
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-2142949004, false) @Composable {
      // Both click callbacks are empty, so tapping dial or a status in the preview does nothing;
      // Config gets two statuses, PAID and CANCELED, followed by the positional values shown.
      OrderActionsDialogContent(modifier = Modifier.testTag(tag = "Preview_OrderActionsDialogContent/OrderActionsDialogContent"),
            config =
              OrderActionsBottomDialogFragment.Config(listOf(
                  OrderStatusDomain(type = OrderStatusDomain.Type.PAID, title = "Оплачено",
                  titlePlural = "Оплачено"),
                  OrderStatusDomain(type = OrderStatusDomain.Type.CANCELED, title =
                        "Скасовано", titlePlural = "Скасовано")), null, 1,
                    "Петро Коваль", "+380000000000"), onDialClicked =
                  {
              }, onStatusClicked = {
              })
  } as @Composable () -> Unit
}
