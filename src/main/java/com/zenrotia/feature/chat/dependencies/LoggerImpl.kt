/*
 * Sends the chat library's log calls to Android Log, tagged by caller. Every LogLevel is allowed,
 * but levels other than the four handled below print nothing.
 */
package com.zenrotia.feature.chat.dependencies

import android.util.Log
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.ext.takeIfNotBlank

class LoggerImpl : Logger {
    override val allowedLogLvl: List<LogLevel> get() {
        return LogLevel.entries
    }

    override fun log(
        level: LogLevel,
        caller: String,
        msg: String,
        error: Throwable?,
        userInfo: Map<String, Any?>?
    ) {
        // Blank text and null error or userInfo drop out. For example, message "x" with an error
        // gives "x", a newline, then the stack trace; if all three are absent the logged text is
        // empty.
        val msg = listOfNotNull(
            msg.takeIfNotBlank(),
            error?.stackTraceToString(),
            userInfo?.toString()
        ).joinToString(separator = "\n")

        when (level) {
            LogLevel.DEBUG -> Log.d(caller, msg)
            LogLevel.INFO -> Log.i(caller, msg)
            LogLevel.WARNING -> Log.w(caller, msg)
            LogLevel.ERROR -> Log.e(caller, msg)
            else -> Unit
        }
    }
}
