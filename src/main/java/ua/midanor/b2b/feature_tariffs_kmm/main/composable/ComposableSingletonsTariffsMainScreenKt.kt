/*
 * Holds composable lambdas for the tariffs main screen. One lambda is empty, and the other renders
 * TariffsMainContent from a hand-built TariffMainUIState. That state uses the SpecialOfferBase
 * variant: the current plan is BASE, the comparison list holds one special tariff and one base
 * tariff, there is one other paid tariff, and the bottom sheet is shown. A single frame therefore
 * covers several sections of the screen. The onClick and onRetry handlers are no-ops.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.CurrentTariffUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffComparableUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffInfoUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffMainUIState

object `ComposableSingletons$TariffsMainScreenKt` {
  /**
   * The body is empty, so this lambda composes nothing.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    // The SpecialTariff arguments below are positional, so which field receives each string
    // depends only on the constructor's parameter order. The modifier fills the whole available
    // size.
    TariffsMainContent(
      uiState = TariffMainUIState(
          tariffInfoState = TariffInfoUIModel.SpecialOfferBase(
              current = CurrentTariffUIModel(
                  plan = CurrentTariffUIModel.Type.BASE,
                  planName = "Базовий",
                  startDate = "",
                ),
              tariffListState = listOf(
                  TariffComparableUIModel.SpecialTariff(
                      1234L,
                      "START+ 1000",
                      "3 900 ₴",
                      "23",
                      "2 400 ₴",
                      "1 500 ₴",
                      "27.12.24",
                    ),
                  TariffComparableUIModel.BaseTariff(),
                ),
              otherTariffList = listOf(
                  PaidTariffUIModel(
                      oldPrice = "5 900 ₴",
                      price = "3 900 ₴",
                      planId = 1234L,
                      discount = "1 000",
                      period = "2 000 ₴",
                      showWarningBanner = false,
                    ),
                ),
              showBottomSheet = true,
            ),
          showWarningBanner = true,
        ),
      onClick = { },
      modifier = Modifier.fillMaxSize().testTag("Preview_TariffsMainScreen/TariffsMainContent"),
      onRetry = { },
    )
  }
}
