/*
 * Wraps another logger so that it can be switched off while running: each log call asks
 * activityProvider whether this wrapper's kind is enabled and, only then, forwards the arguments
 * unchanged to origin.
 */
package ua.midanor.b2c.core.logger.interruptable

import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger

class InterruptableLogger(
    val origin: Logger,
    val kind: LogKind,
    val activityProvider: LogActivityProvider,
) : Logger {

    /**
     * Read from origin on every access, so CompositeLogger filters by the wrapped logger's levels.
     */
    override val allowedLogLvl: List<LogLevel>
        get() = origin.allowedLogLvl

    override fun log(
        level: LogLevel,
        caller: String,
        msg: String,
        error: Throwable?,
        userInfo: Map<String, Any?>?,
    ) {
        if (activityProvider.isEnabled(kind)) {
            origin.log(level, caller, msg, error, userInfo)
        }
    }
}
