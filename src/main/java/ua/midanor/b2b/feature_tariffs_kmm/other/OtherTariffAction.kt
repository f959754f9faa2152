/*
 * The bootstrap action that carries the paid tariffs to show at startup.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain

public sealed class OtherTariffAction {
    public data class Init(val data: List<PaidTariffDomain>) : OtherTariffAction()
}
