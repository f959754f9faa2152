/*
 * Current tariff model whose isBase flag is true only for the BASE type.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.models

data class CurrentTariffDomain(
    val type: TariffTypeDomain,
    val name: String,
    val expirationDate: String?
) {
    val isBase
        get() = type == TariffTypeDomain.BASE
}
