/*
 * Returns a new random version 4 UUID as a hyphenated string.
 */
package ua.midanor.b2c.core.utils.platform

import java.util.UUID

public fun randomUUID(): String = UUID.randomUUID().toString()
