/*
 * Selects which label, texts and title TariffCard renders.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

enum class TariffCardType {
    SPECIAL_OFFER,
    BASE
}
