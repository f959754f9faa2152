/*
 * Reified casts: tryCast yields null on a mismatch, while cast throws NullPointerException.
 */
package ua.midanor.b2c.feature.chat.utils

inline fun <reified T> Any?.tryCast() = this as? T

inline fun <reified T> Any?.cast() = (this as? T)!!
