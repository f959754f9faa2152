/*
 * Maps true to one and false to zero, as Int or Long.
 */
package ua.midanor.b2c.core.utils.common.ext

fun Boolean.toInt() = if (this) 1 else 0

fun Boolean.toLong() = if (this) 1L else 0L
