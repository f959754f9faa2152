/*
 * Supplies wall-clock time through an interface; the shared instance reads
 * System.currentTimeMillis on each access and derives whole seconds from it, truncated to Int.
 */
package ua.midanor.b2c.core.utils.platform

import java.util.concurrent.TimeUnit

public interface IClock {
    public val timestamp: Long
    public val currentSeconds: Int

    public companion object {
        public val instance: IClock = object : IClock {
            override val timestamp: Long
                get() = System.currentTimeMillis()

            override val currentSeconds: Int
                get() = TimeUnit.MILLISECONDS.toSeconds(timestamp).toInt()
        }
    }
}
