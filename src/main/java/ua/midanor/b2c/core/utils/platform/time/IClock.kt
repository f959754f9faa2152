/*
 * Abstracts the current time, and instance builds a new ClockImpl on each access.
 */
package ua.midanor.b2c.core.utils.platform.time

interface IClock {
    val timestamp: Long
    val currentSeconds: Long

    companion object {
        inline val instance: IClock
            get() = ClockImpl()
    }
}
