/*
 * MVIKotlin store contract binding the tariff intents, state and labels together.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import com.arkivanov.mvikotlin.core.store.Store

internal interface TariffStore : Store<TariffIntent, TariffState, TariffLabel>
