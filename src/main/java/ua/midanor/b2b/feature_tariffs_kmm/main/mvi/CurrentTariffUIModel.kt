/*
 * Display data for the current tariff: its kind, name and nullable expiration date.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

data class CurrentTariffUIModel(
    val type: Type,
    val name: String,
    val expirationDate: String?
) {
    enum class Type {
        PAID,
        BASE,
        FREE,
        TEST
    }
}
