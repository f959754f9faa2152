/*
 * Builds the special-offer tariff from its payload. Each price is formatted with its currency
 * name, and the short expiry date is reformatted to day-month-year in the current language.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.mapper

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.ext.formatPrice
import ua.midanor.b2b.feature_tariffs_kmm.data.dto.SpecialOfferDTO
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable

class SpecialOfferMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider
) {

    operator fun invoke(from: SpecialOfferDTO): TariffComparable.SpecialTariff? {
        // Returns null when the offer has no service, so an offer object without a service yields
        // no tariff.
        return from.service?.let {
            // The promotion price stays null when there is no prosale part or price. A missing
            // currency name becomes an empty string, and so does a missing expiry date.
            TariffComparable.SpecialTariff(
                id = it.id,
                name = it.title,
                totalPrice = it.offerTotalPrice.value.formatPrice(it.offerTotalPrice.currency.name.orEmpty()),
                productsAmount = it.core.productNum,
                placingProductsPrice = it.core.totalPrice.value.formatPrice(it.core.totalPrice.currency.name.orEmpty()),
                promotionPrice = it.prosale?.totalPrice?.value?.formatPrice(it.prosale?.totalPrice?.currency?.name.orEmpty()),
                expiredDate = from.expireDate?.let { date ->
                    dateFormatter.format(
                        value = date,
                        formatIn = DateFormat.SHORT_DATE,
                        formatOut = DateFormat.DAY_MONTH_YEAR,
                        locale = languageCodeProvider.getCode()
                    )
                }.orEmpty()
            )
        }
    }
}
