/*
 * Rejects any error that is an instance of an ignored class, subclasses included; with an empty
 * list, every error is logged.
 */
package ua.midanor.b2c.core.logger

import kotlin.reflect.KClass

class LogExceptionFilter(
    private val ignoredExceptions: List<KClass<out Throwable>>,
) {
    fun shouldLog(error: Throwable): Boolean = ignoredExceptions.none { it.isInstance(error) }
}
