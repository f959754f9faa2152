/*
 * Pairs whether a toggle accepts input with whether it is on, and both start false.
 */
package ua.midanor.b2b.feature.settings.main.mvi

data class ToggleState(
    val isEnabled: Boolean = false,
    val isChecked: Boolean = false,
)
