/*
 * Finds the first array element that is a T, else null.
 */
package ua.midanor.b2c.core.utils.common.ext

inline fun <reified T> Array<*>.firstInstanceOrNull(): T? = find { it is T } as T?
