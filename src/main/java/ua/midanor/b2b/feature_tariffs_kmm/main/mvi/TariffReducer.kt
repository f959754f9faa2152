/*
 * Applies TariffMessage values to TariffState for the MVIKotlin store. ShowError stops loading but
 * keeps any previously shown info. ShowLoading changes only the flag and leaves an earlier error
 * in place.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo

internal class TariffReducer : Reducer<TariffState, TariffMessage> {
    override fun TariffState.reduce(msg: TariffMessage) = when (msg) {
        is TariffMessage.ShowError -> this.copy(isLoading = false, error = msg.error)
        is TariffMessage.Display -> {
            // Display clears loading and error and recomputes the special-offer flag. SpecialOffer
            // always gives true. SpecialOfferBase gives true only if some entry is a
            // SpecialTariff, so a list holding just BaseTariff gives false. NoOffer gives false.
            this.copy(
                info = msg.data,
                isLoading = false,
                error = null,
                showSpecialOfferInfo = when (val data = msg.data) {
                    is TariffInfo.SpecialOfferBase -> data.data.any { it is TariffComparable.SpecialTariff }
                    is TariffInfo.SpecialOffer -> true
                    else -> false
                },
            )
        }

        is TariffMessage.ShowLoading -> this.copy(isLoading = msg.isLoading)
    }
}
