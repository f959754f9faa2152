/*
 * Turns the current-package payload into the domain tariff. Its flags choose the tariff type, the
 * title becomes the name, and an ISO validity date is reformatted to day-month-year in the current
 * language code.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.mapper

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.feature_tariffs_kmm.data.dto.CurrentPackageInfoDTO
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.CurrentTariffDomain
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffTypeDomain

class CurrentPackageInfoMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider
) {

    operator fun invoke(from: CurrentPackageInfoDTO): CurrentTariffDomain = CurrentTariffDomain(
        type = when {
            // The flags are checked in this order, so a package marked both free and test maps to
            // FREE. It maps to PAID only when no flag is set.
            from.isFree -> TariffTypeDomain.FREE
            from.isFreeCatalog -> TariffTypeDomain.BASE
            from.isTest -> TariffTypeDomain.TEST
            else -> TariffTypeDomain.PAID
        },
        name = from.title,
        expirationDate = from.validUntil?.let {
            dateFormatter.format(
                value = it,
                formatIn = DateFormat.ISO,
                formatOut = DateFormat.DAY_MONTH_YEAR,
                locale = languageCodeProvider.getCode()
            )
        }
    )
}
