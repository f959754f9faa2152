/*
 * Immutable state for the tariffs main screen, as exposed to the UI layer.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import ua.midanor.b2b.core_ui.errors.PromError

data class TariffMainUIState(
    val data: TariffInfoUIModel? = null,
    val isLoading: Boolean = false,
    val error: PromError? = null,
    val showSpecialOfferInfo: Boolean = false,
)
