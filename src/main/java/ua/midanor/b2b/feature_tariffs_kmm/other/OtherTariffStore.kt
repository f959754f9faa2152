/*
 * The named store type for the other-tariffs screen; it adds no members of its own.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import com.arkivanov.mvikotlin.core.store.Store

public interface OtherTariffStore : Store<OtherTariffIntent, OtherTariffState, OtherTariffLabel> {
}
