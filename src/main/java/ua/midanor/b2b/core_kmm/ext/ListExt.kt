/*
 * Gives back a new list with every element that matches the condition swapped for newValue.
 */
package ua.midanor.b2b.core_kmm.ext

public fun <T> List<T>.replace(newValue: T, condition: (T) -> Boolean): List<T> {
    return map {
        if (condition(it)) newValue else it
    }
}
