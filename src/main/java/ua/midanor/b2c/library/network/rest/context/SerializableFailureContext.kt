/*
 * Failure context that pairs a suspending error callback with the KType of its error value and a
 * caller string.
 */
package ua.midanor.b2c.library.network.rest.context

import kotlin.reflect.KType

class SerializableFailureContext<Error>(
    val errorType: KType,
    val caller: String,
    val onFailure: suspend (Error) -> Unit
) : FailureContext
