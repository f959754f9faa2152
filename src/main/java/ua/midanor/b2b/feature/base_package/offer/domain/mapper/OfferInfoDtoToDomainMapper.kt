/*
 * Converts the network offer DTO into the domain OfferInfo. Null links become empty strings and a
 * null popup flag becomes false. The accept date is reformatted from the short date form into the
 * day-text-month-year form, using the current language code as the locale.
 */
package ua.midanor.b2b.feature.base_package.offer.domain.mapper

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.feature.base_package.offer.data.dto.OfferInfoDto
import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo

class OfferInfoDtoToDomainMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider,
) {

    fun map(value: OfferInfoDto): OfferInfo = OfferInfo(
        basePackageLink = value.basePackageLink.orEmpty(),
        offerLink = value.offerLink.orEmpty(),
        supportLink = value.supportLink.orEmpty(),
        showPopup = value.showPopup ?: false,
        lastAcceptDate = formatDate(value.lastAcceptDate),
    )

    private fun formatDate(date: String?): String {
        var lastAcceptDate = ""
        // Null or empty input skips the formatter, so the date stays empty. A null result from the
        // formatter is also turned into an empty string.
        if (!date.isNullOrEmpty()) {
            lastAcceptDate = dateFormatter.format(
                value = date,
                formatIn = DateFormat.SHORT_DATE,
                formatOut = DateFormat.DAY_TEXT_MONTH_YEAR,
                locale = languageCodeProvider.getCode(),
            ).orEmpty()
        }
        return lastAcceptDate
    }
}
