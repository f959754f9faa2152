/*
 * Names two counter kinds, DEFAULT and TEXT, with no data attached to either.
 */
package ua.midanor.core.compose.composables.selectable

enum class CounterType {
    DEFAULT,
    TEXT
}
