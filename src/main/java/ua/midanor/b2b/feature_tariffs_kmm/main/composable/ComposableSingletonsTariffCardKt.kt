/*
 * Holds two composable lambdas that draw tariff cards filled with fixed sample data, each wrapped
 * in a Card with the extra-large shape and a test tag so UI tests can find the wrapper. The first
 * lambda shows one card in a Box, and the second stacks two cards in a Column to put two variants
 * side by side. Every onApplyTariff handler is an empty lambda, so pressing apply does nothing.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel

object `ComposableSingletons$TariffCardKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // The condition is the constant true, so elevationLevel is always 2.
    Card(
      shape = PromTheme.shapes.extraLarge,
      elevationLevel = if (true) 2 else 0,
    ) {
      // Padding is asymmetric: 24 dp on the start, end and bottom, and 16 dp on top.
      Box(
        modifier = Modifier.padding(
            start = 24.0.dp,
            top = 16.0.dp,
            end = 24.0.dp,
            bottom = 24.0.dp,
          ).testTag("TicketTariffCard/TicketTariffCard"),
      ) {
        // The showWarningBanner passed to the call is true, while the model's own flag is false,
        // so the two flags disagree in this sample.
        TariffCard(
          onApplyTariff = {  },
          ticketTariffUIModel = PaidTariffUIModel(
            oldPrice = "",
            price = "123",
            planId = 1234L,
            discount = "-12%",
            period = "1 мес.",
            showWarningBanner = false,
          ),
          showWarningBanner = true,
        )
      }
    }
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Card(
      shape = PromTheme.shapes.extraLarge,
      elevationLevel = if (true) 2 else 0,
    ) {
      // spacedBy(8.0.dp) puts an 8 dp gap between the two stacked cards, and no gap before the
      // first or after the last.
      Column(
        modifier = Modifier.padding(
            start = 24.0.dp,
            top = 16.0.dp,
            end = 24.0.dp,
            bottom = 24.0.dp,
          ).testTag("TicketTariffCard/TicketTariffCard"),
        verticalArrangement = spacedBy(8.0.dp),
      ) {
        TariffCard(
          onApplyTariff = {  },
          ticketTariffUIModel = PaidTariffUIModel(
            oldPrice = "",
            price = "123",
            planId = 1234L,
            discount = "-12%",
            period = "1 мес.",
            showWarningBanner = false,
          ),
          showWarningBanner = true,
        )
        // Unlike the first card, this model has a non-empty oldPrice and a model-level warning
        // flag set to true.
        TariffCard(
          onApplyTariff = {  },
          ticketTariffUIModel = PaidTariffUIModel(
            oldPrice = "3 900 ₴",
            price = "123",
            planId = 1234L,
            discount = "-56%",
            period = "6 мес.",
            showWarningBanner = true,
          ),
          showWarningBanner = true,
        )
      }
    }
  }
}
