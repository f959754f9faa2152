/*
 * Turns user intents into one-off labels and the bootstrap action into a state message. A back
 * click publishes GoBack. A buy click first sends the analytics event, then publishes
 * OpenBuyTariffScreen with the clicked id. Init dispatches Display with its list for the reducer.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegate

public class OtherTariffExecutor(
   private val analyticsDelegate: TariffAnalyticsDelegate
) : CoroutineExecutor<OtherTariffIntent, OtherTariffAction, OtherTariffState, OtherTariffMessage, OtherTariffLabel>() {
   override fun executeIntent(intent: OtherTariffIntent) {
      if (intent == OtherTariffIntent.OnBackClicked) {
         publish(OtherTariffLabel.GoBack)
      } else if (intent is OtherTariffIntent.BuyTariffClicked) {
         analyticsDelegate.sendBuyRegularTariffEvent()
         publish(OtherTariffLabel.OpenBuyTariffScreen(intent.id))
      }
   }

   override fun executeAction(action: OtherTariffAction) {
      if (action is OtherTariffAction.Init) {
         dispatch(OtherTariffMessage.Display(action.data))
      }
   }
}
