/*
 * Internal store state that holds raw domain data and errors. toUIModel maps it to
 * TariffMainUIState for the UI.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo

internal data class TariffState(
    val info: TariffInfo? = null,
    val isLoading: Boolean = false,
    val error: DomainError? = null,
    val showSpecialOfferInfo: Boolean = false,
)
