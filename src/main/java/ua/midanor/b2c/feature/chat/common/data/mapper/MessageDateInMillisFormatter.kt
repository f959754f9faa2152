package ua.midanor.b2c.feature.chat.common.data.mapper

import kotlinx.datetime.Clock
import ua.midanor.b2c.core.utils.platform.date.DateFormatter
import ua.midanor.b2c.core.utils.platform.time.getMillisecondsOffsetUTC
import ua.midanor.b2c.feature.chat.LocalizationProvider

internal class MessageDateInMillisFormatter(
    private val dateFormatter: DateFormatter,
    private val clock: Clock,
    private val localizationProvider: LocalizationProvider,
) {
    operator fun invoke(date: String): Long {
        val locale = localizationProvider.locale
        return dateFormatter
            .parse(date, BESIDA_TIME_PATTERN, locale)
            .plus(getMillisecondsOffsetUTC(clock.now()))
    }


    private companion object {
        private const val BESIDA_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }
}
