/*
 * Builds history entries for display, reformatting each entry's timestamp with the injected date
 * formatter and the current language code.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain
import ua.midanor.b2b.feature_orders_kmm.source.dto.HistoryDTO

class HistoryMapper(
    private val dateFormatter: DateFormatter,
    private val languageCodeProvider: LanguageCodeProvider
) {

    /**
     * Reads the date as ISO and rewrites it as day, month, year, hour and minute. A missing date
     * is passed on as an empty string, and a null formatter result becomes an empty time.
     */
    operator fun invoke(from: HistoryDTO): HistoryDomain =
        HistoryDomain(
            who = from.author,
            text = from.description,
            time = dateFormatter.format(
                from.date.orEmpty(),
                DateFormat.ISO,
                DateFormat.DAY_MONTH_YEAR_HOUR_MINUTE_SHORT_SYMBOLS_DIVIDER,
                languageCodeProvider.getCode()
            ).orEmpty()
        )
}
