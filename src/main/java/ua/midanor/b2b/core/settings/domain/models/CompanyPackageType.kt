/*
 * Package tiers, each one carrying a lowercase string code in value.
 */
package ua.midanor.b2b.core.settings.domain.models

enum class CompanyPackageType(val value: String) {
    TEST(value = "test"),
    FREE(value = "free"),
    PAID(value = "paid"),
    BASE(value = "base")
}
