/*
 * Logs through Logger unless the exception is NoNetworkException, so offline failures leave no
 * entry; a null ex is still logged, at ERROR by default.
 */
package ua.midanor.b2c.feature.chat.utils

import ua.midanor.b2c.core.exception.network.NoNetworkException
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger

internal fun Logger.logIgnoringNoConnection(
    level: LogLevel = LogLevel.ERROR,
    caller: String,
    msg: String = "",
    ex: Throwable? = null,
    userInfo: Map<String, Any?>? = null,
) {
    if (ex !is NoNetworkException) {
        log(level, caller, msg, ex, userInfo)
    }
}
