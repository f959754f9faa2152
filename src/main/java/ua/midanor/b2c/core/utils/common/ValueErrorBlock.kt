/*
 * Carries a value together with an optional error, which is null by default.
 */
package ua.midanor.b2c.core.utils.common

data class ValueErrorBlock<Value, Error>(
    val value: Value,
    val error: Error? = null
)
