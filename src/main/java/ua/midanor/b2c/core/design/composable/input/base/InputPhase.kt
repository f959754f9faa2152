/*
 * Names three input states: focused, or unfocused and either empty or holding text.
 */
package ua.midanor.b2c.core.design.composable.input.base

internal enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
