/*
 * Flow operators that end a flow quietly on an upstream exception; ignoreNoConnectionException
 * still hands every error except NoNetworkException to action.
 */
package ua.midanor.b2c.feature.chat.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ua.midanor.b2c.core.exception.network.NoNetworkException

fun <V> Flow<V>.ignoreException() = this.catch { }

fun <V> Flow<V>.ignoreNoConnectionException(action: (Throwable) -> Unit) = this.catch {
    if (it !is NoNetworkException) action(it)
}
