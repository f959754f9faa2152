/*
 * Messages consumed by TariffReducer, each describing one state change: a loading flag, newly
 * loaded tariff info, or a domain error.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo

internal sealed class TariffMessage {
    data class ShowLoading(val isLoading: Boolean) : TariffMessage()
    data class Display(val data: TariffInfo) : TariffMessage()
    data class ShowError(val error: DomainError) : TariffMessage()
}
