/*
 * Logging contract in which every log parameter has a default; CompositeLogger only forwards
 * levels listed in allowedLogLvl.
 */
package ua.midanor.b2c.core.logger

public interface Logger {

    public val allowedLogLvl: List<LogLevel>

    public fun log(
        level: LogLevel = LogLevel.DEBUG,
        caller: String = "",
        msg: String = "",
        error: Throwable? = null,
        userInfo: Map<String, Any?>? = null,
    )
}
