/*
 * Values handed back to the settings flow; PhoneChanged carries the new phone.
 */
package ua.midanor.b2b.feature.settings.navigation

sealed class NavigationResult {
    data class PhoneChanged(val phone: String) : NavigationResult()
}
