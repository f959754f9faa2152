/*
 * The store state that holds the tariffs to show; it is empty until Init is handled.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other

import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain

public data class OtherTariffState(val data: List<PaidTariffDomain> = emptyList())
