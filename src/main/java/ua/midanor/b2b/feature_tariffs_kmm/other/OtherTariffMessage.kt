/*
 * The message from the executor to the reducer that replaces the shown tariff list.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain

public sealed class OtherTariffMessage {
    public data class Display(val data: List<PaidTariffDomain>) : OtherTariffMessage()
}
