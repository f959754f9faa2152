package ua.midanor.b2c.core.utils.platform.time

import kotlinx.datetime.TimeZone

/** The device's current time zone, read on each access so a change of zone is picked up. */
class TimeZoneProvider {
    val timeZone: TimeZone
        get() = TimeZone.currentSystemDefault()
}
