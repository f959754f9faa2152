/*
 * Builds the other-tariffs store from a payload. The store starts with an empty list, and the
 * bootstrapper then sends Init with payload.data, so the executor dispatches Display and the
 * reducer fills the state.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegate
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

internal class OtherTariffFactory(
   private val storeFactory: StoreFactory,
   private val analyticsDelegate: TariffAnalyticsDelegate
) {
   public fun create(payload: OtherTariffPayload): OtherTariffStore {
      // The anonymous object hands every Store member to the created store and only adds the
      // OtherTariffStore type; executorFactory makes a new executor for this store.
      return object : OtherTariffStore, Store<OtherTariffIntent, OtherTariffState, OtherTariffLabel> by storeFactory.create(
         name = "OtherTariffStore",
         initialState = OtherTariffState(),
         bootstrapper = SimpleBootstrapper(OtherTariffAction.Init(payload.data)),
         executorFactory = { OtherTariffExecutor(analyticsDelegate) },
         reducer = OtherTariffReducer()
      ) {}
   }
}
