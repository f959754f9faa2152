/*
 * Lists four tariff kinds: paid, base, free and test.
 */
package ua.midanor.b2b.feature_tariffs_kmm.domain.models

enum class TariffTypeDomain {
    PAID,
    BASE,
    FREE,
    TEST
}
