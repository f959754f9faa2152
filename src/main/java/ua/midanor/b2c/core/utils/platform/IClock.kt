package ua.midanor.b2c.core.utils.platform

import java.util.concurrent.TimeUnit

public actual interface IClock {
    public actual val timestamp: Long
    public actual val currentSeconds: Int

    public actual companion object {
        public val instance: IClock = object : IClock {
            override val timestamp: Long
                get() = System.currentTimeMillis()

            // Truncates milliseconds to whole seconds, so 1_999 ms gives 1, then narrows the
            // result to Int.
            override val currentSeconds: Int
                get() = TimeUnit.MILLISECONDS.toSeconds(timestamp).toInt()
        }
    }
}
