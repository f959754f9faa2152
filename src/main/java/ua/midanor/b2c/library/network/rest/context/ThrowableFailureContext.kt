/*
 * Failure context whose suspending callback receives a Throwable rather than a typed error value.
 */
package ua.midanor.b2c.library.network.rest.context

class ThrowableFailureContext(
    val onFailure: suspend (Throwable) -> Unit
) : FailureContext
