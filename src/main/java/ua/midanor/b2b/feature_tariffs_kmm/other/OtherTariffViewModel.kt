/*
 * Adapts the store to the BaseViewModel contract. State updates and labels are exposed as flows,
 * and each screen event goes unchanged to store.accept.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.flow.Flow

import ua.midanor.b2b.core.BaseViewModel

internal class OtherTariffViewModel(
   private val store: OtherTariffStore
) : BaseViewModel<OtherTariffIntent, OtherTariffState, OtherTariffLabel>() {
   override val viewState: Flow<OtherTariffState> = store.states

   override val actions: Flow<OtherTariffLabel> = store.labels

   override fun obtainEvent(event: OtherTariffIntent) {
      store.accept(event)
   }
}
