/*
 * Reads the system wall clock afresh on each property access, in milliseconds and whole seconds.
 */
package ua.midanor.b2c.core.utils.platform.time

import java.util.concurrent.TimeUnit

class ClockImpl : IClock {
    override val timestamp: Long
        get() = System.currentTimeMillis()

    /**
     * Truncates rather than rounds, so 1999 ms gives 1 s.
     */
    override val currentSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(timestamp)
}
