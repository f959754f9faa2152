/*
 * Applies messages to state. Display returns a copy whose list is replaced outright by the
 * message's list, not merged with the old one.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import com.arkivanov.mvikotlin.core.store.Reducer

public class OtherTariffReducer : Reducer<OtherTariffState, OtherTariffMessage> {
   override fun OtherTariffState.reduce(msg: OtherTariffMessage): OtherTariffState {
      return when (msg) {
         is OtherTariffMessage.Display -> copy(data = msg.data)
      }
   }
}
