/*
 * Passes one log call on to several loggers in list order, skipping any logger whose allowedLogLvl
 * lacks the call's level.
 */
package ua.midanor.b2c.core.logger

class CompositeLogger(
    private val loggers: List<Logger>,
) : Logger {
    /**
     * Accepts every level itself, so level filtering happens only per inner logger.
     */
    override val allowedLogLvl = LogLevel.entries.toList()

    override fun log(
        level: LogLevel,
        caller: String,
        msg: String,
        error: Throwable?,
        userInfo: Map<String, Any?>?,
    ) {
        loggers.forEach loop@ { logger ->
            if (logger.allowedLogLvl.contains(level).not()) {
                // Acts like continue: only this logger is skipped, and later loggers still receive
                // the call.
                return@loop
            }
            logger.log(level, caller, msg, error, userInfo)
        }
    }
}
